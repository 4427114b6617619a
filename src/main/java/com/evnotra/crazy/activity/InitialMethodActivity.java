/*
 * Shows the explanation page for one of four methods, chosen by the "Method" extra, and lets the
 * user continue from it. The ACTION extra sets the button's role: ACTION_FIRSTIN relabels it and
 * returns to MainActivity, and ACTION_HELP hides it. Any other value, such as ACTION_INIT, makes
 * it save the plan and alarm defaults, then open MainActivity or PlqCalculateActivity.
 */
package com.evnotra.crazy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.ui.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class InitialMethodActivity extends BaseActivity {

	public static String ACTION_EXTRE = "ACTION";
	public static int ACTION_INIT = 1;
	public static int ACTION_HELP = 2;
	public static int ACTION_FIRSTIN = 3;

	/**
	 * Stays ACTION_HELP when the intent has no ACTION extra.
	 */
	private int action = ACTION_HELP;
	private TextView tvTitle, tvContentP1, tvContentP2, tvContentP3,
			tvContentP4,tvAdded;
	private ImageView ivContentImg;

	private int method;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_initial_method);
		setLeftButtonAsBack();
		// Read before initUI, which sets up the start button from it.
		action = getIntent().getIntExtra(ACTION_EXTRE, ACTION_HELP);
		initUI();
		setContent();
	}

	@Override
	public void initUI() {
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvContentP1 = (TextView) findViewById(R.id.tvContentP1);
		tvContentP2 = (TextView) findViewById(R.id.tvContentP2);
		tvContentP3 = (TextView) findViewById(R.id.tvContentP3);
		tvContentP4 = (TextView) findViewById(R.id.tvContentP4);
		ivContentImg = (ImageView) findViewById(R.id.ivContentImg);
		tvAdded = (TextView) findViewById(R.id.tvAdded);
		Button startButton = (Button) findViewById(R.id.btnStart);
		startButton.setOnClickListener(this);
		if (action == ACTION_FIRSTIN) {
			startButton.setText("立即进入");
		} else if (action == ACTION_HELP) {
			startButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Maps methods 1 to 4 to a title, three or four paragraph strings shown as HTML, and an
	 * optional image. Method 1 leaves the fourth paragraph and image ids at 0, so those views keep
	 * their layout state; this method only ever makes them visible.
	 */
	private void setContent() {
		int titleID = R.string.app_name, contentP1id = 0, contentP2id = 0, contentP3id = 0, contentP4id = 0, imgid = 0;
		method = getIntent().getIntExtra("Method", 1);
		switch (method) {
		case 1:
			contentP1id = R.string.yjzq_p1;
			contentP2id = R.string.yjzq_p2;
			contentP3id = R.string.yjzq_p3;
			contentP4id = 0;
			imgid = 0;
			titleID = R.string.yjzqi;
			break;
		case 2:
			contentP1id = R.string.jctw_p1;
			contentP2id = R.string.jctw_p2;
			contentP3id = R.string.jctw_p3;
			contentP4id = R.string.jctw_p4;
			imgid = R.drawable.initial_settings_jctw;
			titleID = R.string.jctw;
			break;
		case 3:
			contentP1id = R.string.plsz_p1;
			contentP2id = R.string.plsz_p2;
			contentP3id = R.string.plsz_p3;
			contentP4id = R.string.plsz_p4;
			imgid = R.drawable.initial_settings_plsz;
			titleID = R.string.plsz;
			break;
		case 4:
			contentP1id = R.string.bscan_p1;
			contentP2id = R.string.bscan_p2;
			contentP3id = R.string.bscan_p3;
			contentP4id = R.string.bscan_p4;
			imgid = R.drawable.initial_settings_bscan;
			titleID = R.string.bcpl;
			break;
		default:
			break;
		}
		tvTitle.setText(titleID);
		tvContentP1.setText(Html.fromHtml(getString(contentP1id)));
		tvContentP2.setText(Html.fromHtml(getString(contentP2id)));
		tvContentP3.setText(Html.fromHtml(getString(contentP3id)));
		if (contentP4id != 0) {
			tvAdded.setVisibility(View.VISIBLE);
			tvContentP4.setVisibility(View.VISIBLE);
			tvContentP4.setText(Html.fromHtml(getString(contentP4id)));
		}
		if (imgid != 0) {
			ivContentImg.setVisibility(View.VISIBLE);
			ivContentImg.setImageResource(imgid);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnStart:
			if (action == ACTION_FIRSTIN) {
				doFirstInStart();
			} else {
				doInitStart();
			}
			break;
		default:
			break;
		}
	}

	private void doFirstInStart() {
		// CLEAR_TOP with SINGLE_TOP reuses a MainActivity already in the back stack, removing the
		// activities above it and delivering this intent to it instead of creating a new one.
		Intent intent = new Intent(this, MainActivity.class);
		// 设置Activity的启动模式
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("Method", method);
		startActivity(intent);
	}

	private void doInitStart() {
		// Male users skip the ovulation calculator and go straight to the main screen.
		Class c = spfUtil.getSex() == SPUtil.SEX_MAN?MainActivity.class:PlqCalculateActivity.class;
		Intent myIntent = new Intent(this, c);
		// Same extra and default of 1 as setContent; the plan is saved, used for alarm defaults
		// and passed on.
		int method = getIntent().getIntExtra("Method", 1);
		spfUtil.setPlan(method);
		setRemindTime(method);
		myIntent.putExtra("Method", method);
		startActivity(myIntent);
	}

	/**
	 * Method 1 leaves both alarm flags unchanged; method 2 turns on only the temperature alarm;
	 * methods 3 and 4 turn on both.
	 */
	private void setRemindTime(int method) {
		switch (method) {
		case 1:
			break;
		case 2:
			spfUtil.setTempAlarmStatus(true);
			spfUtil.setPaperAlarmStatus(false);
			break;
		case 3:
		case 4:
			spfUtil.setTempAlarmStatus(true);
			spfUtil.setPaperAlarmStatus(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
