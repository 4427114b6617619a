/*
 * A serializable holder for a forum theme choice: section fid, type id, sort id and display name.
 * It has getters and setters, and a check for one particular section and type pair.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class CommunityPoTheme implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Public, static and non-final, so isHysgTpye compares against whatever value it holds at the
	 * time of the call.
	 */
	public static int TYPE_ID_HWSG = 640;
	/**
	 * No constructor sets this field, so it stays 0 until setTypeid is called.
	 */
	public int typeid;
	public int fid; //版块fid
	public String name;
	public int sortid = 0;

	public CommunityPoTheme() {
		super();
	}

	public CommunityPoTheme(int fid, String name) {
		super();
		this.fid = fid;
		this.name = name;
	}

	public CommunityPoTheme(int fid, int sortid, String name) {
		super();
		this.fid = fid;
		this.sortid = sortid;
		this.name = name;
	}

	public int getFid() {
		return fid;
	}

	public String getName() {
		return name;
	}

	public int getSortid() {
		return sortid;
	}

	public int getTypeid() {
		return typeid;
	}

	/**
	 * True only when fid is 1929 and typeid equals TYPE_ID_HWSG. With the default typeid of 0, it
	 * is false.
	 */
	public boolean isHysgTpye() {
		return fid == 1929 && typeid == TYPE_ID_HWSG;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSortid(int sortid) {
		this.sortid = sortid;
	}

	public void setTypeid(int typeid) {
		this.typeid = typeid;
	}

	@NonNull
	@Override
	public String toString() {
		return "CommunityPoTheme [typeid=" + typeid + ", fid=" + fid + ", name=" + name + ", sortid=" + sortid + "]";
	}

}
