/*
 * Fetches item details for one goods id in the background. doInBackground appends the id to a
 * fixed item URL, lets the shared static matcher turn that into a query URL, performs an HTTP GET
 * and parses the JSON reply into a GoodsDetailInfo. On the main thread, onPostExecute stores a
 * non-null result in the caller's map under the same id. It always notifies the listener, passing
 * null on any failure.
 */
package com.alibaba.mobileim.kit.chat.task;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.alibaba.mobileim.channel.HttpChannel;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.gingko.model.goods.GoodsDetailInfo;
import com.alibaba.mobileim.utility.UserContext;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncLoadTaobaoGoodsFocusTask extends AsyncTask<String, Void, GoodsDetailInfo> {
	
	private static final String TAG = "AsyncLoadTaobaoGoodsFocusTask";
	/**
	 * A single matcher is shared by all tasks; its init is synchronized and returns early once
	 * done, so the rule file is parsed only once.
	 */
	public static final TaobaoItemUrlMatch mMatcher = new TaobaoItemUrlMatch();
	private Map<String, GoodsDetailInfo> goodsFocusMap;
	private OnGoodsRefreshListener refreshListener;
	private UserContext mUserContext;
	/**
	 * Written in doInBackground and used as the map key in onPostExecute.
	 */
	private String mGoodsId;
	
	public AsyncLoadTaobaoGoodsFocusTask(UserContext userContext, Map<String, GoodsDetailInfo> focusMap, OnGoodsRefreshListener listener) {
		mUserContext = userContext;
		goodsFocusMap = focusMap;
		refreshListener = listener;
	}

	@Override
	protected GoodsDetailInfo doInBackground(String... params) {
		// Rules must be loaded before matching, because matchItemUrl returns null while the rule
		// list is empty.
		mMatcher.init();
		if (params != null && params.length == 1) {
			mGoodsId = params[0];
			String url = TaobaoItemUrlMatch.DUMY_ITEM_URL + mGoodsId;
			// Becomes null when no rule matches or no rules loaded, and that null is passed
			// straight to queryGoodsDetail.
			url = mMatcher.matchItemUrl(mUserContext, url);
			GoodsDetailInfo detailInfo = queryGoodsDetail(url);
			if (detailInfo != null) {
				detailInfo.setGoodsId(mGoodsId);
			}
			return detailInfo;
		}
		return null;
	}
	
	/**
	 * Returns null for an empty response, a non-zero status, or malformed JSON. It also returns
	 * null when a required field is missing, because getString and getInt throw JSONException.
	 * online defaults to 1 when absent, and the two category ids are set only when present.
	 */
	private GoodsDetailInfo queryGoodsDetail(String url) {
		GoodsDetailInfo detailInfo = new GoodsDetailInfo();
		String response = HttpChannel.getInstance().simpleHttpGetRequest(url);
		if (TextUtils.isEmpty(response)) {
			WxLog.i(TAG, "get goods info fail url:" + url);			
			return null;
		}
		try {
			JSONObject obj = new JSONObject(response);
			int status = obj.getInt("status");
			if (status == 0) {
				detailInfo.setPicUrl(obj.getString("picUrl"));
				detailInfo.setName(obj.getString("name"));
				if (obj.has("online")) {
					detailInfo.setOnline(obj.getInt("online"));
				} else {
					//未返回该字段时默认置为上线状态
					detailInfo.setOnline(1);
				}
				
				detailInfo.setPostFeeAsString(obj.getString("postFeeAsString"));
				detailInfo.setPricingAsString(obj.getString("pricingAsString"));
				detailInfo.setPriceAsString(obj.getString("priceAsString"));
				detailInfo.setSalesCount(obj.getInt("salesCount"));
				if (obj.has("cateId")) {
					detailInfo.setCategory(obj.getInt("cateId"));
				}
				if (obj.has("subCateId")) {
					detailInfo.setLeafCategory(obj.getInt("subCateId"));
				}
			} else {
				return null;
			}
		} catch (JSONException e) {
			return null;
		}
		return detailInfo;
	}
	
	@Override
	protected void onPostExecute(GoodsDetailInfo result) {
		if (result != null) {
			// A null result is never stored in the map.
			goodsFocusMap.put(mGoodsId, result);
		}
		if (refreshListener != null) {
			refreshListener.refresh(result);
		}
		super.onPostExecute(result);
	}

	/**
	 * Receives the result on the main thread, or null when the lookup failed.
	 */
	public interface OnGoodsRefreshListener {
		public void refresh(GoodsDetailInfo detailInfo);
	}
}
