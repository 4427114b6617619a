// Stand-in for the chat kit's LCIMMessageResendEvent: asks that a failed message be sent again.
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.LCIMMessage;

public class LCIMMessageResendEvent {
    public LCIMMessage message;
}
