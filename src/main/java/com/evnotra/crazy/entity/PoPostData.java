/*
 * Describes one post (floor) within a thread: author, body segments in message, flags stored as
 * ints, a user group and medals. The is… helpers turn the int flags into booleans by comparing
 * against 1, and hasHiddened reads one bit of status. classTitle is held only for display and is
 * reachable only through its setter and getter.
 */
package com.evnotra.crazy.entity;

import com.evnotra.crazy.utils.Tools;

import java.util.List;

public class PoPostData implements JsonTag {

	public static final long serialVersionUID = 1L;
	public int pid;
	public int fid;
	public String author;
	public int authorid;
	public String subject;// main
	@Deprecated
	public String dateline;
	public int timestamp;
	public List<PostMessage> message;// main
	public int status;
	public int floor;
	public int first;// 1表示楼主
	public int htmlon;
	public int bbcodeoff;
	public int smileyoff;
	public int useful;
	public int rewardfloor;
	public int my_useful;
	public UserGroup usergroup;
	public List<Medal> medal;
	public String field;
	//本地需要用的排重字段
	public int recommondReplyCount = 0;
	public String hat_avatar;
	public int is_puthat;
	public int favorite;
	public String getHat_avatar() {
		return hat_avatar;
	}

	public void setHat_avatar(String hat_avatar) {
		this.hat_avatar = hat_avatar;
	}
	/**
	 * Like the other flag helpers below, only the value 1 counts; 0, 2 or any other number reads
	 * as false.
	 */
	public boolean isPuthat() {
		return is_puthat == 1;
	}
	//代理字段,只用于显示
	private String classTitle;
	public void setClassTitle(String classTitle){
		this.classTitle = classTitle;
	}

	public String getClassTitle() {
		return classTitle;
	}

	public boolean isFirstFloor() {
		return first == 1;
	}

	public boolean isMyUseful() {
		return my_useful == 1;
	}

	public boolean isRewardFloor() {
		return rewardfloor == 1;
	}

	public boolean isFavorite() {
		return favorite == 1;
	}

	@Override
	public String toString() {
		return "PoPostData{" +
				"pid=" + pid +
				", fid=" + fid +
				", author='" + author + '\'' +
				", authorid=" + authorid +
				", subject='" + subject + '\'' +
				", dateline='" + dateline + '\'' +
				", timestamp=" + timestamp +
				", message=" + message +
				", status=" + status +
				", floor=" + floor +
				", first=" + first +
				", htmlon=" + htmlon +
				", bbcodeoff=" + bbcodeoff +
				", smileyoff=" + smileyoff +
				", useful=" + useful +
				", rewardfloor=" + rewardfloor +
				", my_useful=" + my_useful +
				", usergroup=" + usergroup +
				", medal=" + medal +
				", field='" + field + '\'' +
				", favorite=" + favorite +
				'}';
	}

	/**
	 * 判断是否隐藏贴(主要是用于判断审核失败)
	 */
	public boolean hasHiddened() {
		// Tests bit 11 of status through AppUtils.isBitSet; the other bits of status play no part
		// here.
		return Tools.isBitSet(status, 11);
	}
	
	/**
	 * One segment of a post body; message keeps these in list order. Non-static, so each instance
	 * is tied to an enclosing PoPostData.
	 */
	public class PostMessage implements JsonTag {
		private static final long serialVersionUID = 1L;
		public String type;
		public String content;
		public String url;
		public int tid;
		public int pid;
		public int enabled;
		public String btn_content;
		public int is_btn;
		
		public boolean isBtn(){
			// True only when is_btn is exactly 1.
			return is_btn == 1;
		}

		@Override
		public String toString() {
			return "PostMessage{" +
					"type='" + type + '\'' +
					", content='" + content + '\'' +
					", url='" + url + '\'' +
					", tid=" + tid +
					", pid=" + pid +
					", enabled=" + enabled +
					", btn_content='" + btn_content + '\'' +
					", is_btn=" + is_btn +
					'}';
		}
	}
	
	public class UserGroup  implements JsonTag{
		public int id;
		public String name;
		public int lv;
	}
	
	/**
	 * Static nested class, so a Medal can be built through its constructor without an enclosing
	 * PoPostData.
	 */
	public static class Medal  implements JsonTag{
		public static final int REDIRECT_TO_SONGZILINGMIAO = 4;
		public static final int REDIRECT_TO_SIGNIN = 5;
		public String name;// 里程碑
		public String bgcolor;// ff6b6b6b
		public String image;
		public String crazy_url;
		/**
		 * 跳转指令
		 * REDIRECT_TO_SONGZILINGMIAO 送子灵妙
		 * REDIRECT_TO_SIGNIN 签到
		 */
		public int crazy_redirect;
		
		/**
		 * Copies all five values as given; none is checked for null or range.
		 */
		public Medal(String name, String bgcolor, String image, String crazy_url,int crazy_redirect) {
			super();
			this.name = name;
			this.bgcolor = bgcolor;
			this.image = image;
			this.crazy_url = crazy_url;
			this.crazy_redirect = crazy_redirect;
		}

	}
}
