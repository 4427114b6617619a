/*
 * Plain holder for one coupon as delivered in JSON: two ids, a name, a validity status, a start
 * and end, an int face value and a remark.
 */
package com.evnotra.crazy.entity;

public class Coupon implements JsonTag {
    private int id;
    /**
     * Stored apart from id; neither one is derived from the other here.
     */
    private int user_couponID;
    private String coupon_name;
    private int status_validity;
    /**
     * date_start and date_end are plain ints that hold whatever numbers the JSON carries; nothing
     * here turns them into dates.
     */
    private int date_start;
    private int date_end;
    /**
     * Whole-number amount; any unit comes from the JSON source.
     */
    private int denomination;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_couponID() {
        return user_couponID;
    }

    public void setUser_couponID(int user_couponID) {
        this.user_couponID = user_couponID;
    }

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    public int getStatus_validity() {
        return status_validity;
    }

    public void setStatus_validity(int status_validity) {
        this.status_validity = status_validity;
    }

    public int getDate_start() {
        return date_start;
    }

    public void setDate_start(int date_start) {
        this.date_start = date_start;
    }

    public int getDate_end() {
        return date_end;
    }

    public void setDate_end(int date_end) {
        this.date_end = date_end;
    }

    public int getDenomination() {
        return denomination;
    }

    public void setDenomination(int denomination) {
        this.denomination = denomination;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** The kind of coupon; "user_vip" marks a VIP member's free-question coupon. */
    private String coupon_key;

    public String getCoupon_key() {
        return coupon_key;
    }

    public void setCoupon_key(String coupon_key) {
        this.coupon_key = coupon_key;
    }
}
