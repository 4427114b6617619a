/*
 * Text and image strings plus a show flag; isShow is true only when show is exactly 1, so any
 * other value counts as not shown.
 */
package com.evnotra.crazy.entity;

public class FolateConfig implements JsonTag {

    public static final int SHOW_FOLATE = 1;
    public static final int NOT_SHOW_FOLATE = 0;

    public int show;// 是否显示叶酸

    public String folate_txt;// 文字广告
    public String folate_img;// 图片广告

    public boolean isShow() {
        return show == SHOW_FOLATE;
    }
}
