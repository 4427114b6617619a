package com.evnotra.crazy.ui.openim;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.google.gson.JsonElement;

import io.reactivex.observers.DisposableObserver;

/** Observer of following the chat's doctor: marks the doctor followed and says so. */
public class FollowDoctorSubscriber extends DisposableObserver<JsonElement> {
    private final ChattingUICustom chattingUi;
    private final Activity activity;

    public FollowDoctorSubscriber(@NonNull ChattingUICustom chattingUi, @NonNull Activity activity) {
        this.chattingUi = chattingUi;
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull JsonElement result) {
        chattingUi.hasDoctorFollowed = true;
        IMNotificationUtils.getInstance().showToast(activity, "关注成功");
    }

    @Override
    public void onError(@NonNull Throwable e) {
        IMNotificationUtils.getInstance().showToast(activity,
                e.getMessage() != null ? e.getMessage() : "关注失败");
    }

    @Override
    public void onComplete() {
    }
}
