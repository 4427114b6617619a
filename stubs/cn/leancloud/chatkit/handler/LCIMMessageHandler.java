// Stand-in for the chat kit's LCIMMessageHandler: the handler that LCChatKit registers with the IM
// client. For each typed message that reaches the signed-in client it posts LCIMIMTypeMessageEvent
// (and, off screen, LCIMOfflineMessageCountChangeEvent) on the EventBus. Also gives a message's
// shorthand text.
package cn.leancloud.chatkit.handler;

import org.greenrobot.eventbus.EventBus;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.event.LCIMIMTypeMessageEvent;
import cn.leancloud.chatkit.event.LCIMOfflineMessageCountChangeEvent;
import cn.leancloud.chatkit.messages.AVIMTypedAttrMessage;
import cn.leancloud.chatkit.utils.LCIMNotificationUtils;
import cn.leancloud.im.v2.LCIMClient;
import cn.leancloud.im.v2.LCIMConversation;
import cn.leancloud.im.v2.LCIMMessage;
import cn.leancloud.im.v2.LCIMReservedMessageType;
import cn.leancloud.im.v2.LCIMTypedMessage;
import cn.leancloud.im.v2.messages.LCIMTextMessage;

public class LCIMMessageHandler extends cn.leancloud.im.v2.LCIMMessageHandler {

    @Override
    public void onMessage(LCIMMessage message, LCIMConversation conversation, LCIMClient client) {
        if (!(message instanceof LCIMTypedMessage) || !client.getClientId().equals(LCChatKit.getInstance().getCurrentUserId())) {
            return;
        }
        EventBus.getDefault().post(new LCIMIMTypeMessageEvent((LCIMTypedMessage) message, conversation));
        if (!LCIMNotificationUtils.isShowing(conversation.getConversationId())) {
            EventBus.getDefault().post(new LCIMOfflineMessageCountChangeEvent(conversation));
        }
    }

    public static String getMessageShorthand(LCIMTypedMessage message) {
        if (message instanceof AVIMTypedAttrMessage) {
            return ((AVIMTypedAttrMessage) message).getMessageShorthand();
        }
        if (message instanceof LCIMTextMessage) {
            String text = ((LCIMTextMessage) message).getText();
            return text == null ? "" : text;
        }
        int type = message.getMessageType();
        if (type == LCIMReservedMessageType.ImageMessageType.getType()) {
            return "[图片]";
        }
        if (type == LCIMReservedMessageType.AudioMessageType.getType()) {
            return "[语音]";
        }
        if (type == LCIMReservedMessageType.FileMessageType.getType()) {
            return "[文件]";
        }
        return "[未知消息]";
    }
}
