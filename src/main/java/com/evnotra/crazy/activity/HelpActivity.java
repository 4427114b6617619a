/*
 * Shows a two-tab help page. Two radio buttons switch between two scroll views, and the content
 * inflated into them depends on the "Method" extra, which defaults to 2. Method 2 shows the video
 * footer and logs analytics on tab changes and on exit; method 4 hides the footer. An
 * "extra_data_2" value of true moves the page to the right tab once the views have been laid out.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ViewUtils;
import com.evnotra.crazy.widget.PlayVideoHelpFooter;
import com.umeng.analytics.MobclickAgent;

public class HelpActivity extends BaseFragmentActivity implements
		CompoundButton.OnCheckedChangeListener {
	
	private RadioButton rbLeft;
	private RadioButton rbRight;
	private ScrollView svLeft;
	private ScrollView svRight;
	private PlayVideoHelpFooter playVideoHelpFooter;

	private int method;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_help);
		initUI();
		// Read after initUI but before getContent. A method other than 2 or 4 leaves both scroll
		// views empty, with the layout's button texts.
		method = getIntent().getIntExtra("Method",
				2);
		getContent();
		
		// 是否直接显示Right
		final boolean selectRight = getIntent().getBooleanExtra("extra_data_2",
				false);
		// Posting waits until the view is attached; performClick then checks rbRight, which fires
		// onCheckedChanged.
		svRight.post(new Runnable() {
			@Override
			public void run() {
				if (selectRight) {
					rbRight.performClick();
				}
			}
		});
	}

	@Override
	public void initUI() {
		ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
		btnBack.setOnClickListener(this);

		rbLeft = (RadioButton) findViewById(R.id.rb_left);
		rbLeft.setOnCheckedChangeListener(this);
		rbRight = (RadioButton) findViewById(R.id.rb_right);
		rbRight.setOnCheckedChangeListener(this);

		svLeft = (ScrollView) findViewById(R.id.sv_left);
		svRight = (ScrollView) findViewById(R.id.sv_right);
		playVideoHelpFooter = ViewUtils.findView(this, R.id.phf_1);
		// The footer address is set for every method, even though method 4 hides the footer.
		playVideoHelpFooter.setVideoUrl("http://source.example/fkzr/video/video.html?type=base");
		
		setTopBar();
	}

	private void getContent() {
		LayoutInflater inflater = LayoutInflater.from(this);
		switch (method) {

		case 2:
			playVideoHelpFooter.setVisibility(View.VISIBLE);
			rbLeft.setText("原理技巧");
			rbRight.setText("诊断依据");
			View leftView = inflater.inflate(R.layout.v_temp_yuanli, svLeft,
					false);
			svLeft.addView(leftView);
			View rightView = inflater.inflate(R.layout.v_jiqiao, svRight, false);
			svRight.addView(rightView);
			break;

		case 4:
			playVideoHelpFooter.setVisibility(View.GONE);
			rbLeft.setText("原理");
			rbRight.setText("要点");
			leftView = inflater.inflate(R.layout.v_bc_yuanli, svLeft,
					false);
			svLeft.addView(leftView);
			rightView = inflater.inflate(R.layout.v_yaodian, svRight,
					false);
			svRight.addView(rightView);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		}

	}


	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		if(method==2){
			// The label reflects rbLeft after the change, so it names the tab now showing.
			AnalyticsEvents.onEvent("基础体温V2", "帮助", rbLeft.isChecked() ? "原理技巧" : "诊断依据");
		}
		
		// Both visibilities come from rbLeft alone, so exactly one scroll view is visible at a
		// time.
		svLeft.setVisibility(rbLeft.isChecked() ? View.VISIBLE : View.GONE);
		svRight.setVisibility(!rbLeft.isChecked() ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Only method 2 sends the exit event, matching the tab-change logging above.
		if(method==2){
			AnalyticsEvents.onEvent("基础体温V2", "帮助", "退出");
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below so that Umeng counts this screen's session.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
