// Stand-in for the OpenIM SDK's YWConversationBody: what a conversation is with (see the P2P and
// tribe bodies).
package com.alibaba.mobileim.conversation;

public class YWConversationBody {
}
