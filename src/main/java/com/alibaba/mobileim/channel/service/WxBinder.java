/*
 * Records one bound app's id, its account and channel listener, and the message collection types
 * it has marked hot.
 */
package com.alibaba.mobileim.channel.service;

import java.util.ArrayList;
import java.util.List;

public class WxBinder {
	
	private IChannelListener mChannelListener;
	private int mAppId;
	private List<Integer> mHotOfMsgCollectionType = new ArrayList<Integer>(5);
	private String mLaccount;

	public WxBinder(int appid, String laccount, IChannelListener listener) {
		this.mAppId = appid;
		this.mChannelListener = listener;
		this.mLaccount = laccount;
	}

	public void setChannelListener(IChannelListener listener) {
		this.mChannelListener = listener;
	}
	
	public int getAppId() {
		return mAppId;
	}

	public boolean isHot(int collectionType){
		return mHotOfMsgCollectionType.contains(collectionType);
	}
	
	/**
	 * Adding does not check for duplicates and removal drops only one occurrence, so a type set
	 * hot twice stays hot after one false call. Integer.valueOf selects remove(Object) rather than
	 * remove(index).
	 */
	public void setHot(int collectionType, boolean isHot){
		if(isHot)
			mHotOfMsgCollectionType.add(collectionType);
		else
			mHotOfMsgCollectionType.remove(Integer.valueOf(collectionType));
	}
	
	public IChannelListener getChannelListener() {
		return mChannelListener;
	}
	
	public String getLaccount() {
		return mLaccount;
	}
	
	public void setLaccount(String laccount) {
		mLaccount = laccount;
	}
}
