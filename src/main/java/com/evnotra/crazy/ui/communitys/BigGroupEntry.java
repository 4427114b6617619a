/*
 * Holds one top-level community group as parsed from JSON, with its sub-groups, counts and names,
 * and ranks such entries for display. SortComparator captures three flags and compares two entries
 * by the index getSortIndex returns for those flags. Only the five group ids named in the switches
 * get a rank; every other id ties at the bottom. getFname swaps in a fixed label for one group id,
 * so callers see that label whatever name was set.
 */
package com.evnotra.crazy.ui.communitys;

import com.evnotra.crazy.entity.JsonTag;

import java.util.Comparator;
import java.util.List;

public class BigGroupEntry implements JsonTag {

	/**
	 * Known group ids matched against fid. GROUP_ID_YCQQ and GROUP_ID_SGPD appear in no ranking
	 * below, so they sort with unlisted groups.
	 */
	public static final int GROUP_ID_YCQQ = 1925;
	public static final int GROUP_ID_YLBY = 1924;
	public static final int GROUP_ID_KXYE = 2163;
	public static final int GROUP_ID_YQJL = 2147;
	public static final int GROUP_ID_SGPD = 1929;
	public static final int GROUP_ID_HHSH = 2203;
	public static final int GROUP_ID_YSBY = 2322;


	private int fid;
	private String fname; //中文名称
	private int gid;
	private int member_count;
	private int thread_count;
	private List<GroupEntry> groups;
	private String id;
	private String url;
	private String gname;


	public List<GroupEntry> getGroups() {
		return groups;
	}

	public void setGroups(List<GroupEntry> groups) {
		this.groups = groups;
	}

	public int getFid() {
		return fid;
	}

	public void setFid(int fid) {
		this.fid = fid;
	}

	public String getFname() {
		// Overwrites the field, not just the return value, so the fixed label stays even if fid
		// later changes.
		if (fid == GROUP_ID_YQJL){
			fname = "孕期交流";
		}
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public int getGid() {
		return gid;
	}

	public void setGid(int gid) {
		this.gid = gid;
	}

	public int getMember_count() {
		return member_count;
	}

	public void setMember_count(int member_count) {
		this.member_count = member_count;
	}

	public int getThread_count() {
		return thread_count;
	}

	public void setThread_count(int thread_count) {
		this.thread_count = thread_count;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getGname() {
		return gname;
	}

	public void setGname(String gname) {
		this.gname = gname;
	}

	// Lower index sorts first; groups not listed here sort last.
	private int getSortIndex(boolean reverseOrder, boolean useMyGroupOrder, boolean useRecommendOrder) {
		// The recommend table wins when both flags are set, and reverseOrder only moves the
		// entries whose case tests it. Example in the default table: KXYE is 4, or 3 when
		// reversed, which swaps it with YQJL at 3 or 4.
		if (useRecommendOrder) {
			switch (fid) {
				case GROUP_ID_YLBY:
					return 3;
				case GROUP_ID_YQJL:
					return 4;
				case GROUP_ID_KXYE:
					return 0;
				case GROUP_ID_HHSH:
					return 1;
				case GROUP_ID_YSBY:
					return 2;
			}
		} else if (useMyGroupOrder) {
			switch (fid) {
				case GROUP_ID_YLBY:
					return reverseOrder ? 4 : 3;
				case GROUP_ID_YQJL:
					return 0;
				case GROUP_ID_KXYE:
					return reverseOrder ? 2 : 4;
				case GROUP_ID_HHSH:
					return 1;
				case GROUP_ID_YSBY:
					return reverseOrder ? 3 : 2;
			}
		} else {
			switch (fid) {
				case GROUP_ID_YLBY:
					return 1;
				case GROUP_ID_YQJL:
					return reverseOrder ? 4 : 3;
				case GROUP_ID_KXYE:
					return reverseOrder ? 3 : 4;
				case GROUP_ID_HHSH:
					return 2;
				case GROUP_ID_YSBY:
					return 0;
			}
		}
		// Reached by any fid absent from the chosen table, since no switch has a default.
		return 100;
	}

	static class SortComparator implements Comparator {
		private boolean reverseOrder;
		private boolean useMyGroupOrder;
		private boolean useRecommendOrder;

		public SortComparator(boolean reverseOrder, boolean useMyGroupOrder, boolean useRecommendOrder) {
			this.reverseOrder = reverseOrder;
			this.useMyGroupOrder = useMyGroupOrder;
			this.useRecommendOrder = useRecommendOrder;
		}

		@Override
		public int compare(Object o1, Object o2) {
			return compareEntries((BigGroupEntry) o1, (BigGroupEntry) o2);
		}

		public int compareEntries(BigGroupEntry o1, BigGroupEntry o2) {
			// Indices are 0 to 4 or exactly 100, so the difference stays small. Example in
			// recommend order: KXYE (0) against HHSH (1) gives -1, which puts KXYE first.
			return o1.getSortIndex(reverseOrder, useMyGroupOrder, useRecommendOrder)
					- o2.getSortIndex(reverseOrder, useMyGroupOrder, useRecommendOrder);
		}
	}
}
