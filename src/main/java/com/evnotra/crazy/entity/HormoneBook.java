package com.evnotra.crazy.entity;

/** The reading guide shown under a hormone or semen report; sort is the report type it belongs to. */
public class HormoneBook implements JsonTag {

    public int sort;
    private String guide;
    private String button;
    private String url;

    public String getGuide() {
        return guide;
    }

    public String getButton() {
        return button;
    }

    public String getUrl() {
        return url;
    }
}
