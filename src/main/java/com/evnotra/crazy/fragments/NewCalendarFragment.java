/*
 * Shows a month calendar whose header title tracks the calendar view's displayed year and month,
 * and acts as that view's day-click listener and cell factory. Tapping the title jumps back to
 * today's month, and the arrow buttons clear the month map, step the calendar, then rewrite the
 * title. A day tap looks up a Period in monthDataMap by its date key and hands it to the refresh
 * helpers. getRecordItemView builds a row whose tap posts a JSON operation through HttpTaskLoader;
 * the calendar redraws when the task calls back.
 */
package com.evnotra.crazy.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.entity.Period;
import com.evnotra.crazy.https.HttpTaskLoader;
import util.DateUtils;
import com.evnotra.crazy.views.MyCalenderView;

import hirondelle.date4j.DateTime;

import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONObject;

public class NewCalendarFragment extends BaseMainFragment implements MyCalenderView.ItemClickListener,MyCalenderView.ViewFactory{
	private MyCalenderView myCalenderView1;
	private TextView dateTitle;
	private LinearLayout recordContainer;
	/**
	 * Keyed by the string DateUtils.getJsonDate makes from a date; emptied on every month change.
	 */
	private HashMap<String,Period> monthDataMap;
	@Override
	public void onAttach(Activity activity) {
		// Created on each attach, so it exists before onCreateView or any calendar callback reads
		// it.
		monthDataMap=new HashMap<String,Period>();
		super.onAttach(activity);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.main_new_calendar, container, false);
		// Must run before init, which uses dateTitle and myCalenderView1 set here.
		findView(view);
		init();
		return view;
	}
	
	/**
	 * 为view中的控件添加findviewbyid
	 * @param rootView
	 */
	private void findView(View rootView){
		recordContainer=(LinearLayout)rootView.findViewById(R.id.ll_list);
		myCalenderView1=(MyCalenderView)rootView.findViewById(R.id.myCalenderView1);	
		// onClick handles only the title and the two arrows.
		rootView.findViewById(R.id.iv_previous).setOnClickListener(this);
		rootView.findViewById(R.id.iv_next).setOnClickListener(this);
		rootView.findViewById(R.id.btn_left).setOnClickListener(this);
		rootView.findViewById(R.id.btn_right).setOnClickListener(this);
		dateTitle=(TextView)rootView.findViewById(R.id.tv_title);
		dateTitle.setOnClickListener(this);
	}

	private void init(){
		setCalTitle();
		myCalenderView1.setOnItemClickListener(this);
		myCalenderView1.setViewFactory(this);
	}
	private void setCalTitle() {
		// %02d pads the month, so month 3 becomes 03月 after the year and 年.
		dateTitle.setText(new StringBuilder(String.valueOf(myCalenderView1.getYear())).append("年")
				.append(String.format("%02d月", myCalenderView1.getMonth())).toString());
	}
	
	private void reflashButtons(DateTime dateTime,Period po){}
	
	private void reflashRecordList(Period po){
		// Cleared on every call, so a null Period leaves the list empty.
		recordContainer.removeAllViews();
		if(po!=null){
			if(po.getStatus()!=1){
				po.getStatus();
			}
			po.getTemperature();
			po.getBaidai();
			po.getDrup();
			po.getNight();
		}
	}
	
	private View getRecordItemView(int icon,String text,JSONObject jo,boolean isNeedReloadData){
		View itemView=LayoutInflater.from(getActivity()).inflate(R.layout.list_item_common, null);
		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each tap submits the JSON object and flag captured when the row was built.
				submitOperation(jo,isNeedReloadData);
			}
		});
		return itemView;
	}
	
	
	private void submitOperation(JSONObject jo,boolean isNeedReloadData){
		HttpTaskLoader taskSubmiter=new HttpTaskLoader();
		taskSubmiter.setPeriodTask(getActivity(), jo, new HttpTaskLoader.TaskCallback() {
			@Override
			public void setResult(String result) {
				// The result string is not read; any callback triggers a calendar redraw.
				myCalenderView1.reflashCalendar();
			}
		});
		
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.tv_title:
				// Today is taken in the device's default time zone.
				DateTime today=DateTime.today(TimeZone.getDefault());
				myCalenderView1.jumpTo(today.getYear(), today.getMonth());
				setCalTitle();
				break;
			case R.id.iv_next:
				loadNextMonthData();
				myCalenderView1.nextMonth();
				setCalTitle();
				break;
			case R.id.iv_previous:
				loadPrevMonthData();
				myCalenderView1.pervMonth();
				setCalTitle();
				break;
		}
	}
	private void loadNextMonthData(){
		monthDataMap.clear();
	}
	private void loadPrevMonthData(){
		monthDataMap.clear();
		
	}
	
	private Period getCurrentSelectedPeriod(){
		// The selected date becomes the same key format and is looked up in the shared
		// Main.allPeriod, not in monthDataMap.
		String date=DateUtils.getJsonDate(myCalenderView1.getSelectedDate());
		return Main.allPeriod.get(date);
	}
	/* (non-Javadoc)
	 * @see com.evnotra.crazy.views.MyCalenderView.ItemClickListener#onItemClick(int, int, int, boolean)
	 */
	@Override
	public void onItemClick(int year, int month, int day, boolean isInCurrentMonth) {
		// Null when the map has no entry for this day; reflashRecordList then just clears the
		// list.
		Period po=monthDataMap.get(DateUtils.getJsonDate(year, month, day));
		
		
		reflashButtons(DateTime.forDateOnly(year, month, day), po);
		reflashRecordList(po);
	}

	/* (non-Javadoc)
	 * @see com.evnotra.crazy.views.MyCalenderView.ViewFactory#getCellView(android.content.Context, int, int, int, boolean)
	 */
	@Override
	public View getCellView(Context context, int year, int month, int day,boolean isInCurrentMonth) {
		View cellView=LayoutInflater.from(context).inflate(R.layout.calendar_items, null);
		TextView tv_date=(TextView)cellView.findViewById(R.id.tv_date);
		tv_date.setText(new StringBuilder(String.valueOf(day)).toString());
		// Days outside the shown month are drawn grey.
		if(!isInCurrentMonth)
			tv_date.setTextColor(context.getResources().getColor(R.color.calendar_tx_gary));
		return cellView;
	}
}
