/*
 * A public-field record of an id, a val and a types code, which is compared against the TYPE_
 * constants.
 */
package com.evnotra.crazy.entity;

public class AccumulateWallAd implements JsonTag {

    public static final long serialVersionUID = 1L;

    public static final int TYPE_POST = 1;// 跳转到论坛的帖子id
    public static final int TYPE_URL = 3;// 跳转到url链接

    public String id;
    public String val;
    public int types;
}
