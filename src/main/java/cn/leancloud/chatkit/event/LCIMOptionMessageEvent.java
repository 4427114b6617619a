/*
 * Pairs an AVIMOperationMessage with the conversation it belongs to; both public fields are set by
 * the constructor.
 */
package cn.leancloud.chatkit.event;

import cn.leancloud.chatkit.messages.AVIMOperationMessage;
import cn.leancloud.im.v2.LCIMConversation;

public class LCIMOptionMessageEvent {
  public AVIMOperationMessage message;
  public LCIMConversation conversation;

  public LCIMOptionMessageEvent(AVIMOperationMessage message, LCIMConversation conversation) {
    this.message = message;
    this.conversation = conversation;
  }
}
