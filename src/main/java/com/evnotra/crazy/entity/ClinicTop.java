package com.evnotra.crazy.entity;

/**
 * One entry of the drug store's top grid, as the server sends it: icon, title, subtitle and the
 * page it opens.
 */
public class ClinicTop {
    private String icon;
    private String title;
    private String sub_title;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getUrl() {
        return url;
    }
}
