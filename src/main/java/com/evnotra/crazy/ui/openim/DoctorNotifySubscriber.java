package com.evnotra.crazy.ui.openim;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of the "entered a doctor's chat" notice. While the server can't be told, messages to
 * the doctor are held back (ChattingUICustom.isCanNotConectToServer) and the user is asked to
 * open the page again.
 */
public class DoctorNotifySubscriber extends DisposableObserver<JsonElement> {
    private final ChattingUICustom chattingUi;
    private final Fragment fragment;

    public DoctorNotifySubscriber(@NonNull ChattingUICustom chattingUi, @NonNull Fragment fragment) {
        this.chattingUi = chattingUi;
        this.fragment = fragment;
    }

    @Override
    public void onNext(@NonNull JsonElement result) {
        chattingUi.setCanNotConectToServer(false);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        chattingUi.setCanNotConectToServer(true);
        if (fragment.getContext() != null) {
            IMNotificationUtils.getInstance().showToast(fragment.getContext(),
                    ChattingUICustom.CAN_NOT_CONECT_TO_SERVER);
        }
    }

    @Override
    public void onComplete() {
    }
}
