/*
 * Models a post as public fields filled from JSON and derives display states from a few integer
 * codes. displayorder carries the state: 0 means passed, -2 under review and -10 hidden. digest
 * and is_zhibo act as flags. emptyPost builds a placeholder marked by tid -88888, which
 * isEmptyPost tests for, so a real post with that tid would be taken for the placeholder.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 我的帖子
 */
public class MyPost implements JsonTag {
    public static final int CHECKSTATUS_UNPASS = -1;
    public static final int CHECKSTATUS_PASSED = 0;
    public static final int CHECKSTATUS_CHECKING = -2;
    private static final long serialVersionUID = 1L;

    /**
     * 当帖子被隐藏时, displayorder = -10
     */
    private static final int HIDDEN_POST = -10;

    public int is_zhibo;

    public int tid;                 //话题id
    public String subject;          //帖子主题
    public int fid;                 //版块id
    public String tips;             //帖子简介
    public String url;
    public String img;
    public String dateline;         //帖子发表时间
    public String lastpost;         //最近回复时间
    public int replies;             //回复次数
    public int views;               //查看数
    public int digest;              //精华
    public int displayorder;        //（状态）
    public int authorid;            //发帖人uid
    public String author;           //发帖人
    public int special;
    public int sortid;
    public int typeid;
    public int attachment;          //是否带有附件
    public int price;
    public String message;
    public int status;
    public List<Tag> tag_list;
    public BBSBoard fname;

    /**
     * Only the sentinel tid is set. Every other field keeps its Java default, such as null strings
     * and zero counts.
     */
    public static MyPost emptyPost() {
        MyPost post = new MyPost();
        post.tid = -88888;
        return post;
    }

    public
    @NonNull
    String getFnameStr() {
        // Handles both a missing board and a board without a name, returning "" in either case.
        return fname != null && fname.name != null ? fname.name : "";
    }

    public boolean isDigest() {
        // Any positive level counts, so 1, 2 or 3 all give true; 0 or a negative value gives
        // false.
        return digest > 0;
    }

    public boolean isEmptyPost() {
        return tid == -88888;
    }

    public boolean isHiddenPost() {
        return displayorder == HIDDEN_POST;
    }

    public boolean isInCheckingStatus() {
        return displayorder == CHECKSTATUS_CHECKING;
    }

    public boolean isInNormalStatus() {
        return displayorder == CHECKSTATUS_PASSED;
    }

    public boolean isZhiBo() {
        // Only exactly 1 counts; any other value, including 2, gives false.
        return is_zhibo == 1;
    }

    public static class BBSBoard implements JsonTag {
        public int fid;
        public String name;
    }

    public static class Tag implements JsonTag {
        public int tag_id;
        public String tag_name;
    }
}
