/*
 * Data holder for one item with url, title, subtitle, picture url and id, plus one string
 * constant.
 */
package com.evnotra.crazy.entity;

public class BaiBaoBoxEntity implements JsonTag {
    public static final long serialVersionUID = 1L;
    public static final String SONG_ZI_LING_MIAO = "送子灵庙";

    public String url;
    public String title;
    public String subtitle;
    public String picurl;
    public String id;
}
