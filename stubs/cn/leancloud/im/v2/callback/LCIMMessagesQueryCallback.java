// Stand-in for the LeanCloud realtime SDK's LCIMMessagesQueryCallback: receives the messages that a
// query of LCIMConversation found, newest last, or an error.
package cn.leancloud.im.v2.callback;

import java.util.List;

import cn.leancloud.im.v2.LCIMException;
import cn.leancloud.im.v2.LCIMMessage;

public abstract class LCIMMessagesQueryCallback {
    public abstract void done(List<LCIMMessage> messages, LCIMException e);
}
