/*
 * Quiz screen for one level of the first mode: it shows Data.oneN at the level passed in and
 * collects an answer from four single boxes. It sends that answer, the level and the unchanged
 * score to JieGuo when the button is pressed or when a 20-second countdown ends. A java.util.Timer
 * ticks on its own thread and posts each tick to a Handler, so only the UI thread changes the
 * views. Focus moves from box to box as each is filled. The timer is cancelled in onDestroy.
 */
package com.example.chengyu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class PingYinXieZi extends Activity {

	private int secondsLeft = 20;
	private TextView time;
	private EditText ed_one;
	private EditText ed_two;
	private EditText ed_three;
	private EditText ed_four;
	private boolean first=true;
	int score=0;
	private int level=0;
	// 在全局初始化定时器和线程任务，
	private Timer timer;
	private TimerTask task;

	// 使用handler来处理线程任务
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Handled on the main thread, where the handler was created. With secondsLeft at 20, ticks
		// show 19 through 0, and the 21st tick reaches -1 and submits whatever has been typed.
		public void handleMessage(Message msg) {
			secondsLeft -= 1;
			time.setText("时间\n" +secondsLeft);

			if(secondsLeft ==-1){
				String answer=getNei();
				Intent intent=new Intent(PingYinXieZi.this, JieGuo.class);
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
		setContentView(R.layout.pingyinxiezi);
		// These must be read before init, which uses level to index Data.oneN and to label the
		// stage, and shows score.
		level=this.getIntent().getIntExtra("n", 0);
		score=this.getIntent().getIntExtra("score", 0);
		init();
		time.setText("时间\n" + secondsLeft);
		timer = new Timer();
		startTimer();
	}

	private void init(){
		TextView tv = (TextView) findViewById(R.id.teidan);
		
		tv.setText(Data.oneN[level]);
		
		TextView tguan=(TextView) findViewById(R.id.guan);
		tguan.setText("关卡\n"+(level+1));
		TextView sc=(TextView) findViewById(R.id.score);
		sc.setText("得分\n"+score);
		time=(TextView) findViewById(R.id.time);
		
		ed_one=(EditText) findViewById(R.id.done);
		ed_two=(EditText) findViewById(R.id.dtwo);
		ed_three=(EditText) findViewById(R.id.dthre);
		ed_four=(EditText) findViewById(R.id.dfour);
		
		Button button=(Button) findViewById(R.id.begin);
		// The button and the timeout send the same three extras, so the result screen cannot tell
		// an early submit from a timeout.
		button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				String answer=getNei();
				Intent intent=new Intent(PingYinXieZi.this, JieGuo.class);
				intent.putExtra("data", answer);
				intent.putExtra("num", level);
				intent.putExtra("score", score);
				startActivity(intent);
				finish();
			}
		});

			
		// Together the three watchers move focus from the first box to the second, third and
		// fourth, each firing once its box is non-empty. The fourth box has no watcher, so focus
		// stays there.
		ed_three.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence string, int arg1, int arg2, int arg3) {
				if (!"".equals(string.toString())) {
					ed_four.requestFocus();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		ed_two.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence string, int arg1, int arg2, int arg3) {
				if (!"".equals(string.toString())) {
					ed_three.requestFocus();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		
		ed_one.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence string, int arg1, int arg2, int arg3) {
				if (!"".equals(string.toString())) {
					ed_two.requestFocus();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable arg0) {
				
			}
		});
		// The handwriting hint shows only on the first level; confirming it returns focus to the
		// first box.
		if (level==0) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("该应答模块强烈建议使用手写输入法").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					ed_one.requestFocus();
				}
			}).show();
		}
		
	}
	/**
	 * Requires the Timer made in onCreate: the first tick comes after one second, then one comes
	 * every second. Scheduling a task that is already scheduled throws, so call this only once per
	 * Timer.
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

	/**
	 * Cancelling the Timer stops further ticks, and nulling both fields means startTimer would
	 * need a new Timer first.
	 */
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
	 * Concatenates the boxes in order, so "a", "", "c", "d" give "acd": a blank box shifts the
	 * later characters left.
	 */
	private String getNei(){
		String res="";

		res+=ed_one.getText().toString();

		res+=ed_two.getText().toString();

		res+=ed_three.getText().toString();

		res+=ed_four.getText().toString();

		return res;
	}
	
	@Override
	protected void onDestroy() {
		pauseTimer();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		first=false;
		super.onPause();
	}
	
}
