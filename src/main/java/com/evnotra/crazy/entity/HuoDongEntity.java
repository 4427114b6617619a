/*
 * Holds a show flag, icon and url; isShow is true only when show equals 1.
 */
package com.evnotra.crazy.entity;

public class HuoDongEntity implements JsonTag {
    public int	 show;
    public String icon;
    public String url;

    public boolean isShow() {
        return show==1;
    }
}
