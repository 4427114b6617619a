/*
 * Holds an updated message; the field stays null until it is assigned.
 */
package cn.leancloud.chatkit.event;

import cn.leancloud.im.v2.LCIMMessage;

public class LCIMMessageUpdateEvent {
    public LCIMMessage message;
}
