/*
 * Stores an unsent reply draft: its text, an images string and a creation timestamp, keyed by an
 * id that may be null before saving. The class only holds and returns these values.
 */
package com.evnotra.crazy.db;

import com.evnotra.crazy.entity.DBEntity;

public class DraftReply implements DBEntity {

    private Long id;
    /**
     * 草稿内容
     **/
    private String content;
    /**
     * 草稿图片
     **/
    private String images;
    /**
     * 创建时间
     **/
    private Long createDate;

    /**
     * Leaves all four fields null.
     */
    public DraftReply() {
    }

    /**
     * Copies every argument unchanged, nulls included.
     */
    public DraftReply(Long id, String content, String images, Long createDate) {
        this.id = id;
        this.content = content;
        this.images = images;
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Long getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

}
