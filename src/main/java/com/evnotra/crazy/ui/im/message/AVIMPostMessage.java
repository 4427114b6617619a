/*
 * Defines a chat message type that carries a shared forum post as custom attributes. The post
 * constructor copies a MyPost into the attribute map, and getPostFromAttrMap rebuilds a MyPost
 * from such a map. ChatView calls getPost when a message's type equals TYPE_POST_MESSAGE, and
 * group-chat records can also reuse the static parser.
 */
package com.evnotra.crazy.ui.im.message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.leancloud.chatkit.messages.AVIMTypedAttrMessage;
import cn.leancloud.im.v2.annotation.LCIMMessageType;

import com.evnotra.crazy.entity.MyPost;

import app.util.StringUtils;

import java.util.Map;

/**
 * Ties this class to type number 2, the same constant ChatView compares against when choosing the
 * post layout.
 */
@LCIMMessageType(type = AVIMPostMessage.TYPE_POST_MESSAGE)
public class AVIMPostMessage extends AVIMTypedAttrMessage {

    public static final int TYPE_POST_MESSAGE = 2;
    private static final String ATTR_TID = "tid";
    private static final String ATTR_SUBJECT = "subject";
    private static final String ATTR_MESSAGE = "message";
    private static final String ATTR_IMG = "img";
    private static final String ATTR_URL = "url";

    public AVIMPostMessage() {
        super(TYPE_POST_MESSAGE);
    }

    public AVIMPostMessage(@NonNull MyPost post) {
        super(TYPE_POST_MESSAGE);
        setCustomerAttr(ATTR_TID, post.tid);
        // Null subject, img and url are stored as empty strings, while tid and message are stored
        // exactly as given.
        setCustomerAttr(ATTR_SUBJECT, post.subject == null ? "" : post.subject);
        setCustomerAttr(ATTR_MESSAGE, post.message);
        setCustomerAttr(ATTR_IMG, post.img == null ? "" : post.img);
        setCustomerAttr(ATTR_URL, post.url == null ? "" : post.url);
    }

    @Nullable
    public static MyPost getPostFromAttrMap(@Nullable Map<String, Object> attrs) {
        if (attrs != null) {
            MyPost post = new MyPost();
            // The tid may come back as a number or a string, so it is turned into text and parsed;
            // a missing or unparseable value gives 0, which openPost treats as "no thread, open
            // the url".
            post.tid = attrs.get(ATTR_TID) != null ?
                    StringUtils.toIntOrDefault(attrs.get(ATTR_TID).toString(), 0) : 0;
            // These casts expect string values; a non-string value under any of these keys throws
            // ClassCastException.
            post.subject = (String) attrs.get(ATTR_SUBJECT);
            post.message = (String) attrs.get(ATTR_MESSAGE);
            post.img = (String) attrs.get(ATTR_IMG);
            post.url = (String) attrs.get(ATTR_URL);
            return post;
        }
        return null;
    }

    @Nullable
    public MyPost getPost() {
        // Reads the attribute map held by the parent class, so it returns null when no attributes
        // were set.
        return getPostFromAttrMap(attrs);
    }

    @NonNull
    @Override
    public String getMessageShorthand() {
        return "[帖子]";
    }

}
