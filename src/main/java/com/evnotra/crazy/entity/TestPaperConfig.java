/*
 * Holds show, icon_url and url; isShow is true only when show is exactly 1, so 0 or 2 both hide.
 */
package com.evnotra.crazy.entity;

public class TestPaperConfig implements JsonTag {
    /** 转换开关：1，）该字段代表是否允许该功能，1为展示，0为隐藏*/
    public static final int SHOW_TESTPAPER = 1;
    /**
    * show : 1
    * icon_url :
    * url :
    */

    public int show;
    public String icon_url;
    public String url;

    public boolean isShow() {
        return show == SHOW_TESTPAPER;
    }
}
