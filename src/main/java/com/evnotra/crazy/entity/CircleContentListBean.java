/*
 * Holds one page of a circle's content feed as public fields: paging numbers, a hard ad, the
 * content list, the circle's tag, entry links and pinned threads.
 */
package com.evnotra.crazy.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CircleContentListBean {

    public int   limit;
    public int   count;
    public int   page;
    public FeedFlowEntity1.HardAdEntity hard_ad;
    public List<FeedFlowEntity1.Content> data;
    public TagBean tag;
    public List<EntryBean>           entry;
    /**
     * Binds the JSON key zhiding_thread_list to this field, so the field name can change without
     * touching the payload.
     */
    @SerializedName("zhiding_thread_list")
    public List<TopPostBean>         topPostBeanList;


    public static class TopPostBean {
        public int tid;
        public int fid;
        public String  subject;
        public String  author;
        public int authorid;
        public int displayorder;
    }

    public static class TagBean {
        public int tag_id;
        public String      tag_name;
        public String      icon;
        public String      cover;
        public int         follow_count;
        public int         today_thread_count;
        public int        is_follow;

        /**
         * Only is_follow equal to 1 counts as followed; any other value gives false.
         */
        public boolean isFollow() {
            return 1 == is_follow;
        }
    }

    public static class EntryBean {
        public String icon;
        public String url;
    }
}
