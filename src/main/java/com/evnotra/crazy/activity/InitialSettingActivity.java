/*
 * Plan selection screen: doGetMethod maps the clicked view's id to plans 1 to 4, and setPlan
 * stores the plan and opens InitialMethodActivity in ACTION_INIT mode. The "Force" extra changes
 * what back does.
 */
package com.evnotra.crazy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.ActivityHelper;
import com.umeng.analytics.MobclickAgent;

public class InitialSettingActivity extends BaseActivity {

	private boolean isForce;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_initalsetting);
		setTopBarTitle(R.string.app_name);
		isForce = getIntent().getBooleanExtra("Force", false);
		initUI();
	}

	@Override
	public void initUI() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onBackPressed() {
		// In forced mode, back calls ActivityHelper.closeAll() and then finishes, instead of going
		// to a previous screen.
		if (isForce) {
			ActivityHelper.getInstance().closeAll();
			finish();
		} else {
			super.onBackPressed();
		}
	}

	public void doClickBack(View v) {
		onBackPressed();
	}

	public void doGetMethod(View v) {
		// An unknown view id keeps plan 1; only the first two options are reported to analytics.
		int method = 1;
		switch (v.getId()) {
		case R.id.llyjzq:
			method = 1;
			MobclickAgent.onEvent(getContext(), "方案一");
			break;
		case R.id.lljctw:
			method = 2;
			MobclickAgent.onEvent(getContext(), "方案二");
			break;
		case R.id.llplsz:
			method = 3;
			break;
		case R.id.llbcpl:
			method = 4;
			break;
		default:
			break;
		}
		setPlan(method);
	}

	@SuppressLint("HandlerLeak")
	private void setPlan(final int planId) {
		// Stored here and again by InitialMethodActivity.doInitStart when the user continues.
		spfUtil.setPlan(planId);
		Intent intent = new Intent(getContext(), InitialMethodActivity.class);
		intent.putExtra("Method", planId);
		intent.putExtra(InitialMethodActivity.ACTION_EXTRE,
				InitialMethodActivity.ACTION_INIT);
		startActivity(intent);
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
