/*
 * Wraps a recalled message in one public field for passing on.
 */
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.LCIMMessage;

public class LCIMMessageRecalledEvent {
    public LCIMMessage message;

    public LCIMMessageRecalledEvent(LCIMMessage message) {
        this.message = message;
    }
}
