/*
 * Wraps a list of ListBean entries, each tying a meme id, name and image URL to post, thread and
 * user ids.
 */
package com.evnotra.crazy.entity;

import java.util.ArrayList;

public class ThreadMeme implements JsonTag {

    public ArrayList<ListBean> list;

    public static class ListBean {

        public int pid;
        public int tid;
        public int uid;
        public String username;
        public String meme_name;
        public String meme_img_url;
        public int meme_id;
    }
}
