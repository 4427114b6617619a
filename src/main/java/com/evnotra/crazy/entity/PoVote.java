/*
 * Poll state for a thread, with its options and the current user's recorded votes. Expiry is
 * judged against the server_time field rather than the device clock. The two list getters differ:
 * getPolloptions never returns null, while getPollvoter can.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class PoVote implements JsonTag {

	private static final long serialVersionUID = 1L;

	public int tid;
	public int multiple;
	public int maxchoices;
	public int expiration;
	public int server_time;
	public int voters;
	public int voted;
	public int authorid;
	private List<Polloptions> polloptions;
	private List<Pollvoter> pollvoter;

	@NonNull
	public HashSet<Integer> getVotedOptionIds() {
		// Collects option ids from the user's votes; duplicates collapse, and the set is empty
		// when pollvoter is null.
		HashSet<Integer> votedOptionIds = new HashSet<>();

		if (pollvoter != null) {
			for (Pollvoter vote : pollvoter) {
				votedOptionIds.add(vote.polloptionid);
			}
		}
		return votedOptionIds;
	}

	public boolean hasExpired() {
		// An expiration of 0 means the poll never expires; with expiration 1000, server_time 1001
		// is expired but 1000 is not.
		return expiration != 0 && server_time > expiration;
	}

	public boolean hasJoined() {
		// Only the value 1 counts as joined.
		return voted == 1;
	}

	@NonNull
	@Override
	public String toString() {
		return "PoVote [tid=" + tid + ", multiple=" + multiple + ", maxchoices=" + maxchoices + ", expiration=" + expiration + ", "
				+ "server_time=" + server_time + ", voters=" + voters + ", voted=" + voted + ", authorid=" + authorid + ", pollvoter=" + pollvoter + ", polloptions=" + polloptions + "]";
	}

	public static class Polloptions implements JsonTag {

		private static final long serialVersionUID = 1L;
		public int polloptionid;
		public String polloption;
		public int votes;
		public String width;
		public String percent;
		public boolean isCheck = false;

		@NonNull
		@Override
		public String toString() {
			return "Polloptions [polloptionid=" + polloptionid + ", polloption=" + polloption + ", votes=" + votes + ", width=" + width + ", percent=" + percent + ", " +
					"isCheck=" + isCheck + "]";
		}
	}

	// 已参与投票
	public static class Pollvoter implements JsonTag {

		private static final long serialVersionUID = 1L;
		public int polloptionid;
		public String polloption;

		@NonNull
		@Override
		public String toString() {
			return "Pollvoter [polloptionid=" + polloptionid + ", polloption=" + polloption + "]";
		}
	}

	@NonNull
	public List<Polloptions> getPolloptions(){
		if (polloptions == null){
			return Collections.emptyList();
		}
		return polloptions;
	}

	public List<Pollvoter> getPollvoter() {
		return pollvoter;
	}
}
