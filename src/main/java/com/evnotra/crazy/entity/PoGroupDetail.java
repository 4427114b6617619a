package com.evnotra.crazy.entity;

import java.io.Serializable;

/** One post of a circle's post list, as PoGroupPage reads it from the server's JSON. */
public class PoGroupDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private int tid;
	private int fid;
	private int typeid;
	private int sortid;
	private String author;
	private int authorid;
	private String subject;
	private String dateline;
	private String lastpost;
	private int views;
	private int replies;
	private int special;
	private int digest;
	private String fname;
	private int attachment;
	private int price;
	private int displayorder;

	public int getTid() {
		return tid;
	}

	public void setTid(int tid) {
		this.tid = tid;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

	public void setSortid(int sortid) {
		this.sortid = sortid;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getAuthorid() {
		return authorid;
	}

	public void setAuthorid(int authorid) {
		this.authorid = authorid;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public void setDateline(String dateline) {
		this.dateline = dateline;
	}

	public String getLastpost() {
		return lastpost;
	}

	public void setLastpost(String lastpost) {
		this.lastpost = lastpost;
	}

	public int getViews() {
		return views;
	}

	public void setViews(int views) {
		this.views = views;
	}

	public int getReplies() {
		return replies;
	}

	public void setReplies(int replies) {
		this.replies = replies;
	}

	public int getSpecial() {
		return special;
	}

	public void setSpecial(int special) {
		this.special = special;
	}

	public int getDigest() {
		return digest;
	}

	public void setDigest(int digest) {
		this.digest = digest;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public int getAttachment() {
		return attachment;
	}

	public void setAttachment(int attachment) {
		this.attachment = attachment;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getDisplayorder() {
		return displayorder;
	}

	public void setDisplayorder(int displayorder) {
		this.displayorder = displayorder;
	}
}
