/*
 * Bundles a received AVIMControlMessage with its conversation and client, so the three can be
 * handed on as one object; all three public fields are set by the constructor.
 */
package cn.leancloud.chatkit.event;

import cn.leancloud.chatkit.messages.AVIMControlMessage;
import cn.leancloud.im.v2.LCIMClient;
import cn.leancloud.im.v2.LCIMConversation;

public class LCIMControlMessageEvent {
  public AVIMControlMessage message;
  public LCIMConversation conversation;
  public LCIMClient client;

  public LCIMControlMessageEvent(AVIMControlMessage controlMessage, LCIMConversation conversation, LCIMClient client) {
    this.message = controlMessage;
    this.conversation = conversation;
    this.client = client;
  }
}
