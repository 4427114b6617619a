/*
 * Activity post fields, with a check that compares the expiration day against today.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import util.DateUtils;

import hirondelle.date4j.DateTime;

public class PostActivity implements JsonTag {

	private static final long serialVersionUID = 1L;
	public int tid;
	public int uid;
	public int aid;
	public String attachurl; //图片外链
	public int cost;  //花费
	public long starttimefrom; //开始时间
	public long starttimeto; //结束时间
	public String place;  //地点
	public String classname;
	public int gender;
	public int number; //总人数
	public int applynumber; //已参加人数
	public int expiration; //截止时间
	public int credit;
	
	public boolean isActivityExpired(){
		// An expiration of 0 means there is no deadline.
		if (expiration == 0){
			return false;
		}
		DateTime nowDate = DateUtils.today();
		// Counts whole days from the expiration day to today, so an activity is expired only from
		// the day after: expiring today gives 0 (not expired), and expiring yesterday gives 1.
		int betweenDay = DateUtils.fromSecondsLocal(expiration).numDaysFrom(nowDate);
		return betweenDay > 0 ? true : false;
	}

	@NonNull
	@Override
	public String toString() {
		return "PostActivity [tid=" + tid + ", uid=" + uid + ", aid=" + aid + ", attachurl=" + attachurl + ", cost=" + cost + ", starttimefrom=" + starttimefrom + ", " +
				"starttimeto=" + starttimeto + ", place=" + place + ", classname=" + classname + ", gender=" + gender + ", number=" + number + ", applynumber=" +
				applynumber + ", expiration=" + expiration + ", credit=" + credit + "]";
	}
}
