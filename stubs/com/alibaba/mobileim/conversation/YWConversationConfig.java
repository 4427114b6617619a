// Stand-in for the OpenIM SDK's YWConversationConfig: the app turns no option on, so a chat with a
// sub-account stays with that sub-account.
package com.alibaba.mobileim.conversation;

public class YWConversationConfig {
    public static boolean isChangeToMainAccount() {
        return false;
    }
}
