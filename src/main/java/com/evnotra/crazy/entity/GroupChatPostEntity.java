/*
 * Holds a count and a list of post rows. Each ListBean carries post fields, a nested forum-name
 * object, and group-chat members and recent messages. Those two nested row types also serve as
 * list element types in FeedFlowEntity1.Content.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class GroupChatPostEntity implements JsonTag {

	/**
	 * message : 0
	 * fid : 62
	 * status_code : 100
	 * attachment : 0
	 * tid : 325153
	 * views : 3814
	 * replies : 127
	 * displayorder : 0
	 * field : 3
	 * digest : 0
	 * fname : {"name":"备孕圈子","fid":62,"modnewpostsbfw":null}
	 * posttableid : 0
	 * special : 1
	 */

	private int count;
	/**
	 * Null until set; getList returns it without any null check.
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
		public String message;
		public int fid;
		public int status_code;
		public String share_link;
		public int attachment;
		public int tid;
		public int uid;
		public int authorid;
		public int views;
		public String avatar;

		public String title;
		public int replies;
		public int displayorder;
		public String field;
		public int digest;
		public FnameBean fname;
		public String subject;
		public int posttableid;
		public int special;
		public int is_useful;
		public int pid;
		public int is_puthat;  //置顶 1：是

		public List<String> img;
		public int useful;
		public int create_time;
		public String author;
		public String hat_avatar;
		public String jump_link;
		//圈子相关
		public List<ImGroupUserListBean> im_group_user_list;
		public String conversation_id;
		public int user_count;
		public List<ImGroupMsgListBean> im_group_msg_list;

		public boolean isPuthat() {
			// Only 1 means pinned.
			return is_puthat == 1;
		}

		public boolean isVotePost() {
			// Checks special alone, while FeedFlowEntity1.Content.isVotePost also requires the
			// thread type; the same post can therefore get different answers from the two classes.
			return special == 1;
		}

		public static class FnameBean {
			/**
			 * name : 备孕圈子
			 * fid : 62
			 * modnewpostsbfw : null
			 */

			public String name;
			public int fid;
			public int modnewpostsbfw;
		}

		public static class ImGroupUserListBean {
			public int uid;
			public String nick_name;
			public String avatar;
		}

		public static class ImGroupMsgListBean {
			public String nick_name;
			public int uid;
			public String avatar;
			public String msg_text;
		}
	}

}
