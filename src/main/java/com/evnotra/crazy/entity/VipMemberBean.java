/*
 * Holds a member's end time and saved amount plus two lists of nested records: rights and coupons.
 * A coupon can in turn hold a list of crowd entries. Every field is public and mutable, and no
 * code here checks or defaults values, so either list can be null.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class VipMemberBean implements JsonTag{
    public long time_end;
    public int save_money;

    /**
     * May be null; unlike VipPersonalEntranceBean, this class has no getter that swaps a null list
     * for an empty one.
     */
    public List<BzVipRightBean> bz_vip_right;
    public List<BzVipCouponBean> bz_vip_coupon;

    public static class BzVipRightBean {
        public int type;
        public int id;
        public String icon;
        public String right_name;
        public String introduce;
        public String url;

        /**
         * Copies all six arguments exactly as given, with no null or range checks.
         */
        public BzVipRightBean(int type, int id, String icon, String right_name, String introduce, String url) {
            this.type = type;
            this.id = id;
            this.icon = icon;
            this.right_name = right_name;
            this.introduce = introduce;
            this.url = url;
        }
    }

    public static class BzVipCouponBean {
        public int coupon_id;
        public String coupon_name;
        public String coupon_icon;
        public int coupon_price;
        public int coupon_type;
        public String coupon_url;
        public int original_price;
        public List<ProvideCrowdBean> provide_crowd;

        /**
         * Sets every field except provide_crowd, which stays null until it is assigned separately.
         */
        public BzVipCouponBean(int coupon_id, String coupon_name, String coupon_icon, int coupon_price, int coupon_type, String coupon_url, int original_price) {
            this.coupon_id = coupon_id;
            this.coupon_name = coupon_name;
            this.coupon_icon = coupon_icon;
            this.coupon_price = coupon_price;
            this.coupon_type = coupon_type;
            this.coupon_url = coupon_url;
            this.original_price = original_price;
        }

        public static class ProvideCrowdBean {
            public int grade_type;
            /**
             * Declared as an int rather than a String, so only a number can be stored here.
             */
            public int grade_name;
        }
    }
}
