// Stand-in for the OpenIM SDK's IYWContactHeadClickListener: what the kit's chat and conversation
// pages do when a user's head is tapped (the app opens the user's profile).
package com.alibaba.mobileim.contact;

import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.conversation.YWConversation;

public interface IYWContactHeadClickListener {
    void onUserHeadClick(Fragment fragment, YWConversation conversation, String userId, String appKey,
            boolean isConversationListPage);
}
