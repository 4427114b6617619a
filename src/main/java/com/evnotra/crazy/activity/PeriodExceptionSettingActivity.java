/*
 * Lets the user edit the minimum and maximum cycle length and bleeding days, and saves them to the
 * server and to spfUtil. The four fields are filled from spfUtil with a "天" suffix. A field gets
 * the suffix back when it loses focus. doSave strips the suffix, parses and validates the numbers,
 * then sends them in a PUT request. Only after the request succeeds are the values copied into
 * spfUtil and the screen closed.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpCallback2;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.HttpRequestTask;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.NetworkUtil;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PeriodExceptionSettingActivity extends BaseFragmentActivity implements View.OnFocusChangeListener {
	private EditText etPeriodMin;
	private EditText etPeriodMax;
	private EditText etBloodDaysMin;
	private EditText etBloodDaysMax;
	/**
	 * Kept as a field so onDestroy can dismiss the dialog if the activity ends while the request
	 * is still running.
	 */
	private DefineProgressDialog savingPd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_periodexception);
		setTopBarTitle("异常设置");
		initUI();
		loadExceptionSetting();
	}

	@Override
	public void initUI() {
		etPeriodMin = (EditText) findViewById(R.id.etPeriodMin);
		etPeriodMin.setOnFocusChangeListener(this);
		etPeriodMax = (EditText) findViewById(R.id.etPeriodMax);
		etPeriodMax.setOnFocusChangeListener(this);
		etBloodDaysMin = (EditText) findViewById(R.id.etBloodDaysMin);
		etBloodDaysMin.setOnFocusChangeListener(this);
		etBloodDaysMax = (EditText) findViewById(R.id.etBloodDaysMax);
		etBloodDaysMax.setOnFocusChangeListener(this);
		setTopBar();
	}

	/**
	 * The suffix added here is the same one that getIntValueFromEditText strips before parsing.
	 */
	private void loadExceptionSetting() {
		etPeriodMin.setText(spfUtil.getPeriodMin() + "天");
		etPeriodMax.setText(spfUtil.getPeriodMax() + "天");
		etBloodDaysMax.setText(spfUtil.getBloodDaysMax() + "天");
		etBloodDaysMin.setText(spfUtil.getBloodDaysMin() + "天");
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_back) {
			NetworkUtil.hideSoftInput(this);
			onBackPressed();
		}
	}

	/**
	 * Only the text fields change here; nothing is stored until doSave succeeds.
	 */
	public void doReset(View view) {
		etPeriodMin.setText("21天");
		etPeriodMax.setText("35天");
		etBloodDaysMin.setText("3天");
		etBloodDaysMax.setText("7天");
	}

	public void doSave(View view) {
		// When checkHusbandVersion returns true, nothing is parsed or sent.
		if (checkHusbandVersion())
			return;
		// Empty or unparseable fields fall back to -1, which is outside every range that
		// checkInput accepts, so they are rejected there.
		final int periodMin = getIntValueFromEditText(etPeriodMin, -1);
		final int periodMax = getIntValueFromEditText(etPeriodMax, -1);
		final int daysMin = getIntValueFromEditText(etBloodDaysMin, -1);
		final int daysMax = getIntValueFromEditText(etBloodDaysMax, -1);

		if (!checkInput(periodMin, periodMax, daysMin, daysMax))
			return;
		submitInput(periodMin, periodMax, daysMin, daysMax);
	}

	/**
	 * Range checks run before the ordering checks, and only the first failing rule shows a toast.
	 * Equal bounds pass: 28 and 28 is valid. A minimum of 40 with a maximum of 30 passes both
	 * range checks but fails the ordering check.
	 */
	private boolean checkInput(int periodMin, int periodMax, int daysMin, int daysMax) {
		boolean checkOk = false;
		if (periodMin < 10 || periodMin > 180) {
			showToast("周期只能在10天~180天之间");
		} else if (periodMax < 10 || periodMax > 180) {
			showToast("周期只能在10天~180天之间");
		} else if (daysMin < 1 || daysMin > 14) {
			showToast("经期只能在1天~14天之间");
		} else if (daysMax < 1 || daysMax > 14) {
			showToast("经期只能在1天~14天之间");
		} else if (periodMin > periodMax) {
			showToast("周期最小天数必须小于周期最大天数!");
		} else if (daysMin > daysMax) {
			showToast("经期最小天数必须小于经期最大天数!");
		} else {
			checkOk = true;
		}
		return checkOk;
	}

	/**
	 * For example, "28天" becomes "28" and parses to 28, while "天" alone becomes "" and returns
	 * defaultVal. Only the suffix is removed, so "28 天" leaves "28 ", which fails to parse and
	 * also returns defaultVal.
	 */
	private int getIntValueFromEditText(EditText editText, int defaultVal) {
		String input = editText.getText().toString().trim();
		if (!TextUtils.isEmpty(input)) {
			input = input.replace("天", "");
			try {
				defaultVal = Integer.parseInt(input);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		return defaultVal;
	}

	private void submitInput(final int periodMin, final int periodMax, final int daysMin, final int daysMax) {
		savingPd = DialogUtils.showProgressDialog(this, "保存中....");
		// HttpRequestTask is given savingPd and runs requestHttp. Numbers are sent as decimal
		// strings.
		new HttpRequestTask(savingPd).execute(this, new HttpCallback2() {

			@Override
			public String requestHttp() {
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("period_min", periodMin + ""));
				params.add(new BasicNameValuePair("period_max", periodMax + ""));
				params.add(new BasicNameValuePair("days_min", daysMin + ""));
				params.add(new BasicNameValuePair("days_max", daysMax + ""));
				return HttpClientUtils.getInstance(getContext()).doPut(ApiUrls.PERIOD_EXCEPTION_SETTING, params);
			}

			@Override
			public void onSuccess(String data) {
				spfUtil.setPeriodMax(periodMax);
				spfUtil.setPeriodMin(periodMin);
				spfUtil.setBloodDaysMax(daysMax);
				spfUtil.setBloodDaysMin(daysMin);
				showToast("保存成功!");
				finish();
			}
		});
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The cast relies on initUI registering this listener only on the four EditTexts.
		EditText editText = (EditText) v;
		if (!hasFocus) {
			String input = editText.getText().toString();
			// The suffix is added only when missing, so repeated focus changes never stack it. An
			// emptied field turns into "天" and later parses to -1.
			if (!input.endsWith("天")) {
				editText.setText(input + "天");
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed before super.onDestroy so it is not left attached to a finished
		// activity.
		DialogUtils.dismissDialog((Dialog) savingPd);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session tracking, paired with MobclickAgent.onPause in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
