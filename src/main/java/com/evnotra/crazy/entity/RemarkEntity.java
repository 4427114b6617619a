/*
 * Holds one remark: a text body and a list of remark images. The content field starts as an empty
 * string, so reading it before any set yields "" rather than null.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.List;

public class RemarkEntity implements JsonTag {

    private static final long serialVersionUID = 1L;

    private String content = "";
    /**
     * Unlike content, this list has no default and stays null until setRemarkImg is called.
     */
    private List<RemarkImg> remarkImg;

    public String getContent() {
        return content;
    }

    public List<RemarkImg> getRemarkImg() {
        return remarkImg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRemarkImg(List<RemarkImg> remarkImg) {
        this.remarkImg = remarkImg;
    }

    @NonNull
    @Override
    public String toString() {
        return "RemarkEntity [content=" + content + ", remarkImg=" + remarkImg + "]";
    }

}
