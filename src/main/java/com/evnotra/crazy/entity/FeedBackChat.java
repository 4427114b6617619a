/*
 * Holds one message of a feedback conversation (text, optional url, creation time in seconds, and
 * who sent it), with a formatter that turns the time into local date and time text.
 */
package com.evnotra.crazy.entity;

import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class FeedBackChat implements JsonTag {

	private static final long serialVersionUID = 1L;
	public String subject;
	public String url;
	public long createtime;
	public int isreply;

	//:1为客服回复，0为自己发
	public boolean isReplyChat(){
		// Only the exact value 1 counts as a reply; any other value is treated as the user's own
		// message.
		return isreply == 1;
	}

	@Override
	public String toString() {
		return "FeedBackChat [subject=" + subject + ", url=" + url + ", createtime=" + createtime + ", isReply="
				+ isreply + "]";
	}
	public String getReadableDateTime() {
		// createtime holds seconds, so it is scaled to milliseconds before being read in the
		// device's default time zone.
		DateTime dt = DateTime.forInstant(createtime*1000L, TimeZone.getDefault());
		return DateUtils.toDateString(dt) + " " + DateUtils.toTimeString(dt);
	}

	public FeedBackChat(String subject, String url, long createtime,int isreply) {
		this.subject = subject;
		this.url = url;
		this.createtime = createtime;
		this.isreply = isreply;
	}
	
	public FeedBackChat(){
		
	}
}
