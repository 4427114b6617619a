// Stand-in for the OpenIM SDK's IMChattingPageOperateion: the app's advice for what the chat page
// does with messages (clicks, custom message views, a message sent on opening).
package com.alibaba.mobileim.aop.custom;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.kit.contact.YWContactHeadLoadHelper;

public class IMChattingPageOperateion {
    public IMChattingPageOperateion(Pointcut pointcut) {
    }

    public boolean onUrlClick(Fragment fragment, YWMessage message, String url, YWConversation conversation) {
        return false;
    }

    public boolean onMessageClick(Fragment fragment, YWMessage message) {
        return false;
    }

    public boolean needHideHead(int viewType) {
        return false;
    }

    public boolean needHideName(int viewType) {
        return false;
    }

    public int getCustomViewType(YWMessage message) {
        return -1;
    }

    public int getCustomViewTypeCount() {
        return 0;
    }

    public View getCustomView(Fragment fragment, YWMessage message, View convertView, int viewType,
                              YWContactHeadLoadHelper headLoadHelper) {
        return null;
    }

    public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation,
                                                     boolean isConversationFirstCreated) {
        return null;
    }

    public int getFastReplyResId(YWConversation conversation) {
        return 0;
    }
}
