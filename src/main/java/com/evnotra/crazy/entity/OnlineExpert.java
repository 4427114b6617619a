/*
 * Name, link and show flag for an online expert entry; isOpened is true only when show equals 1.
 */
package com.evnotra.crazy.entity;

public class OnlineExpert implements JsonTag {
    public String name = "";
    public String url = "";
    public int show;

    public boolean isOpened() {
        return this.show == 1;
    }

    @Override
    public String toString() {
        return "OnlineExpert [name=" + name + ", url=" + url + ", show="
                + show + "]";
    }
}
