package com.evnotra.crazy.entity;

import app.util.JsonUtils;
import app.util.JsonUtil;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TodoEx implements Serializable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	public static final long serialVersionUID = 1L;
	public static final String TODO_APP = "app";
	/**
	 * The wire value "class" selects the book branch in fromJson, which reads classid, subject,
	 * title, content and pic.
	 */
	public static final String TODO_BOOK = "class";
	public static final String TODO_VIDEO = "video";
	public static final String TODO_WEB = "web";
	public static final String TODO_FOLATE = "folate";
	public static final String TODO_PACKAGE = "package";
	public static final String TODO_PREGNANCY = "huaiyun";
	// 绑定老公
	public static final String TODO_BIND_HUSBAND = "bind_mitao_husband";
	public static final String TODO_SILIAN = "silian";

	public String	app_name;
	public int		classid;
	public String	content;
	public String	download;
	public String	id;
	public int		last_lottery;
	public String	pic;
	public String	subject;
	public String	title;
	public String	type;
	public String	url;
	/**
	 * Filled from the JSON key "description", not "desc".
	 */
	public String	desc;   // 描述

	public String	mid;        // 视频id
	public long		begin_time; // 开始时间戳
	public long		end_time;   // 结束时间戳
	public int		invisible;

	/**
	 * 申请时间戳
	 */
	public long apply_time;

	/**
	 * These four fields are set only for type silian. Each stays null when its key is missing from
	 * "other".
	 */
	public SiLiAn normal;
	public SiLiAn pregnancy;
	public SiLiAn stage1;
	public SiLiAn stage2;

	/**
	 * Built by JsonUtils.fromJson from the text of a sub-object. toString prints all five fields.
	 */
	public static class SiLiAn implements JsonTag {
		public int id;
		public String icon;
		public String title;
		public String subtitle;
		public String url;

		@Override
		public String toString() {
			return "SiLiAn{" +
					"id=" + id +
					", icon='" + icon + '\'' +
					", title='" + title + '\'' +
					", subtitle='" + subtitle + '\'' +
					", url='" + url + '\'' +
					'}';
		}
	}

	/**
	 * Each predicate calls equals on the constant, so a null type yields false. Only six of the
	 * types have a predicate; huaiyun, bind_mitao_husband and silian have none.
	 */
	public boolean isAPPTodo() {
		return TODO_APP.equals(type);
	}

	public boolean isBookTodo() {
		return TODO_BOOK.equals(type);
	}

	public boolean isFolateTodo() {
		return TODO_FOLATE.equals(type);
	}

	public boolean isPackageTodo() {
		return TODO_PACKAGE.equals(type);
	}

	public boolean isVideoTodo() {
		return TODO_VIDEO.equals(type);
	}

	public boolean isWebTodo() {
		return TODO_WEB.equals(type);
	}

	/**
	 * Parses the text into a JSONObject first, so malformed JSON throws JSONException. The
	 * JSONObject overload declares no checked exception.
	 */
	public static TodoEx fromJson(String json) throws JSONException {
		JSONObject jsonobj = new JSONObject(json);
		return fromJson(jsonobj);
	}

	@Override
	public String toString() {
		return "TodoEx [id=" + id + ", type=" + type + ", desc=" + desc + ", download=" + download + "]class: subject=" + subject;
	}

	/**
	 * If "other" is absent or not an object, optJSONObject returns null. The item then keeps only
	 * the four top-level fields, and every type-specific field stays null or 0.
	 */
	public static TodoEx fromJson(JSONObject jsonobj) {
		TodoEx item = new TodoEx();
		item.id = JsonUtil.getString(jsonobj, "id");
		item.type = JsonUtil.getString(jsonobj, "type");
		item.desc = JsonUtil.getString(jsonobj, "description");
		item.last_lottery = JsonUtil.getInt(jsonobj, "last_lottery");

		JSONObject other = jsonobj.optJSONObject("other");
		if (other != null) {
			// The branch is chosen by type, and an unknown or null type matches none. For example,
			// type "huaiyun" takes the web branch and reads mid, title, url, invisible, begin_time
			// and end_time.
			if (TODO_BOOK.equals(item.type)) {
				item.classid = JsonUtil.getInt(other, "classid");
				item.subject = JsonUtil.getString(other, "subject");
				item.title = JsonUtil.getString(other, "title");
				item.content = JsonUtil.getString(other, "content");
				item.pic = JsonUtil.getString(other, "pic");
			} else if (TODO_APP.equals(item.type)) {
				item.download = JsonUtil.getString(other, "download");
				item.app_name = JsonUtil.getString(other, "app_name");
			} else if (TODO_WEB.equals(item.type) || TODO_PREGNANCY.equals(item.type)) {
				item.mid = JsonUtil.getString(other, "mid");
				item.title = JsonUtil.getString(other, "title");
				item.url = JsonUtil.getString(other, "url");
				item.invisible = JsonUtil.getInt(other, "invisible");
				item.begin_time = JsonUtil.optLong(other, "begin_time");
				item.end_time = JsonUtil.optLong(other, "end_time");
			} else if (TODO_VIDEO.equals(item.type)) {
				item.mid = JsonUtil.getString(other, "mid");
				item.title = JsonUtil.getString(other, "title");
				item.url = JsonUtil.getString(other, "url");
				item.invisible = JsonUtil.getInt(other, "invisible");
				item.begin_time = JsonUtil.optLong(other, "begin_time");
				item.end_time = JsonUtil.optLong(other, "end_time");
			} else if (TODO_FOLATE.equals(item.type) || TODO_PACKAGE.equals(item.type)) {
				item.mid = JsonUtil.getString(other, "mid");
				item.title = JsonUtil.getString(other, "title");
				item.url = JsonUtil.getString(other, "url");
				item.invisible = JsonUtil.getInt(other, "invisible");
				item.begin_time = JsonUtil.optLong(other, "begin_time");
				item.end_time = JsonUtil.optLong(other, "end_time");
				item.apply_time = JsonUtil.optLong(other, "apply_time");
			} else if (TODO_BIND_HUSBAND.equals(item.type)) { // 绑定老公
				item.title = JsonUtil.getString(other, "title");
				item.apply_time = JsonUtil.optLong(other, "apply_time");
			} else if (TODO_SILIAN.equals(item.type)) {
				// Each sub-object is optional. A present sub-object is turned back into a string
				// and parsed into a SiLiAn.
				JSONObject normal = other.optJSONObject("normal");
				JSONObject pregnancy = other.optJSONObject("pregnancy");
				JSONObject stage1 = other.optJSONObject("stage1");
				JSONObject stage2 = other.optJSONObject("stage2");
				if (normal != null)
					item.normal = JsonUtils.fromJson(normal.toString(), SiLiAn.class);
				if (pregnancy != null)
					item.pregnancy = JsonUtils.fromJson(pregnancy.toString(), SiLiAn.class);
				if (stage1 != null)
					item.stage1 = JsonUtils.fromJson(stage1.toString(), SiLiAn.class);
				if (stage2 != null)
					item.stage2 = JsonUtils.fromJson(stage2.toString(), SiLiAn.class);
			}
		}
		return item;
	}

}
