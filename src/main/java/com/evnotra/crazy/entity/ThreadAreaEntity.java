/*
 * Holds one area's thread page: the circle name, total count, the user's current circle, an
 * activity block, an ad list and the threads themselves as CommunityThreadListParcelable items.
 */
package com.evnotra.crazy.entity;

import com.evnotra.crazy.ui.communitys.CommunityThreadListParcelable;

import java.util.List;

public class ThreadAreaEntity implements JsonTag {

    public ActivityList activity;
    public String circle_name;
    public int total;
    public UserCurrentCircle user_current_circle;
    public Advertise ad_list;
    public List<CommunityThreadListParcelable> list;

    /**
     * The circle and area the user is currently in, with the area's numeric id.
     */
    public static class UserCurrentCircle{
        /**
         * circle_name : 海外转移
         * area_name : 美国转移
         * area_id : 110
         */
        public String circle_name;
        public String area_name;
        public int area_id;
    }

    public static class ActivityList{
        public String link;
        public List<Content> list;

        /**
         * One activity entry; its start and end times are kept as strings, not numbers.
         */
        public static class Content{
            public String end_time;
            public String start_time;
            public String thumb_pic;
            public String link;
            public String addr;
            public String title;
            public int tid;
            public int area_id;
            public int follow_count;
        }
    }

}
