/*
 * Concrete public-account message: a MessageItem that also holds the list of item messages and a
 * usertrack string, and serves as the IPubPackerMessage the packers fill. Parcelling appends an
 * item count after MessageItem's own fields, followed by the list only when the count is positive.
 * setParcel reads them back in that order, so an empty list leaves the constructor's empty list in
 * place. mUsertrack is not parcelled.
 */
package com.alibaba.mobileim.channel.message.pub;

import android.os.Parcel;

import com.alibaba.mobileim.channel.message.MessageItem;

import java.util.ArrayList;
import java.util.List;

public class PublicPlatMsg extends MessageItem implements IPubPackerMessage,
		IPublicPlatMsg {
	private List<IPublicPlatItemMsg> mList;
	private String mUsertrack;

	public PublicPlatMsg() {
		super();
		mList = new ArrayList<IPublicPlatItemMsg>();
	}

	public PublicPlatMsg(long msgId) {
		super(msgId);
		mList = new ArrayList<IPublicPlatItemMsg>();
	}

	@Override
	public List<IPublicPlatItemMsg> getPubMessages() {
		return mList;
	}

	@Override
	public void setPubItems(List<IPublicPlatItemMsg> list) {
		// Keeps the given list itself, so later changes to that list show through getPubMessages.
		mList = list;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		if (mList != null && mList.size() > 0) {
			dest.writeInt(mList.size());
			dest.writeList(mList);
		} else {
			dest.writeInt(0);
		}

	}

	@Override
	protected void setParcel(Parcel source) {
		super.setParcel(source);
		int count = source.readInt();
		if (count > 0) {
			// the app class loader is needed to resolve the item classes
			mList = source.readArrayList(PublicPlatMsg.class.getClassLoader());
		}
	}

	@Override
	public void setUsertrack(String usertrack) {
		mUsertrack = usertrack;
	}

	@Override
	public String getUsertrack() {
		return mUsertrack;
	}

}
