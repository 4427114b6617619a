/*
 * Asks the user to bind a phone and finishes the binding. needPhoneBind decides whether to ask,
 * and checkAndShowBindDialog shows the prompt. Its bind button opens the one-key auth fragment,
 * whose callback reloads the BBS user info, stores it, sends BIND_SUCCESS_ACTION as a local
 * broadcast and shows a confirmation. Everything is static and takes the caller's FragmentManager.
 */
package com.evnotra.crazy.utils;

import android.content.Intent;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.ui.bind.BindPhoneByOneKeyAuthFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;
import com.evnotra.crazy.views.XiaoBoProgressDialogFragment;

public class PhoneBindHelper {

    /**
     * Sent through LocalBroadcastManager only after the refreshed user info has been saved.
     */
    public static final String BIND_SUCCESS_ACTION = "ACTION_BIND_SUCCESS";

    /**
     * 判断是否需要手机绑定，若有需要则显示绑定弹窗，弹窗中可以选择“绑定手机号” 跳转到绑定页面或选择“稍后再说”直接dismiss
     */
    public static boolean checkAndShowBindDialog(@NonNull FragmentManager manager) {
        // The return value tells the caller a prompt was shown, not whether the user went on to
        // bind.
        boolean needBind = needPhoneBind();
        if (needBind) {
            CommonDialogFragment fragment = new CommonDialogFragment();
            fragment.setMessage("根据有关规定，从2017年10月1日起，所有帐号需要认证手机号码，才可在论坛发回帖和同步数据")
                    .setLeftButtonText("稍后再说")
                    .setLeftTextColor(Color.parseColor("#666666"))
                    .setRightButtonText("绑定手机")
                    .setOnButtonClickListener((fragment1, isCancel) -> onBindDialogResult(manager, fragment1, isCancel));
            fragment.show(manager, "CommonDialogFragment");
        }
        return needBind;
    }

    public static void onBindDialogResult(FragmentManager manager, CommonDialogFragment dialog, boolean isCancel) {
        // 若点击绑定则跳转至绑定页面，否则直接dismiss当前dialog
        if (isCancel) {
            dialog.dismiss();
        } else {
            // The bind choice opens the auth fragment; the server check runs only when that
            // fragment calls back.
            BindPhoneByOneKeyAuthFragment.show(manager, () -> bindPhone(manager));
        }
    }

    public static void bindPhone(FragmentManager manager) {
        fetchBindResult(manager);
    }

    public static void fetchBindResult(@NonNull FragmentManager manager) {
        // Shown before the request and closed in both onComplete and onError, so it closes on
        // every outcome.
        DialogFragment loading = XiaoBoProgressDialogFragment.launch(manager, "加载中...");
        TServerImpl.getBbsUserInfo(CrazyApplication.getContext())
                .subscribe(new DialogErrorObserver<BBSUserInfo>() {
                    @Override
                    public void onNext(@NonNull BBSUserInfo bbsUserInfo) {
                        // Saved before the broadcast, so the stored info is already updated when
                        // the broadcast goes out.
                        SPUtil.getInstance().saveBbsUserInfo(bbsUserInfo);
                        LocalBroadcastManager.getInstance(CrazyApplication.getContext())
                                .sendBroadcast(new Intent(BIND_SUCCESS_ACTION));
                        new ConfirmDialogFragment().setMessage("绑定成功！以后可使用手机号登录疯狂造人!").setTitleText("提示").setButtonText("确定")
                                .setDialogCancelable(true).show(manager, "ConfirmDialogFragment");
                        super.onNext(bbsUserInfo);
                    }

                    @Override
                    public void onComplete() {
                        // The loading dialog is dismissed in onComplete and in onError, which
                        // still leaves the error handling to DialogErrorObserver.
                        loading.dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loading.dismiss();
                        super.onError(e);
                    }
                });
    }

    public static boolean needPhoneBind() {
        BBSUserInfo bbsUserInfo = SPUtil.getInstance().getBbsUserInfo();
        // && binds tighter than ||. A visitor or missing info always needs binding. Otherwise
        // binding is needed only for a non-admin without a bound phone while phone auth is on;
        // with phone auth off, the result is false.
        return SPUtil.getInstance().isVisitorInMachine()
                || bbsUserInfo == null
                || !bbsUserInfo.hasBindPhone() && !bbsUserInfo.isAdmin() && bbsUserInfo.hasOpenPhoneAuth();
    }
}
