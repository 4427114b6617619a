package com.evnotra.crazy.ui.openim;

import androidx.annotation.NonNull;

import com.alibaba.mobileim.IYWP2PPushListener;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

/**
 * Push listener of a doctor (SHOP) chat page: a message pushed by the other side reloads the
 * quick-message tags for its author.
 */
public class P2pPushListener implements IYWP2PPushListener {
    private final ChattingUICustom chattingUi;

    public P2pPushListener(@NonNull ChattingUICustom chattingUi) {
        this.chattingUi = chattingUi;
    }

    @Override
    public void onPushMessage(IYWContact contact, List<YWMessage> messages) {
        if (contact != null && chattingUi.mFragment != null && chattingUi.mFragment.getView() != null) {
            chattingUi.getTagListFromServer(chattingUi.mFragment, contact.getUserId());
        }
    }
}
