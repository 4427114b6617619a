/*
 * Stores an unsent thread draft as a plain entity with private fields and accessors. The fields
 * are the target forum, type and sort ids, post type, title, content, images and extra strings,
 * and a creation timestamp. Only isVotedRaftPost derives a value, by checking whether data holds
 * any text.
 */
package com.evnotra.crazy.db;

import android.text.TextUtils;

import com.evnotra.crazy.entity.DBEntity;

public class DraftPost implements DBEntity {

    /**
     * Null until the row is stored; the full constructor takes it as given.
     */
    private Long id;
    /**
     * 版块id
     **/
    private int fid;
    private int typeid;
    private int sortid;
    /**
     * 帖子类型
     **/
    private int posttype;
    /**
     * 版块名称
     **/
    private String fname;
    /**
     * 草稿标题
     **/
    private String title;
    /**
     * 草稿内容
     **/
    private String content;
    /**
     * 携带的其他参数信息
     **/
    private String data;
    /**
     * 草稿的附加图
     **/
    private String images;
    /**
     * 草稿携带的其他信息
     **/
    private String additional;
    /**
     * 创建时间
     **/
    private Long createDate;

    /**
     * Leaves every object field null and every int field 0.
     */
    public DraftPost() {
    }

    /**
     * Copies every field as given with no checks, so null strings and a null id are kept.
     */
    public DraftPost(Long id, int fid, int typeid, int sortid, int posttype, String fname, String title, String content, String data, String images, String additional, Long createDate) {
        this.id = id;
        this.fid = fid;
        this.typeid = typeid;
        this.sortid = sortid;
        this.posttype = posttype;
        this.fname = fname;
        this.title = title;
        this.content = content;
        this.data = data;
        this.images = images;
        this.additional = additional;
        this.createDate = createDate;
    }

    public String getAdditional() {
        return additional;
    }

    public String getContent() {
        return content;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public String getData() {
        return data;
    }

    public int getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public Long getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public int getPosttype() {
        return posttype;
    }

    public int getSortid() {
        return sortid;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeid() {
        return typeid;
    }

    public boolean isVotedRaftPost() {
        // TextUtils.isEmpty treats both null and the empty string as empty, so null or "" gives
        // false. Any string of length one or more, even a single space, gives true.
        return !TextUtils.isEmpty(data);
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setPosttype(int posttype) {
        this.posttype = posttype;
    }

    public void setSortid(int sortid) {
        this.sortid = sortid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

}
