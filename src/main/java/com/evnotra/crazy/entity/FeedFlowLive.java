package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import util.DateUtils;

import java.util.Collections;
import java.util.List;

public class FeedFlowLive implements JsonTag {

    public List<FeedFlowLiveBean> live;

    /**
     * Never returns null, so callers can iterate without a check; a missing list yields an
     * immutable empty list.
     */
    public List<FeedFlowLiveBean> optLive() {
        return live == null ? Collections.<FeedFlowLiveBean>emptyList() : live;
    }

    public static class FeedFlowLiveBean implements IFeedFlowData, Comparable<FeedFlowLiveBean> {

        public String id;//id，	String
        public String uid;//直播人uid，	String 
        public String avatar;//直播人头像，	String 
        public String hat_avatar;//大V标志 空为非大V，	String 
        public String username;//直播人姓名，	String 
        public String tid;//生物圈ID，	String 
        public String title;//直播名称，	String 
        public String thumb_pic;//直播封面图，	String 
        public String tid_url;//地址，	String 
        public long start_time;//开始时间，	long 
        public long end_time;//结束时间，	long 
        public int views;//查看人数，	int
        public int time_type;//时间筛选规则
        public int is_puthat;//是否是大V（1是，0不是）
        public List<String> avatars;//头像列表，显示正在直播中的人头像
        public boolean isPuthat(){
            return is_puthat == 1;
        }

        public boolean isPlaying() {
            long current = DateUtils.getCurrentTimeMillis();
            // Both bounds are strict, so a bean whose start or end time equals the current time is
            // not playing.
            return current > start_time && current < end_time;
        }

        /**
         * Orders by end_time, earliest first.
         */
        @Override
        public int compareTo(@NonNull FeedFlowLiveBean o) {
            // The long values are compared directly, so any gap gives the correct sign.
            return Long.compare(end_time, o.end_time);
        }
    }
}
