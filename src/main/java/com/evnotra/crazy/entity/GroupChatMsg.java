/*
 * Holds a count and a list of chat message rows. Each row keeps its extra attributes as raw JSON
 * text in msg_attrs. getPostFromAttrs parses that text into a String-to-String map with a Gson
 * TypeToken and passes the map to AVIMPostMessage.getPostFromAttrMap to build a MyPost. The
 * parsing runs again on every call; nothing is cached.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.Nullable;

import app.util.JsonUtils;
import com.evnotra.crazy.ui.im.message.AVIMPostMessage;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class GroupChatMsg implements JsonTag {

	/**
	 * id : 29175
	 * conversation_id : 5b63e99f1121b
	 * msg : 测试
	 * create_time : 1533024639000
	 * msg_id : 5b63e99f-9736-11e8-bc82-e6924ca2d41b
	 * msg_type : 0
	 */

	private int count;
	/**
	 * Null until setList runs; unlike GroupChatDeleteMarks, getList does not replace null with an
	 * empty list.
	 */
	private List<ListBean> list;

	public int getCount() {
		return count;
	}

	public List<ListBean> getList() {
		return list;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public static class ListBean {
		private int id;
		private String conversation_id;
		private String nick_name;
		private int uid;
		private String avatar;
		private String msg;
		private long create_time;
		private String msg_id;
		private int msg_type;
		private String msg_attrs; //{"tid":"120933","fid":62,"pid":0,"type":1,"posttableid":0}	非必填
		//解析得到如下属性{
		// 	posting_type 根据这个字段来判断帖子状态，如果有此字段值，取值：
		// 			sensitive_word_fail 敏感词
		// 			ad pass  （还是加上广告标签）
		// 			default_group 默认群组 （标题区别灰色）
		// 			分组正常（非默认群组，默认走基础逻辑，标题高亮，标点金）。
		//  tid 帖子tid
		//  fid 版块fid
		//  pid，
		//  title 标题。
		// }

		@Nullable
		public String getMsg_attrs() {
			// Returns the raw JSON text; getPostFromAttrs gives the parsed view.
			return msg_attrs;
		}

		@Nullable
		public MyPost getPostFromAttrs() {
			// The TypeToken keeps the generic Map<String, String> type at runtime, and the result
			// is then cast to a raw Map. Gson reads a JSON number into a String value as its text,
			// so an attribute such as "fid":62 arrives as "62". A null or malformed msg_attrs goes
			// to JsonUtils.fromJsonType unchanged, so what happens then depends on that helper.
			return AVIMPostMessage
					.getPostFromAttrMap(
							(Map) JsonUtils.fromJsonType(msg_attrs, new TypeToken<Map<String, String>>() {}
									.getType()));
		}

		public String getAvatar() {
			return avatar;
		}

		public String getConversation_id() {
			return conversation_id;
		}

		public long getCreate_time() {
			return create_time;
		}

		public int getId() {
			return id;
		}

		public String getMsg() {
			return msg;
		}

		public String getMsg_id() {
			return msg_id;
		}

		public int getMsg_type() {
			return msg_type;
		}

		public String getNick_name() {
			return nick_name;
		}

		public int getUid() {
			return uid;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setConversation_id(String conversation_id) {
			this.conversation_id = conversation_id;
		}

		public void setCreate_time(long create_time) {
			this.create_time = create_time;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public void setMsg_attrs(String msg_attrs) {
			this.msg_attrs = msg_attrs;
		}

		public void setMsg_id(String msg_id) {
			this.msg_id = msg_id;
		}

		public void setMsg_type(int msg_type) {
			this.msg_type = msg_type;
		}

		public void setNick_name(String nick_name) {
			this.nick_name = nick_name;
		}

		public void setUid(int uid) {
			this.uid = uid;
		}
	}
}
