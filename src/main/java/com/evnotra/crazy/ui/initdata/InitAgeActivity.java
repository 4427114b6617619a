/*
 * Collects the user's age on an onboarding screen and turns it into a birthday on the InitPersonal
 * record passed in by the previous screen. The record arrives under the "extra_data" intent extra.
 * doNextStep reads it back, sets the birthday and forwards it to InitHuangTiActivity in the same
 * way.
 */
package com.evnotra.crazy.ui.initdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import util.DateUtils;
import app.util.ViewUtils;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public class InitAgeActivity extends BaseFragmentActivity {

	private NumberPicker npAge;

	public static void launch(Context context, @NonNull InitPersonal data) {
		Intent intent = new Intent(context, InitAgeActivity.class);
		// A context that is not an Activity has no task to start into, so the flag is required
		// there.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("extra_data", data);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_initage);
		initUI();
	}

	@Override
	public void initUI() {
		setTopBar();

		ImageView ivTitle = ViewUtils.findView(this, R.id.iv_title);
		ivTitle.setImageResource(R.drawable.initial_icon_page3);
		npAge = ViewUtils.findView(this, R.id.np_age);
		// Ages run from 10 to 99, with 28 preselected.
		npAge.setMinValue(10);
		npAge.setMaxValue(99);
		npAge.setValue(28);
		RelativeLayout rlnp = ViewUtils.findView(this, R.id.rl_np);
		// Touches anywhere on the surrounding layout are passed to the picker and consumed, so the
		// whole area drives the picker.
		rlnp.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				npAge.onTouchEvent(event);
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		
	}

	public void doNextStep(final View view) {
		String birthday = getBirthdayFromAge(npAge.getValue());

		InitPersonal ip = (InitPersonal) getIntent().getSerializableExtra("extra_data");
		ip.setBirthday(birthday);

		InitHuangTiActivity.launch(view.getContext(), ip);
	}

	@SuppressWarnings("SameParameterValue")
	private String getBirthdayFromAge(int age) {
		return DateUtils.formatYmd(DateUtils.today().getYear() - age, 1, 1);
	}
}
