// Stand-in for the chat kit's LCChatKit (a class of the LeanCloud chat kit library that the tree
// lacks): holds the signed-in IM client. open() signs the app's user in (the client id is the app's
// user id) and registers the chat kit's message handler; close() signs out.
package cn.leancloud.chatkit;

import cn.leancloud.chatkit.handler.LCIMMessageHandler;
import cn.leancloud.im.v2.LCIMClient;
import cn.leancloud.im.v2.LCIMMessageManager;

public final class LCChatKit {
    private static final LCChatKit INSTANCE = new LCChatKit();
    private final LCIMMessageHandler handler = new LCIMMessageHandler();
    private volatile LCIMClient client;

    private LCChatKit() {
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    public void open(String userId) {
        client = LCIMClient.getInstance(userId);
        LCIMMessageManager.registerDefaultMessageHandler(handler);
    }

    public void close() {
        client = null;
    }

    public LCIMClient getClient() {
        return client;
    }

    public String getCurrentUserId() {
        LCIMClient current = client;
        return current == null ? null : current.getClientId();
    }
}
