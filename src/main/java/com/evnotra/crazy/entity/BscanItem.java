/*
 * Pairs an item type with a Bscan record and a period string for one list row; item_type stays
 * ITEM_PERIOD until setItem_type changes it.
 */
package com.evnotra.crazy.entity;

import com.evnotra.crazy.db.Bscan;

/**
 * bscan检查界面的itemType
 */
public class BscanItem {
    public final static int ITEM_PERIOD = 0;
    public final static int ITEM_BSCAN = 1;
    /**
     * Computed from the highest type, so it is 2 here; a new type above ITEM_BSCAN needs this
     * expression updated.
     */
    public final static int MAX_ITEM_COUNT = ITEM_BSCAN+1;// 等于item个数
    private int item_type = ITEM_PERIOD;// 默认ITEM_PERIOD
    private Bscan bscan;
    private String period;

    public Bscan getBscan() {
        return bscan;
    }

    public void setBscan(Bscan bscan) {
        this.bscan = bscan;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
