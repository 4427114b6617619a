/*
 * Holds one food entry for a diet list, with constants for row types and eating-advice codes.
 * CAN_EAT and TYPE_NORMAL are both 1, so the two constant sets only make sense on separate fields.
 */
package com.evnotra.crazy.entity;

public class DietItem implements JsonTag {
    // 最近推荐头
    public static final int TYPE_RECENT = 0;
    // 普通item.
    public static final int TYPE_NORMAL = 1;
    // 能吃
    public static final int CAN_EAT = 1;
    // 不能吃
    public static final int CAN_NOT_EAT = 2;
    // 慎吃
    public static final int CAUTIOUS = 3;

    public String zid;
    public int code;
    public String title;
    public String sub_title;
    public String thumb;
    public int node_status1;
    public int node_status2;
    public int node_status3;
    public CategoryItem category_info;

    public DietItem() {
    }

    /**
     * Leaves zid, the three node_status fields and category_info at their defaults of null or 0.
     */
    public DietItem(int code, String title, String sub_title, String thumb) {
        this.code = code;
        this.title = title;
        this.sub_title = sub_title;
        this.thumb = thumb;
    }
}
