/*
 * Models one reply in a thread as read from JSON. childlist holds replies of the same type, so the
 * parser builds a tree. Most fields are protected and have plain getters and setters. A few
 * helpers turn int codes into booleans: 1 means blocked, 2 means an ad, and 1 means WeChat notice
 * is on. message is kept as a raw Gson JsonElement because it may be a string or an array of
 * MessageEntity parts. getMessageAsStr and getMessageAsList each read one of those shapes and
 * return an empty value for the other.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.List;

/**
 * department and location are private, unlike the other fields, so subclasses can reach them only
 * through their accessors.
 */
public class PostReplyBean implements JsonTag {

    protected String author;
    protected String avatar;
    protected int count;
    protected int dateline;
    private Department department;
    protected int fid;
    protected int first;
    protected int floor;
    protected int image_height;
    protected int image_width;
    protected String image_url;
    protected int like;
    private String location;
    protected String mainText;
    /**
     * Held as a JsonElement so one field can take either shape. Read it through getMessageAsStr or
     * getMessageAsList rather than parsing it again.
     */
    protected JsonElement message;
    protected int my_like;
    protected int pid;
    protected String subject;
    protected String toreply_author;
    protected int attachment;
    /**
     * Each child is itself a PostReplyBean and may carry its own childlist.
     */
    protected List<PostReplyBean> childlist; // 最后一层评论列表，类似聊天记录
    protected String link;
    protected int authorid;
    protected String content; // 主楼发帖内容
    protected int thread_authorid;
    protected int is_block; // 1=帖子被屏蔽
    protected int child_posts; // >0=第2+层楼中楼存在
    /**
     * Public, unlike the other fields; null when the reply has no meme_info key.
     * PostMeme.ListBean.isEmpty tells an all-default entry apart.
     */
    public PostMeme.ListBean meme_info;
    protected String child_pids; // "365729870,365729871,365729873"
    protected int parent_pid; // 365729870，楼中楼，parent_pid为楼层底部pid
    protected int toreply_authorid;
    protected int wechat_reply_notice; // 帖子 微信 通知 状态 1 开 0 关
    protected int post_type;//帖子类型 2=广告

    public int getAttachment() {
        return attachment;
    }

    public String getAuthor() {
        return author;
    }

    public int getAuthorid() {
        return authorid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getChild_pids() {
        return child_pids;
    }

    public int getChild_posts() {
        return child_posts;
    }

    @NonNull
    public List<PostReplyBean> getChildlist() {
        // Gives the shared immutable empty list when childlist is null, so the result can be
        // looped over but not added to.
        return childlist == null ? Collections.emptyList() : childlist;
    }

    public String getContent() {
        return content;
    }

    public int getCount() {
        return count;
    }

    public int getDateline() {
        return dateline;
    }

    public Department getDepartment() {
        return department;
    }

    public int getFid() {
        return fid;
    }

    public int getFirst() {
        return first;
    }

    public int getFloor() {
        return floor;
    }

    public int getImage_height() {
        return image_height;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getImage_width() {
        return image_width;
    }

    public int getIs_block() {
        return is_block;
    }

    public int getLike() {
        return like;
    }

    public String getLink() {
        return link;
    }

    public String getLocation() {
        return location;
    }

    public String getMainText() {
        return mainText;
    }

    public JsonElement getMessage() {
        return message;
    }

    /**
     * Only a JSON array passes. A null field, a string, a number, an object or JSON null all
     * return false.
     */
    public boolean isMessageAreList() {
        return null != message && message.isJsonArray();
    }

    @NonNull
    public List<MessageEntity> getMessageAsList() {
        // Starts with the shared immutable empty list, so for a non-array message the caller gets
        // an empty list that must not be changed.
        List<MessageEntity> list = Collections.emptyList();
        if (isMessageAreList()) {
            // Builds a new Gson on each call. The TypeToken subclass keeps the List<MessageEntity>
            // element type, which List.class would lose, leaving map elements instead. Gson
            // returns a mutable ArrayList here, so whether the result can be changed depends on
            // which branch ran. A malformed element throws JsonSyntaxException out of this method.
            list = new Gson().fromJson(message, new TypeToken<List<MessageEntity>>() {}.getType());
        }
        return list;
    }

    @NonNull
    public String getMessageAsStr() {
        // A JSON primitive covers strings, numbers and booleans, so a numeric message 12 returns
        // "12". An array, an object, JSON null or a null field gives "".
        return (message != null && message.isJsonPrimitive()) ? message.getAsString() : "";
    }

    public int getMy_like() {
        return my_like;
    }

    public int getParent_pid() {
        return parent_pid;
    }

    public int getPid() {
        return pid;
    }

    public int getPost_type() {
        return post_type;
    }

    public String getSubject() {
        return subject;
    }

    public int getThread_authorid() {
        return thread_authorid;
    }

    public String getToreply_author() {
        return toreply_author;
    }

    public int getToreply_authorid() {
        return toreply_authorid;
    }

    /**
     * True only when is_block is exactly 1; any other value, including 2, reads as not blocked.
     */
    public boolean hasBlocked() {
        return is_block == 1;
    }

    /**
     * True only when post_type is 2; 0 and other values are ordinary replies.
     */
    public boolean isAD() {
        return post_type == 2;
    }

    /**
     * True only for 1; a missing key leaves 0, which reads as off.
     */
    public boolean isWechatReplyNoticeOn() {
        return wechat_reply_notice == 1;
    }

    public void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorid(int authorid) {
        this.authorid = authorid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChild_pids(String child_pids) {
        this.child_pids = child_pids;
    }

    public void setChild_posts(int child_posts) {
        this.child_posts = child_posts;
    }

    public void setChildlist(List<PostReplyBean> childlist) {
        this.childlist = childlist;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDateline(int dateline) {
        this.dateline = dateline;
    }

    public void setDepartment(Department department) {
        this.department = department;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setImage_height(int image_height) {
        this.image_height = image_height;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setImage_width(int image_width) {
        this.image_width = image_width;
    }

    public void setIs_block(int is_block) {
        this.is_block = is_block;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMainText(String mainText) {
        this.mainText = mainText;
    }

    public void setMessage(JsonElement message) {this.message = message;}

    public void setMy_like(int my_like) {
        this.my_like = my_like;
    }

    public void setParent_pid(int parent_pid) {
        this.parent_pid = parent_pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setPost_type(int post_type) {
        this.post_type = post_type;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setThread_authorid(int thread_authorid) {
        this.thread_authorid = thread_authorid;
    }

    public void setToreply_author(String toreply_author) {
        this.toreply_author = toreply_author;
    }

    public void setToreply_authorid(int toreply_authorid) {
        this.toreply_authorid = toreply_authorid;
    }
}
