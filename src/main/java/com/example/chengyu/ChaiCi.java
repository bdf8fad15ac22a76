/*
 * Runs one level of the character-reordering round. The five characters of Data.threN[level] go on
 * five buttons, and taps build an answer in the teidan text view. That answer goes to JieGuoThre
 * when the begin button is pressed or when a one-second countdown runs out. Level and running
 * score arrive as the "n" and "score" extras and leave unchanged as "num" and "score". The timer
 * thread only posts messages, the handler does all view updates, and onDestroy cancels the timer
 * so ticks stop once the activity is gone.
 */
package com.example.chengyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class ChaiCi extends Activity implements View.OnClickListener {
	char[] letters;
	/**
	 * One flag per button, 1 while that button's character is in the answer; indices match those
	 * of letters.
	 */
	int[] selected = new int[5];
	int selectedCount = 0;
	int level = 0;//关卡
	int score = 0;
	private TextView time;
	private TextView teidan;
	private Timer timer;
	private TimerTask task;
	/**
	 * Drops by one each tick, and submission happens at -1, so the player sees 20 down to 0 before
	 * time is up.
	 */
	private int secondsLeft = 20;//20秒钟
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caici);
		// 获得关卡信息
		level = getIntent().getIntExtra("n", 0);
		score = getIntent().getIntExtra("score", 0);
		// init must run first because it looks up the time view that the next line writes to.
		init();
		time.setText("时间\n" + secondsLeft);
		timer = new Timer();
		startTimer();

	}

	private void init() {
		TextView guan = (TextView) findViewById(R.id.guan);
		guan.setText("关卡\n" + (level + 1));
		TextView sc = (TextView) findViewById(R.id.score);
		sc.setText("得分\n" + score);
		for (int i = 0; i < selected.length; i++) {
			selected[i] = 0;
		}
		time = (TextView) findViewById(R.id.time);
		teidan = (TextView) findViewById(R.id.teidan);
		Button one = (Button) findViewById(R.id.bone);
		Button two = (Button) findViewById(R.id.btwo);
		Button thre = (Button) findViewById(R.id.bthre);
		Button four = (Button) findViewById(R.id.bfour);
		Button five = (Button) findViewById(R.id.bfive);
		// The word needs at least five characters, one per button, and level must be below
		// Data.threN.length.
		String word = Data.threN[level];
		letters = word.toCharArray();
		one.setText(letters[0] + "");
		two.setText(letters[1] + "");
		thre.setText(letters[2] + "");
		four.setText(letters[3] + "");
		five.setText(letters[4] + "");
		one.setOnClickListener(this);
		two.setOnClickListener(this);
		thre.setOnClickListener(this);
		four.setOnClickListener(this);
		five.setOnClickListener(this);
		Button b = (Button) findViewById(R.id.begin);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String answer = getNei();
				Intent intent = new Intent(ChaiCi.this, JieGuoThre.class);
				intent.putExtra("data", answer);
				intent.putExtra("num", level);
				intent.putExtra("score", score);
				startActivity(intent);
				ChaiCi.this.finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bone:
			set(0);
			break;
		case R.id.btwo:
			set(1);
			break;
		case R.id.bthre:
			set(2);
			break;
		case R.id.bfour:
			set(3);
			break;
		case R.id.bfive:
			set(4);
			break;

		default:
			break;
		}

	}

	/**
	 * 向编辑框输入内容
	 */
	public void set(int i) {
		// The answer is capped at four characters; at four picks, any click, even on a picked
		// button, leaves the text as it is.
		if (selectedCount < 4) {
			if (selected[i] != 0) {// 多次点击，减去
				selected[i] = 0;
				String text = getNei();
				// Removes the first match of the character, so in 耿于心怀耿 either 耿 button takes out
				// the first 耿, which reads the same.
				int at = text.indexOf(letters[i]);
				teidan.setText(text.substring(0, at) + text.substring(at + 1));
				selectedCount--;
				return;
			}
			String word = getNei() + letters[i];
			teidan.setText(word);
			selectedCount++;
			selected[i] = 1;
		}
	}

	/**
	 * 读秒
	 */
	public void startTimer() {
		if (task == null) {
			task = new TimerTask() {
				@Override
				public void run() {
					Message msg = new Message();
					msg.arg1 = 3;
					handler.sendMessage(msg);
				}
			};
		}
		if (timer != null && task != null) {// 延时1秒后，每隔1秒发送一次消息
			// Delay then period in milliseconds, so the first tick comes one second after start.
			timer.schedule(task, 1000, 1000);
		}
	}

	/**
	 * Built on the main thread along with the activity, so handleMessage runs there and may touch
	 * views. Example: from 20, the 21st tick sets -1 and submits whatever has been typed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			secondsLeft--;
			time.setText("时间\n" + secondsLeft);
			if (secondsLeft == -1) {
				String answer = getNei();
				Intent intent = new Intent(ChaiCi.this, JieGuoThre.class);
				intent.putExtra("data", answer);
				intent.putExtra("num", level);
				intent.putExtra("score", score);
				startActivity(intent);
				ChaiCi.this.finish();
			}
		}
	};

	/**
	 * Cancels and drops both timer and task; afterwards startTimer schedules nothing because timer
	 * is null.
	 */
	public void pauseTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	/**
	 * 获取编辑框内容
	 */
	private String getNei() {
		return teidan.getText().toString();
	}

	@Override
	protected void onDestroy() {
		pauseTimer();
		super.onDestroy();
	}
}
