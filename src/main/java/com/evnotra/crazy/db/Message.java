/*
 * Holds one typed piece of a post body, tied to its owning post through detailMessageId. The five
 * TYPE constants give the type strings it is meant to carry, though the setters accept any string.
 */
package com.evnotra.crazy.db;

import com.evnotra.crazy.entity.JsonTag;

public class Message implements JsonTag {

    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMG = "img";
    public static final String TYPE_QUOTE = "quote";
    public static final String TYPE_URL = "url";
    public static final String TYPE_SMILIES = "smilies";
    /**
     * 消息ID
     **/
    public Long id;
    /**
     * 消息类型 文本-text 图片-img 引用-quote 链接-url 表情-smilies
     **/
    public String type;
    /**
     * 消息内容
     **/
    public String content;
    /**
     * 所属回帖详细信息ID
     **/
    public Long detailMessageId;

    private static final long serialVersionUID = 1L;

    /**
     * Leaves every field null.
     */
    public Message() {
    }

    /**
     * Stores the arguments unchanged; nothing checks that type is one of the TYPE constants or
     * that detailMessageId names an existing post.
     */
    public Message(Long id, String type, String content, Long detailMessageId) {
        this.id = id;
        this.type = type;
        this.content = content;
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

    public void setType(String type) {
        this.type = type;
    }

}
