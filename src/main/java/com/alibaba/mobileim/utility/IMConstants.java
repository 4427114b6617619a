/*
 * Shared constants: polling intervals, a preload count, a delay in milliseconds and a
 * comma-separated string list; the Wi-Fi interval is 10,000 ms and the non-Wi-Fi one 600,000 ms.
 */
package com.alibaba.mobileim.utility;

public interface IMConstants {
    int getWWOnlineInterval = 3600;
    /**
     * 5 * 60 evaluates to 300.
     */
    int getWWOnlineInterval_GROUP = 5 * 60;
    int PRELOAD_PROFILE_NUM = 100;
    int UPDATE_SPELL_AND_INDEX_DELAY_MILLIS = 500;

    //wifi环境下的时间间隔
    public static final long getWWOnlineInterval_WIFI = 10*1000;

    //不是wifi环境下的时间间隔
    public final static long getWWOnlineInterval_NON_WIFI = 10*60*1000;

    /**
     * 分享白名单
     */
    String SHARE_WHITE_LIST = "9efc7d05b932f5f7dabe8ba243f45495,e24a952a4aff18c86f3c8b05ad04961f,3fc3f78fa2e0e99655f3a13e2bee7fe9,8ca618c94b2c45ea8e7a6424976d36aa";
}
