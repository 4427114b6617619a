package com.evnotra.crazy.ui.openim;

import android.view.View;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.IMDoctorInfo;
import com.evnotra.crazy.utils.DebugLog;

import io.reactivex.observers.DisposableObserver;

/** Observer of a doctor's info: fills the doctor panel of the chat title with it. */
public class DoctorInfoSubscriber extends DisposableObserver<IMDoctorInfo> {
    private final ChattingUICustom chattingUi;
    private final View doctorView;

    public DoctorInfoSubscriber(@NonNull ChattingUICustom chattingUi, @NonNull View doctorView) {
        this.chattingUi = chattingUi;
        this.doctorView = doctorView;
    }

    @Override
    public void onNext(@NonNull IMDoctorInfo doctorInfo) {
        chattingUi.setUpDoctorView(doctorView, doctorInfo);
        chattingUi.hasDoctorFollowed = doctorInfo.hasSubscribed();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        DebugLog.logDebugWithTag("DoctorInfoSubscriber", "doctor info failed: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
