/*
 * Initialisation step where the user picks a date from a DatePicker covering the current and
 * previous year. doNextStep rejects a future date, or one more than MAX_DAYS_AGO days before
 * today, with a toast. Otherwise it writes the day's timestamp as lastday into the InitPersonal
 * from the launch intent and opens InitAgeActivity with that record.
 */
package com.evnotra.crazy.ui.initdata;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.views.picker.DatePicker;

import util.DateUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class InitSelectYueJinDate extends BaseFragmentActivity {
	
	/**
	 * Oldest date accepted, counted in whole days back from today.
	 */
	public final static int MAX_DAYS_AGO = 180;
	public DatePicker datepicker;
	
	public static void launch(Context context, @NonNull InitPersonal initPersonal){
		Intent intent = new Intent(context, InitSelectYueJinDate.class);
		if(!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_data", initPersonal);
		context.startActivity(intent);
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_initselectyuejin);
		setTopBar();
		initUI();
	}	

	@Override
	public void initUI() {
		((ImageView)ViewUtils.findView(this, R.id.iv_title)).setImageResource(R.drawable.initial_icon_page2);
		datepicker = (DatePicker) ViewUtils.findView(this, R.id.datepicker);
		int todayYear = DateUtils.today().getYear();
		datepicker.setYearRange(todayYear, todayYear-1);
	}

	@Override
	public void onClick(View v) {
		
		
	}
	
	private boolean notifyIfNotAvalibe(DateTime yuejinDate){
		if(yuejinDate.isInTheFuture(TimeZone.getDefault())){
			showToast("不能填写未来日期!");
			return false;
		}
		
		// numDaysFrom counts from the chosen date to today. For example, a date 181 days back is
		// rejected and one 180 days back passes.
		if(yuejinDate.numDaysFrom(DateUtils.today()) > MAX_DAYS_AGO){
			showToast("选择日期距今不能超过"+ MAX_DAYS_AGO +"天");
			return false;
		}
		
		return true;
	}
	
	public void doNextStep(View view){
		DateTime yuejinDate = datepicker.getRealDate();
		if(!notifyIfNotAvalibe(yuejinDate)) return;
		
		InitPersonal intiPersonal = (InitPersonal) getIntent().getSerializableExtra("extra_data");
		// Only the start-of-day timestamp is stored, so the time of day is dropped.
		intiPersonal.setLastday(DateUtils.toDayTimestamp(yuejinDate));
		
		InitAgeActivity.launch(view.getContext(), intiPersonal);
	}
	
}
