/*
 * First onboarding screen: the user says whether the cycle is regular. For a regular cycle they
 * set the usual length; otherwise they set the shortest and longest lengths, all with plus and
 * minus buttons. doNextStep creates the InitPersonal record that the following screens fill in and
 * stores all three lengths whatever the choice. It then hands the record to InitSelectYueJinDate.
 * The radio button only switches which group of controls is visible.
 */
package com.evnotra.crazy.ui.initdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import app.util.ViewUtils;

/**
 * 一般月经周期
 */
public class InitPeriodActivity extends BaseFragmentActivity implements CompoundButton.OnCheckedChangeListener {

	private RadioButton rbRule;
	private TextView tvPeriodLength, tvMaxPeriodLength, tvMinPeriodLength;
	private ImageButton ibReduce, ibAdd, ibMinReduce, ibMinAdd, ibMaxReduce, ibMaxAdd;
	private View llRule, llUnruleMin, llUnruleMax;

	/**
	 * Day counts. normal stays within 10 to 180; min and max also stay within 10 to 180, with min
	 * never above max.
	 */
	private int normal = 28, max = 30, min = 26;

	public static void launch(Context context) {
		Intent intent = new Intent(context, InitPeriodActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_initperiod);

		setTopBar();
		initUI();
	}

	@Override
	public void initUI() {
		ImageView ivTitle = ViewUtils.findView(this, R.id.iv_title);
		ivTitle.setImageResource(R.drawable.initial_icon_page1);

		rbRule = ViewUtils.findView(this, R.id.rb_rule);
		rbRule.setOnCheckedChangeListener(this);

		llRule = ViewUtils.findView(this, R.id.ll_rule);
		llUnruleMax = ViewUtils.findView(this, R.id.ll_unrule_max);
		llUnruleMin = ViewUtils.findView(this, R.id.ll_unrule_min);

		tvPeriodLength = ViewUtils.findView(this, R.id.tv_period_length);
		tvMaxPeriodLength = ViewUtils.findView(this, R.id.tv_max_period_length);
		tvMinPeriodLength = ViewUtils.findView(this, R.id.tv_min_period_length);

		ibReduce = ViewUtils.findViewOnClick(this, R.id.ibReduce, this);
		ibAdd = ViewUtils.findViewOnClick(this, R.id.ibAdd, this);

		ibMinReduce = ViewUtils.findViewOnClick(this, R.id.ibMinReduce, this);
		ibMinAdd = ViewUtils.findViewOnClick(this, R.id.ibMinAdd, this);

		ibMaxReduce = ViewUtils.findViewOnClick(this, R.id.ibMaxReduce, this);
		ibMaxAdd = ViewUtils.findViewOnClick(this, R.id.ibMaxAdd, this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibAdd:
			normal++;
			tvPeriodLength.setText(normal + "");
			ibAdd.setEnabled(normal < 180);
			ibReduce.setEnabled(true);
			break;
		case R.id.ibReduce:
			normal--;
			tvPeriodLength.setText(normal + "");
			ibReduce.setEnabled(normal > 10);
			ibAdd.setEnabled(true);
			break;
		case R.id.ibMinAdd:
			min++;
			tvMinPeriodLength.setText(min + "");
			// min and max are coupled: when they meet, min cannot go up and max cannot go down.
			// For example, min 29 plus one reaches max 30, and both of those buttons are disabled.
			ibMinAdd.setEnabled(min < max);
			if (min >= max) {
				ibMaxReduce.setEnabled(false);
			}
			ibMinReduce.setEnabled(true);
			break;
		case R.id.ibMinReduce:
			min--;
			tvMinPeriodLength.setText(min + "");
			ibMinReduce.setEnabled(min > 10);
			ibMinAdd.setEnabled(true);
			// Lowering min opens room again, so max may be reduced.
			ibMaxReduce.setEnabled(true);
			break;
		case R.id.ibMaxAdd:
			max++;
			tvMaxPeriodLength.setText(max + "");
			ibMaxAdd.setEnabled(max < 180);
			ibMaxReduce.setEnabled(true);
			// Raising max likewise lets min be raised again.
			ibMinAdd.setEnabled(true);
			break;
		case R.id.ibMaxReduce:
			max--;
			tvMaxPeriodLength.setText(max + "");
			ibMaxReduce.setEnabled(max > min);
			if (max <= min) {
				ibMinAdd.setEnabled(false);
			}
			ibMaxAdd.setEnabled(true);
			break;

		}
	}

	public void doNextStep(View v) {
		InitPersonal ip = new InitPersonal();
		// Later screens use this flag to choose between cycle and shortest when checking day
		// counts.
		ip.setLaw(rbRule.isChecked());
		ip.setCycle(normal);

		ip.setShortest(min);
		ip.setLongest(max);

		InitSelectYueJinDate.launch(v.getContext(), ip);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the group that matches the choice is shown.
		llRule.setVisibility(isChecked ? View.VISIBLE : View.GONE);
		llUnruleMax.setVisibility(isChecked ? View.GONE : View.VISIBLE);
		llUnruleMin.setVisibility(isChecked ? View.GONE : View.VISIBLE);
	}
}
