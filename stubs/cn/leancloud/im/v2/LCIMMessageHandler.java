// Stand-in for the LeanCloud realtime SDK's LCIMMessageHandler: told of each message that reaches a
// client; registered with LCIMMessageManager.
package cn.leancloud.im.v2;

public abstract class LCIMMessageHandler {
    public abstract void onMessage(LCIMMessage message, LCIMConversation conversation, LCIMClient client);
}
