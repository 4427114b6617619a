/*
 * Holds a quoted passage attached to a post: its type, its text, the topic id and floor it came
 * from, and a detailMessageId linking it to its owning DetailMessage. It only stores and returns
 * these values.
 */
package com.evnotra.crazy.db;

import com.evnotra.crazy.entity.JsonTag;

public class Quote implements JsonTag {

    /**
     * Only this one type string is defined here; the type field itself accepts any string.
     */
    public static final String TYPE_QUOTE = "quote";
    /**
     * 主键id
     **/
    public Long id;
    /**
     * 引用类型
     **/
    public String type;
    /**
     * 引用内容
     **/
    public String content;
    /**
     * 话题ID
     **/
    public int tid;
    /**
     * 引用内容所在楼层
     **/
    public int pid;
    /**
     * 所属回帖详细信息ID
     **/
    public Long detailMessageId;

    public Quote() {
    }

    /**
     * Copies all six arguments unchanged. Through the no-argument constructor, tid and pid are
     * ints and default to 0 instead.
     */
    public Quote(Long id, String type, String content, int tid, int pid, Long detailMessageId) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.tid = tid;
        this.pid = pid;
        this.detailMessageId = detailMessageId;
    }

    public String getContent() {
        return content;
    }

    public Long getDetailMessageId() {
        return detailMessageId;
    }

    public Long getId() {
        return id;
    }

    public int getPid() {
        return pid;
    }

    public int getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDetailMessageId(Long detailMessageId) {
        this.detailMessageId = detailMessageId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

}
