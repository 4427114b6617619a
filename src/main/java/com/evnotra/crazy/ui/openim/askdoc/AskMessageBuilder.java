/*
 * Turns chat messages into QuestionBean rows for ChatAdapter. fromMessage converts an incoming
 * YWMessage into a bean in state 0, which shows no send indicator, with a content type string that
 * matches the adapter's view types. fromText and fromImage build beans for the current user in
 * state 1, which means sending, stamped with the current time. Each method returns null instead of
 * a bean when given a null message or empty content.
 */
package com.evnotra.crazy.ui.openim.askdoc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.mobileim.conversation.YWMessage;
import com.evnotra.crazy.entity.AskDoctorHistroyMsg.QuestionBean;
import com.evnotra.crazy.ui.openim.custommsg.Mp3Message;
import com.evnotra.crazy.ui.openim.custommsg.SystemMessage;
import com.evnotra.crazy.utils.SPUtil;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.NumberUtil;

public class AskMessageBuilder {

    @Nullable
    public static QuestionBean fromMessage(String headPic, @Nullable YWMessage message) {
        if (message == null) return null;

        QuestionBean bean = new QuestionBean();
        bean.setState(0);
        bean.setName(message.getAuthorUserName());
        bean.setPic(NumberUtil.nonNullString(headPic));
        // The message's own time is used as is, whereas locally built beans use
        // DateUtils.getNowSeconds.
        bean.setCreate_date(message.getTime());
        // Subtypes 0, 1 and 2 map to text, image and audio, with the content kept verbatim.
        // Subtype 66 is a custom message, sorted into mp3 or system by inspecting it.
        switch (message.getSubType()) {
            case 0:
                bean.setContent_type("text");
                bean.setContent(message.getContent());
                break;
            case 66://自定义消息
                if (Mp3Message.isMp3Message(message)) {
                    bean.setContent_type("mp3");
                    // For mp3 messages, the content is the URL taken from the message, which
                    // MediaPlayHelper later plays.
                    bean.setContent(Mp3Message.from(message).getMp3Url());
                } else if (SystemMessage.isSystemMessage(message)) {
                    bean.setContent_type("sys");
                    String content = message.getContent();
                    bean.setContent(content);
                } else {
                    bean.setContent_type("unknow");
                    bean.setContent("不支持的消息类型!");
                }
                break;
            case 1:
                bean.setContent_type("image");
                bean.setContent(message.getContent());
                break;
            case 2:
                bean.setContent_type("audio");
                bean.setContent(message.getContent());
                break;
            default:
                // The "unknow" type shows this fixed text through the adapter's default branch.
                bean.setContent_type("unknow");
                bean.setContent("不支持的消息类型!");
                break;
        }
        return bean;
    }

    @Nullable
    public static QuestionBean fromText(@Nullable String headPic, @Nullable String content) {
        if (TextUtils.isEmpty(content)) return null;
        QuestionBean bean = newSelfBean(headPic);
        bean.setContent(content);
        bean.setCreate_date(DateUtils.nowSeconds());
        bean.setContent_type("text");
        return bean;
    }

    @Nullable
    public static QuestionBean fromImage(@Nullable String headPic, @Nullable String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) return null;
        QuestionBean bean = newSelfBean(headPic);
        bean.setContent(imageUrl);
        bean.setCreate_date(DateUtils.nowSeconds());
        bean.setContent_type("image");
        return bean;
    }

    @NonNull
    private static QuestionBean newSelfBean(@Nullable String headPic) {
        QuestionBean bean = new QuestionBean();
        // State 1 shows the progress spinner until the caller changes the state. The uid is set to
        // the current user so the adapter draws the row on the user's own side.
        bean.setState(1);
        bean.setPic(NumberUtil.nonNullString(headPic));
        bean.setName(SPUtil.getInstance().getUsername());
        bean.setUid(SPUtil.getInstance().getUid());
        return bean;
    }
}
