/*
 * Main menu that sets up SoundPlayer with this context and starts the music. Each of four buttons
 * opens a quiz screen at level 0 with score 0, a text view opens the background page, and an image
 * toggles the music on and off.
 */
package com.example.chengyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnClickListener{

	private ImageView vi;
	private TextView bei;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		SoundPlayer.init(this);

		// 开始播放背景音乐
		SoundPlayer.startMusic();
		Button one=(Button) findViewById(R.id.frist);
		Button two=(Button) findViewById(R.id.two);
		Button thr=(Button) findViewById(R.id.three);
		Button fou=(Button) findViewById(R.id.four);
		vi=(ImageView) findViewById(R.id.vi);
		one.setOnClickListener(this);
		two.setOnClickListener(this);
		thr.setOnClickListener(this);
		fou.setOnClickListener(this);
		
		bei=(TextView) findViewById(R.id.beijing);
		bei.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(MainActivity.this, PingYinActivity.class);
				startActivity(intent);
				
			}
		});
		// Reads the music flag from SoundPlayer, flips it, and pauses or restarts the music to
		// match, swapping the icon so it shows the new state.
		vi.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (SoundPlayer.isMusicSt()) {
					vi.setImageDrawable(getResources().getDrawable(R.drawable.vi_off));
					SoundPlayer.setMusicSt(false);
					SoundPlayer.pauseMusic();
				}else {
					vi.setImageDrawable(getResources().getDrawable(R.drawable.vi_on));
					SoundPlayer.setMusicSt(true);
					SoundPlayer.startMusic();
				}
				
			}
		});
		
	}

	@Override
	public void onClick(View v) {
		// Ids other than the four buttons match no case and do nothing.
		switch (v.getId()) {
		case R.id.frist:
			goNext(0);
			break;
		case R.id.two:
			goNext(1);
			break;
		case R.id.three:
			goNext(2);
			break;
		case R.id.four:
			goNext(3);
			break;

		}
	}

	
	private void goNext(int index){
		switch (index) {
		case 0:
			go(PingYinXieZi.class);
			break;
		case 1:
			go(MingSheng.class);
			break;
		case 2:
			go(ChaiCi.class);
			break;
		case 3:
			go(ZhuYin.class);
			break;
		}
		
	}
	/**
	 * Each mode is entered with extras n=0 and score=0, so a run always starts at the first level
	 * with no points. The menu is not finished here, so it stays under the quiz screen.
	 */
	public void go(Class activity){
		Intent intent=new Intent(this, activity);
		intent.putExtra("n", 0);
		intent.putExtra("score", 0);
		startActivity(intent);
	}
}
