// Stand-in for the LeanCloud realtime SDK's LCIMMessageManager: keeps the message handlers that
// LCIMClient calls for each message that reaches a client.
package cn.leancloud.im.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LCIMMessageManager {
    private static final List<LCIMMessageHandler> HANDLERS = new CopyOnWriteArrayList<>();

    public static void registerDefaultMessageHandler(LCIMMessageHandler handler) {
        if (!HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static void unregisterMessageHandler(LCIMMessageHandler handler) {
        HANDLERS.remove(handler);
    }

    static void dispatch(LCIMMessage message, LCIMConversation conversation, LCIMClient client) {
        for (LCIMMessageHandler handler : HANDLERS) {
            handler.onMessage(message, conversation, client);
        }
    }
}
