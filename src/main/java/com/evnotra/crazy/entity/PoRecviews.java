/*
 * Recently viewed entry with getters and setters; datetime holds epoch seconds as an int.
 */
package com.evnotra.crazy.entity;

import util.DateUtils;

/**
 * 最近浏览记录
 * 
 */
public class PoRecviews implements JsonTag {

	private int datetime;
	private int dev;
	private int fid;
	private String fname;
	private String subject;
	private int tid;

	public int getDatetime() {
		return datetime;
	}

	public int getDev() {
		return dev;
	}

	public int getFid() {
		return fid;
	}

	public String getFname() {
		return fname;
	}
	
	public String getFormatedDate() {
		// A value of 0 or less means no time is set, so the method returns an empty string instead
		// of a formatted date.
		if (datetime > 0){
			return DateUtils.formatDateTime(DateUtils.fromSecondsLocal(datetime));
		}
		return "";
	}
	
	public String getSubject() {
		return subject;
	}

	public int getTid() {
		return tid;
	}

	public void setDatetime(int datetime) {
		this.datetime = datetime;
	}

	public void setDev(int dev) {
		this.dev = dev;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}
}
