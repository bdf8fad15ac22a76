/*
 * Judges one answer from the ZhuYin screen by comparing the received text with Data.fourR at the
 * given level. A match plays one sound and adds a point; otherwise it plays another sound and
 * shows the expected answer. Its button then either ends the run back at MainActivity or reopens
 * ZhuYin for the next level with the updated score.
 */
package com.example.chengyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class JieGuofour extends Activity {
	private int level=0;
	int score=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jieguo);
		TextView result=(TextView) findViewById(R.id.three);
		String answer=this.getIntent().getStringExtra("data");
		level=this.getIntent().getIntExtra("num", 0);
		score=this.getIntent().getIntExtra("score", 0);
		// A missing "data" extra gives a null answer, which never equals the stored string, so it
		// counts as wrong.
		if (Data.fourR[level].equals(answer)) {
			result.setText("恭喜你答对了！");
			SoundPlayer.playSound(R.raw.drop_sound);
			score+=1;
		}else {
			SoundPlayer.playSound(R.raw.putsound);
			result.setText("你答错了,请再接再厉！\n 正确答案是"+Data.fourR[level]);
		}
		Button ne=(Button) findViewById(R.id.begin);
		ne.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The length of fourN sets the level count: with 10 entries, level 9 ends the run.
				if (level==Data.fourN.length-1) {
					
					Toast.makeText(JieGuofour.this, "恭喜通关,总得分"+score, Toast.LENGTH_SHORT).show();
					Intent intent=new Intent(JieGuofour.this, MainActivity.class);
					startActivity(intent);
					finish();
				}else {
					Intent intent=new Intent(JieGuofour.this, ZhuYin.class);
					intent.putExtra("n", level+1);
					intent.putExtra("score", score);
					startActivity(intent);
					finish();
				}
			}
		});
	}

}
