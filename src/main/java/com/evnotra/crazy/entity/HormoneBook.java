package com.evnotra.crazy.entity;

/**
 * The guide shown with a report type: its text, the booking button's text and the booking URL. sort
 * is the report type the guide belongs to (the hormone_type code; 3 for semen reports).
 */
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
