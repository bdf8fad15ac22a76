/*
 * Shows a background text from Data.beijing; level is never assigned, so it keeps its default 0
 * and index 0 is shown.
 */
package com.example.chengyu;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PingYinActivity extends Activity{
	
	private int level;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pingyin);
		TextView bei=(TextView) findViewById(R.id.beijing);
		bei.setText("背景介绍\n"+Data.beijing[level]);
		
	}

}
