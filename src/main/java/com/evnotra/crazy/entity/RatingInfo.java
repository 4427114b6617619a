/*
 * A rating record made of user name, store, date and app version strings.
 */
package com.evnotra.crazy.entity;

public class RatingInfo implements JsonTag {

    public String username; // 用户名
    public String store; // 渠道名
    public String date; // 评价日期
    public String app_versions; // 当前版本

    /**
     * Kept alongside the three-argument form. Neither constructor sets app_versions, so it stays
     * null until assigned.
     */
    public RatingInfo(){
    }

    public RatingInfo(String username, String store, String date) {
        this.username = username;
        this.store = store;
        this.date = date;
    }

}
