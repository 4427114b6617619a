package com.evnotra.crazy.entity;

/**
 * One image of a remark or a report, stored in a JSON array: a local file path until it is uploaded,
 * then the uploaded image's URL.
 */
public class RemarkImg implements JsonTag {

    private String url;

    public RemarkImg() {
    }

    public RemarkImg(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
