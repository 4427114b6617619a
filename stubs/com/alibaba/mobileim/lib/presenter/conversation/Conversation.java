// Stand-in for the OpenIM SDK's conversation implementation (the vendored source of this class needs the SDK's
// channel, packer and contact layers, which can't be had): a conversation whose stored row (ConversationModel)
// is its newest message, that message's time and text.
package com.alibaba.mobileim.lib.presenter.conversation;

import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.lib.model.conversation.ConversationModel;

public abstract class Conversation extends YWConversation {

    public ConversationModel getConversationModel() {
        ConversationModel model = new ConversationModel();
        YWMessage last = getLastestMessage();
        if (last != null) {
            model.setLastestMessage(last);
            model.setMessageTime(last.getTime());
        }
        model.setContent(getLatestContent());
        return model;
    }
}
