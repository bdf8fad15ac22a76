package com.example.chengyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Scores one answer of the reordering round sent by ChaiCi against Data.threR at the "num" index.
 * A match plays one sound and adds a point; otherwise another sound plays and the right idiom is
 * shown. The button then reopens ChaiCi at the next level with the score, or ends the round.
 */
public class JieGuoThre extends Activity {
	private int level = 0;
	int score = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jieguo);
		TextView result = (TextView) findViewById(R.id.three);

		String answer = getIntent().getStringExtra("data");
		level = getIntent().getIntExtra("num", 0);
		score = getIntent().getIntExtra("score", 0);
		// The typed order must match exactly, so 洞观若火 fails against 洞若观火, and so does a missing
		// extra (null).
		if (Data.threR[level].equals(answer)) {
			result.setText("恭喜你答对了！");
			SoundPlayer.playSound(R.raw.drop_sound);
			score++;
		} else {
			SoundPlayer.playSound(R.raw.putsound);
			result.setText("你答错了,请再接再厉！\n " + "正确答案是" + Data.threR[level]);
		}
		Button b = (Button) findViewById(R.id.begin);
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// threN holds 19 entries, so level 18 is the last; MainActivity gets no score
				// extra.
				if (level != Data.threN.length - 1) {
					Intent intent = new Intent(JieGuoThre.this, ChaiCi.class);
					intent.putExtra("n", level + 1);
					intent.putExtra("score", score);
					startActivity(intent);
					JieGuoThre.this.finish();
				} else {
					Toast.makeText(JieGuoThre.this, "恭喜通关,总得分" + score,
							Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(JieGuoThre.this,
							MainActivity.class);
					startActivity(intent);
					JieGuoThre.this.finish();
				}
			}
		});

	}

}
