package com.evnotra.crazy.ui.openim;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a quick-message tap: the server sends the preset message into the chat itself, so
 * only a failure is shown.
 */
public class PreDefineMsgSubscriber extends DisposableObserver<JsonElement> {
    private final ChattingUICustom chattingUi;

    public PreDefineMsgSubscriber(@NonNull ChattingUICustom chattingUi) {
        this.chattingUi = chattingUi;
    }

    @Override
    public void onNext(@NonNull JsonElement result) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Context context = chattingUi.mFragment != null ? chattingUi.mFragment.getContext() : chattingUi.mContext;
        if (context != null) {
            IMNotificationUtils.getInstance().showToast(context, ChattingUICustom.CAN_NOT_CONECT_TO_SERVER);
        }
    }

    @Override
    public void onComplete() {
    }
}
