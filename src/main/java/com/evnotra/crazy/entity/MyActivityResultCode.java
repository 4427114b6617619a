/*
 * Integer result codes. The values 100, 112, 114, 126 and 127 are all different, so each
 * identifies one outcome.
 */
package com.evnotra.crazy.entity;

public class MyActivityResultCode {

    //删除
    public static final int DELETE = 100;

    public static final int IMG_DETAILS = 112;

    public static final int POST_REPLY=114;
    public static final int POST_EDIT=126;
    public static final int POST_WEB_PLAYER=127;
}
