/*
 * Quiz screen for one level of the fourth mode: it shows Data.fourN at the level passed in and
 * collects a two-box answer. It sends the answer, level and score to JieGuofour, which sends the
 * player back here with the next level until the last one. Submission happens on the button or
 * when a 20-second countdown, driven by a background Timer posting to a main-thread Handler,
 * reaches its end. The timer is cancelled in onDestroy.
 */
package com.example.chengyu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class ZhuYin extends Activity {

	private int secondsLeft = 20;
	private TextView time;
	private EditText ed_one;
	private EditText ed_two;
	int score ;
	// 在全局初始化定时器和线程任务，
	private Timer timer;
	private TimerTask task;
	int level=0;
	// 使用handler来处理线程任务
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// From 20, ticks show 19 down to 0, and the 21st tick reaches -1 and submits the current
		// text.
		public void handleMessage(Message msg) {
			secondsLeft -= 1;
			time.setText("时间\n" +secondsLeft);

			if(secondsLeft ==-1){
				String answer=getNei();
				Intent intent=new Intent(ZhuYin.this, JieGuofour.class);
				intent.putExtra("data", answer);
				intent.putExtra("num", level);
				intent.putExtra("score", score);
				startActivity(intent);	
				finish();
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuyin);
		// Read before init, which indexes Data.fourN with level and displays score.
		level=this.getIntent().getIntExtra("n", 0);
		score=this.getIntent().getIntExtra("score", 0);
		init();
		time.setText("时间\n" + secondsLeft);
		timer = new Timer();
		startTimer();
	}

	private void init(){
		TextView tv = (TextView) findViewById(R.id.teidan);
		tv.setTextSize(22);

		tv.setText(Data.fourN[level]);
		
		TextView tguan=(TextView) findViewById(R.id.guan);
		tguan.setText("关卡\n"+(level+1));
		TextView sc=(TextView) findViewById(R.id.score);
		sc.setText("得分\n"+score);
		time=(TextView) findViewById(R.id.time);
		
		ed_one=(EditText) findViewById(R.id.dtwo);
		
		ed_two=(EditText) findViewById(R.id.dthre);
		
		Button button=(Button) findViewById(R.id.begin);
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				String answer=getNei();
				Intent intent=new Intent(ZhuYin.this, JieGuofour.class);
				intent.putExtra("data", answer);
				intent.putExtra("num", level);
				intent.putExtra("score", score);
				startActivity(intent);
				finish();
			}
		});
		// Focus starts in the first answer box, and this screen shows no hint dialog on any level.
		ed_one.requestFocus();
	}
	
	
	/**
	 * Needs the Timer created in onCreate; ticks start after one second and repeat every second.
	 * Runs once per Timer, since a scheduled task cannot be rescheduled.
	 */
	public void startTimer() {
		// 初始化计时器任务
		if (task == null) {
			task = new TimerTask() {
				public void run() {
					Message msg = new Message();
					msg.arg1 = 3;
					handler.sendMessage(msg);
				}
			};

		}
		// 首先是非空判断，然后是启动定时器
		if (timer != null && task != null) {
			timer.schedule(task, 1000, 1000);
		}

	}

	public void pauseTimer() {
		// 关闭定时器
		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		// 关闭计时器后，置位空判断
		if (task != null) {
			task.cancel();
			task = null;
		}
	}


	/**
	 * Joins both boxes in order; empty boxes add nothing, so "" and "b" give "b".
	 */
	private String getNei(){
		String res="";

		res+=ed_one.getText().toString();

		res+=ed_two.getText().toString();

		return res;
	}
	
	@Override
	protected void onDestroy() {
		pauseTimer();
		super.onDestroy();
	}

}
