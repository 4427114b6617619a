/*
 * Holds one page of 生物圈 detail threads: the page number, page size, total count, the raw JSON
 * array of threads and a parsed list of PoGroupDetail. Parsing is done by two static helpers that
 * read fields from JSON objects through JsonUtil and fill a new PoGroupDetail each. Neither helper
 * touches the instance fields, so a caller that parses data must store the result with
 * setDetailList itself.
 */
package com.evnotra.crazy.entity;

import app.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @description 生物圈详情的page
 */
public class PoGroupPage implements Serializable {

	private static final long serialVersionUID = 1L;

	private int page;
	private int limit;
	private int count;
	/**
	 * Raw thread array as received; detailList is kept separately and is not rebuilt from this
	 * when it changes.
	 */
	private JSONArray data;
	private ArrayList<PoGroupDetail> detailList;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public JSONArray getData() {
		return data;
	}

	public void setData(JSONArray data) {
		this.data = data;
	}

	public ArrayList<PoGroupDetail> getDetailList() {
		return detailList;
	}

	public void setDetailList(ArrayList<PoGroupDetail> detailList) {
		this.detailList = detailList;
	}
	/**
	 * 获取生物圈详情的list
	 * @param data
	 * @return
	 */
	public static ArrayList<PoGroupDetail> getGroupDetailList(JSONArray data)  {
		// A fresh list is returned on every call. It is empty when data is null or has no entries,
		// and never null.
		ArrayList<PoGroupDetail> groupDetailList = new ArrayList<PoGroupDetail>();
		if(data != null&& data.length()>0){
			for (int i = 0; i < data.length(); i++) {
				// Each array element is mapped field by field, so the list keeps the array's
				// order.
				JSONObject res1 = JsonUtil.getJSONObject(data, i);
				PoGroupDetail poGroupDetail = new PoGroupDetail();
				poGroupDetail.setTid(JsonUtil.getInt(res1, "tid"));
				poGroupDetail.setFid(JsonUtil.getInt(res1, "fid"));
				poGroupDetail.setTypeid(JsonUtil.getInt(res1, "typeid"));
				poGroupDetail.setSortid(JsonUtil.getInt(res1, "sortid"));
				poGroupDetail.setAuthor(JsonUtil.getString(res1, "author"));
				poGroupDetail.setAuthorid(JsonUtil.getInt(res1, "authorid"));
				poGroupDetail.setSubject(JsonUtil.getString(res1, "subject"));
				poGroupDetail.setDateline(JsonUtil.getString(res1, "dateline"));
				poGroupDetail.setLastpost(JsonUtil.getString(res1, "lastpost"));
				poGroupDetail.setViews(JsonUtil.getInt(res1, "views"));
				poGroupDetail.setReplies(JsonUtil.getInt(res1, "replies"));
				poGroupDetail.setSpecial(JsonUtil.getInt(res1, "special"));
				poGroupDetail.setDigest(JsonUtil.getInt(res1, "digest"));
				poGroupDetail.setFname(JsonUtil.optString(res1, "fname"));
				// The last three fields, attachment, price and displayorder, are filled only by
				// this list parser; getPOdetail does not set them.
				poGroupDetail.setAttachment(JsonUtil.getInt(res1, "attachment"));
				poGroupDetail.setPrice(JsonUtil.getInt(res1, "price"));
				poGroupDetail.setDisplayorder(JsonUtil.getInt(res1, "displayorder"));
				groupDetailList.add(poGroupDetail);
			}
		}
		return groupDetailList;
	}
	
	/**
	 * 
	 * @description 解析出生物圈的 帖子详情
	 * @param res1
	 * @return
	 */
	public static PoGroupDetail getPOdetail(JSONObject res1)  {
		// Maps a single thread object the same way as the list parser, but sets only the fields
		// from tid through fname.
		PoGroupDetail poGroupDetail = new PoGroupDetail();
		
		poGroupDetail.setTid(JsonUtil.getInt(res1, "tid"));
		poGroupDetail.setFid(JsonUtil.getInt(res1, "fid"));
		poGroupDetail.setTypeid(JsonUtil.getInt(res1, "typeid"));
		poGroupDetail.setSortid(JsonUtil.getInt(res1, "sortid"));
		poGroupDetail.setAuthor(JsonUtil.getString(res1, "author"));		
		poGroupDetail.setAuthorid(JsonUtil.getInt(res1, "authorid"));
		poGroupDetail.setSubject(JsonUtil.getString(res1, "subject"));
		poGroupDetail.setDateline(JsonUtil.getString(res1, "dateline"));		
		poGroupDetail.setLastpost(JsonUtil.getString(res1, "lastpost"));
		poGroupDetail.setViews(JsonUtil.getInt(res1, "views"));
		poGroupDetail.setReplies(JsonUtil.getInt(res1, "replies"));
		poGroupDetail.setSpecial(JsonUtil.getInt(res1, "special"));
		poGroupDetail.setDigest(JsonUtil.getInt(res1, "digest"));
		poGroupDetail.setFname(JsonUtil.optString(res1, "fname"));
		
		return poGroupDetail;
	}

	/**
	 * Exposes the serialization version constant, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
