/*
 * A list of meme entries read from JSON, each with an id, a name and an image URL.
 */
package com.evnotra.crazy.entity;

import android.text.TextUtils;

import java.util.List;

public class PostMeme implements JsonTag {

    public List<ListBean> list;

    public static class ListBean {
        public int id;
        public String name;
        public String img_url;

        /**
         * True only when id is 0 and both name and img_url are null or empty.
         */
        public boolean isEmpty(){
            return id==0 && TextUtils.isEmpty(name) && TextUtils.isEmpty(img_url);
        }
    }
}
