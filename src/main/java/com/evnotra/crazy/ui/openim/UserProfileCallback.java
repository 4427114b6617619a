package com.evnotra.crazy.ui.openim;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;

/**
 * Callback of the profile fetch of a one-to-one chat's other user: once the profile is there, the
 * quick-message tags for that user are loaded.
 */
public class UserProfileCallback implements IWxCallback {
    private final ChattingUICustom chattingUi;
    private final Fragment fragment;
    private final IYWContact contact;

    public UserProfileCallback(@NonNull ChattingUICustom chattingUi, @NonNull Fragment fragment,
            @NonNull IYWContact contact) {
        this.chattingUi = chattingUi;
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public void onSuccess(Object... result) {
        if (fragment.getView() != null) {
            chattingUi.getTagListFromServer(fragment, contact.getUserId());
        }
    }

    @Override
    public void onError(int code, String info) {
    }

    @Override
    public void onProgress(int progress) {
    }
}
