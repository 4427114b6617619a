/*
 * Holds a titled goods list whose rows carry display text, a float price, an image, a jump link
 * and button texts.
 */
package com.evnotra.crazy.entity;

import java.util.List;

import javax.annotation.Nullable;

public class GoodsListBean implements JsonTag {
    public int id;
    public String title;
    public String share_img;
    /**
     * Nullable, so callers must handle a missing list.
     */
    @Nullable
    public List<ListBean> list;

    public static class ListBean {
        public String title;
        public String sub_title;
        public float price;
        public String cover_img;
        public String jump_link;
        public int id;
        public String btn_show_text;
        public String btn_copy_text;
        public String btn_copy_toast;
    }
}
