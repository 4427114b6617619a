/*
 * Carries a section title, an icon drawable resource id and the item names, all set by the
 * constructor.
 */
package com.evnotra.crazy.entity;

import java.util.List;

public class CalendarBloodBean {
    public String title;
    public int iconDrawableId;
    public List<String> itemName;

    public CalendarBloodBean(String title, int iconDrawableId, List<String> itemName) {
        this.title = title;
        this.iconDrawableId = iconDrawableId;
        this.itemName = itemName;
    }
}
