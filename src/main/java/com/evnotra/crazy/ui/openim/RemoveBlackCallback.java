package com.evnotra.crazy.ui.openim;

import androidx.annotation.NonNull;

/** Callback of removing the other user from the black list: a toast tells whether it worked. */
public class RemoveBlackCallback extends AddBlackCallback {

    public RemoveBlackCallback(@NonNull ChattingUICustom chattingUi) {
        super(chattingUi, ChattingUICustom.MENU_ITEM_MASK_CANCEL);
    }
}
