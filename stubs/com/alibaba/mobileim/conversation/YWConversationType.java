// Stand-in for the OpenIM SDK's YWConversationType: the kinds of conversation (one to one, shop or
// service desk, tribe, the SDK's second group kind HJTribe) with the numbers that intents carry.
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
    P2P(1), SHOP(2), Tribe(3), Custom(4), HJTribe(5);

    private final int value;

    YWConversationType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
