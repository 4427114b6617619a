// Stand-in for the LeanCloud realtime SDK's LCIMConversationCallback: the result of a conversation
// operation such as sending a message (null on success).
package cn.leancloud.im.v2.callback;

import cn.leancloud.im.v2.LCIMException;

public abstract class LCIMConversationCallback {
    public abstract void done(LCIMException e);
}
