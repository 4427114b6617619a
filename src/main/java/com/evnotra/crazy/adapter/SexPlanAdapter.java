/*
 * Shows one row per day of sex plans, describing that day's best plan with a relative date label
 * and a status icon. The constructor copies the map's values into a list in the TreeMap's key
 * order and fixes today once. Labels and expiry are therefore judged against the date the adapter
 * was built. getView fills the row, and getDateStr builds the date label from the plan timestamp.
 */
package com.evnotra.crazy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DaySexPlans;
import com.evnotra.crazy.entity.SexPlan;
import util.DateUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.TreeMap;

public class SexPlanAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<DaySexPlans> daySexPlansList;

	private DateTime today;

	public SexPlanAdapter(Context context, TreeMap<String, DaySexPlans> daySexPlansMap) {
		this.context = context;
		daySexPlansList = new ArrayList<>();
		// Rows read from this copied list, so later changes to the map are not seen.
		daySexPlansList.addAll(daySexPlansMap.values());
		today = DateUtils.getToday();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DaySexPlans daySexPlans = daySexPlansList.get(position);
		// Only the best plan's description and time are shown; other plans for the day appear only
		// as the arrow icon.
		SexPlan firstPlan = daySexPlans.getBestPlan();

		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.l_item_luck_pregnancy, parent, false);

		TextView tvContent = (TextView) ViewUtils.findView(convertView, R.id.tv_luck_pregnancy_content);
		tvContent.setText(firstPlan.description);

		// 计划时间
		TextView tvDatetime = (TextView) ViewUtils.findView(convertView, R.id.tv_luck_pregnancy_datetime);

		String date = getDateStr(firstPlan);
		DateTime dateTime = DateUtils.toDateTime(DateUtils.convertTimestamp(firstPlan.planTimestamp));

		// A plan dated before today is grayed in both texts; one dated today or later keeps the
		// highlight colors.
		boolean isExpired = dateTime.lt(today);
		if (isExpired) {
			// 过期了
			tvDatetime.setTextColor(Color.parseColor("#999999"));
			tvContent.setTextColor(Color.parseColor("#999999"));
		} else {
			tvDatetime.setTextColor(Color.parseColor("#FF5A83"));
			tvContent.setTextColor(Color.parseColor("#666666"));
		}
		tvDatetime.setText(date);

		// 已做
		boolean isDone = daySexPlans.isHasDone();
		// 多个计划
		boolean isMutilPlan = daySexPlans.hasMutilPlan();
		ImageView imageViewStatus = (ImageView) ViewUtils.findView(convertView, R.id.iv_luck_pregnancy_status);
		// Done takes precedence over having several plans; with neither, resource 0 is passed so
		// no status icon is set.
		int pic = isDone ?
				R.drawable.home_todolist_icon_done
				: (isMutilPlan ? R.drawable.home_todolist_arrow : 0);
		imageViewStatus.setImageResource(pic);
		return convertView;
	}

	/**
	 * 获取日期
	 */
	private String getDateStr(SexPlan sexPlan) {
		String time = "";
		if (!sexPlan.isOnlyDatePart) {
			time = DateUtils.formatTime(sexPlan.planTimestamp);
		}
		DateTime selectedDate = DateUtils.toDateTime(DateUtils.convertTimestamp(sexPlan.planTimestamp));
		String date;
		// Offsets from today between -2 and 2 get word labels, from the day before yesterday to
		// the day after tomorrow; a plan two days ahead gives 2 and "后天", while 3 falls to the
		// formatted day.
		switch (today.numDaysFrom(selectedDate)) {
			case -2:
				date = "前天";
				break;
			case -1:
				date = "昨天";
				break;
			case 0:
				date = "今天";
				break;
			case 1:
				date = "明天";
				break;
			case 2:
				date = "后天";
				break;
			default:
				date = DateUtils.formatDay(DateUtils.convertTimestamp(sexPlan.planTimestamp));
				break;
		}
		// When isOnlyDatePart is set, time stays empty and the label ends in a single space.
		return date + " " + time;
	}

	@Override
	public int getCount() {
		return daySexPlansList.size();
	}

	@Override
	public DaySexPlans getItem(int position) {
		return daySexPlansList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
