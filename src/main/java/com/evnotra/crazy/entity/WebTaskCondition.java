/*
 * Bean for one web task condition: an id string, whether it was clicked, and click, begin and end
 * times as longs, with getters and setters over public fields, marked with JsonTag.
 */
package com.evnotra.crazy.entity;

public class WebTaskCondition implements JsonTag {
    public String mid;
    /**
     * The public field and isClicked() share a name; setClicked writes this same field.
     */
    public boolean isClicked;
    public long clickTime;
    public long beginTime;
    public long endTime;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean isClicked) {
        this.isClicked = isClicked;
    }

    public long getClickTime() {
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
