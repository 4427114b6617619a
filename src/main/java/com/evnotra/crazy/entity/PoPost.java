/*
 * A data holder for a forum thread as delivered in JSON: header fields, the page of post entries
 * in data, an optional best answer, recommended posts, an activity and keyword links. Only
 * isInCheckStatus derives anything; every other field is read directly.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class PoPost implements JsonTag {
	/**
	 * 1 << 2 equals 4, a single-bit mask for the status flags.
	 */
	public static final int STATUS_QIANGLOU = 1 << 2;

	public static final long serialVersionUID = 1L;

	public int fid;
	public String fname;
	public int typeid;
	public int sortid;
	public int price;
	public String author;
	public int authorid;
	public int views;
	public int replies;
	public int special;//是否悬赏
	public String subject;
	public int status;
	public int page;
	public int limit;
	public int count;
	public int favorite;
	public int displayorder;
	public boolean is_special;
	public List<PoPostData> data;
	public PostBest best;
	public List<PoPostData> recommend;
	public PostActivity activity;
	public int voted;
	public int stopfloor;
	/**
	 * Boxed Long rather than long, so these stay null when the value is absent instead of reading
	 * as 0.
	 */
	public Long starttimefrom;
	public Long starttimeto;
	public String rewardfloor;
	public List<KeyWord> keywords;

	public boolean isInCheckStatus() {
		// True only when displayorder is exactly -2; every other value, including other negatives,
		// counts as not in check status.
		return displayorder == -2;
	}

	@Override
	public String toString() {
		return "PoPost{" +
				"fid=" + fid +
				", fname='" + fname + '\'' +
				", typeid=" + typeid +
				", sortid=" + sortid +
				", price=" + price +
				", author='" + author + '\'' +
				", authorid=" + authorid +
				", views=" + views +
				", replies=" + replies +
				", special=" + special +
				", subject='" + subject + '\'' +
				", status=" + status +
				", page=" + page +
				", limit=" + limit +
				", count=" + count +
				", favorite=" + favorite +
				", displayorder=" + displayorder +
				", is_special=" + is_special +
				", data=" + data +
				", best=" + best +
				", activity=" + activity +
				", voted=" + voted +
				", stopfloor=" + stopfloor +
				", starttimefrom=" + starttimefrom +
				", starttimeto=" + starttimeto +
				", rewardfloor='" + rewardfloor + '\'' +
				", keywords=" + keywords +
				'}';
	}

	/**
	 * The constants name the two values of type; since type defaults to 0, a keyword whose type
	 * was never set equals TYPE_POST.
	 */
	public static class KeyWord implements JsonTag{
		public static final int TYPE_POST = 0;
		public static final int TYPE_URL = 1;
		public String id;
		public int type;
		public String url;
		public int tid;
		public String keyword;


	}

	/**
	 * Non-static inner class, so each instance belongs to an enclosing PoPost; message reuses
	 * PoPostData.PostMessage segments, and dateline is deprecated next to the int timestamp.
	 */
	public class PostBest implements JsonTag{
		private static final long serialVersionUID = 1L;
		public int pid;
		public int fid;
		public String subject;
		public String author;
		public int authorid;
		public int useful;
		public List<PoPostData.PostMessage> message;
		@Deprecated public String dateline;
		public int timestamp;

		@Override
		public String toString() {
			return "PostBest{" +
					"pid=" + pid +
					", fid=" + fid +
					", subject='" + subject + '\'' +
					", message=" + message +
					", author='" + author + '\'' +
					", authorid=" + authorid +
					", dateline='" + dateline + '\'' +
					", useful=" + useful +
					", timestamp=" + timestamp +
					'}';
		}
	}
}
