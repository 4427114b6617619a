/*
 * Carries a conversation-info change: the conversation id, the changed attributes as JSON and the
 * operator string.
 */
package cn.leancloud.chatkit.event;

import cn.leancloud.json.JSONObject;

public class LCIMConversationInfoChangedEvent {
  public String conversationId;
  public JSONObject attr;
  public String operator;

  public LCIMConversationInfoChangedEvent(String conversationId, JSONObject attributes, String operateBy) {
    this.conversationId = conversationId;
    this.attr = attributes;
    this.operator = operateBy;
  }
}
