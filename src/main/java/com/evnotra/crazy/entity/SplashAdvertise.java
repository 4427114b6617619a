/*
 * Describes one splash ad: its content fields, jump type, display window and target pregnancy
 * type. Its checks compare the current wall-clock time, converted to seconds, against the
 * starttime and endtime fields. pregnancy_type 2 matches every user type.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.List;

public class SplashAdvertise implements JsonTag {

    private static final long serialVersionUID = 1L;
    /**
     * These are the possible values of the type field.
     */
    public static final int TYPE_NONE = 0; // 不跳转
    public static final int TYPE_WEB = 1;
    public static final int TYPE_POST = 2; // 帖子广告跳转
    public static final int TYPE_PAGE = 3; // 页面跳转
    public static final int TYPE_JUMP = 4;

    /**
     * PREGNANCY_TYPE_All has the same value as the literal 2 used in isCurrentRightAdv.
     */
    public static final int PREGNANCY_TYPE_PREPARE = 0;
    public static final int PREGNANCY_TYPE_PREGNANT = 1;
    public static final int PREGNANCY_TYPE_All = 2;

    public String id;
    public String title;
    public String url;
    public int stoptime;
    public String data;
    public int type;
    public String data_price;
    public String data_desc;
    public String data_orig_price;
    public long starttime;
    public long endtime;
    public int type_code;
    public int proportion;
    public List<String> data_imgs;

    public int pregnancy_type; // 0 备孕，1 怀孕, 2 不限

    // 是否强制开屏广告
    public boolean isForceAD() {
        // Only a type_code of 1 counts as forced.
        return type_code == 1;
    }

    /**
     * 判断当前广告是否已过期
     */
    public boolean isExpired() {
        // Milliseconds are divided by 1000 so that the comparison is made in the same unit as
        // endtime, which is in seconds.
        long curTimeStamp = System.currentTimeMillis() / 1000;
        // The check is strict: with endtime 1000, the ad is still valid at second 1000 and expired
        // at 1001.
        return curTimeStamp > endtime;
    }

    public boolean isProportion() {
        // Only a proportion value of 1 returns true.
        return proportion == 1;
    }

    /**
     * 判断当前广告在投放期内，并且显隐状态在正确的生育信息type内
     */
    public boolean isCurrentRightAdv(int type) {
        long curTimeStamp = System.currentTimeMillis() / 1000;

        // Both ends of the window are inclusive. For example, with starttime 100, endtime 200 and
        // pregnancy_type 0: type 0 at second 150 returns true, type 1 returns false, and if
        // pregnancy_type were 2 both types would return true.
        return (pregnancy_type == 2 || type == pregnancy_type) && (curTimeStamp >= starttime && curTimeStamp <= endtime);
    }

    @NonNull
    @Override
    public String toString() {
        // Only the id, text, timing, type and data fields are printed. Prices, images and
        // pregnancy_type are left out.
        return "SplashAdvertise [id=" + id + ", title=" + title + ", url=" + url
                + ", stoptime=" + stoptime + ", starttime=" + starttime + ", endtime=" + endtime
                + ", type=" + type + ", data=" + data + "]";
    }
}
