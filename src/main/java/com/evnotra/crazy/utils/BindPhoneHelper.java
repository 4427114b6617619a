/*
 * Drives the phone-binding flow. The cached forum user info decides whether binding is required,
 * and a two-button dialog offers it. When the bind screen reports back, user info is fetched
 * again, and UserInfoObserver writes it to the cache so later checks see the new state. A link can
 * also be routed either to the native store screen or to a generic web page.
 */
package com.evnotra.crazy.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.bind.BindPhoneByOneKeyAuthFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.ui.other.activity.StoreMainActivity;
import com.evnotra.crazy.ui.webview.StoreWebUtil;

public class BindPhoneHelper {

    /**
     * Fire-and-forget: the result is handled only by UserInfoObserver, which stores it in SPUtil;
     * nothing is returned to the caller.
     */
    public static void fetchUserInfo(FragmentActivity activity) {
        //获取用户信息
        TServerImpl.getBbsUserInfo(activity)
                .subscribe(new UserInfoObserver());
    }

    /**
     * A cancel click only dismisses the dialog. Otherwise the one-key bind fragment is launched,
     * and its completion callback fetches user info again so needsPhoneBind sees the change.
     */
    public static void onBindDialogAction(FragmentActivity activity, CommonDialogFragment dialog, boolean isCancel) {
        if (isCancel) {
            dialog.dismiss();
        } else {
            //绑定手机
            BindPhoneByOneKeyAuthFragment.launch(activity.getSupportFragmentManager(), () -> fetchUserInfo(activity));
        }
    }

    public static void showBindPhoneDialog(FragmentActivity activity) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        dialogFragment.setMessage("根据有关规定，从2017年10月1日起，所有帐号需要认证手机号码，才可在论坛发回帖和同步数据")
                .setLeftButtonText("稍后再说")
                .setRightButtonText("绑定手机")
                .setOnButtonClickListener((dialog, isCancel) -> onBindDialogAction(activity, dialog, isCancel));

        DialogUtils.showSupportDialogFragment(activity.getSupportFragmentManager(), dialogFragment, "bindPhoneDialog");
    }


    public static void openLink(Context context, String url) {
        // url must be non-null. URLs with the store prefix are turned into a store path and opened
        // natively; all others open in the common web activity with an empty title.
        if (url.startsWith(StoreWebUtil.STORE_URL_PREFIX)) {
            StoreMainActivity.launch(context, StoreWebUtil.toStorePath(url));
        } else {
            CommonActivity.openUrlWithTitle(context, url, "", null);
        }
    }

    /** The user must bind a phone first: phone sign-up checks are on for the account and no phone is bound. */
    public static boolean needsPhoneBind() {
        com.evnotra.crazy.entity.BBSUserInfo info = SPUtil.getInstance().getBbsUserInfo();
        // A missing cached profile counts as no binding needed.
        return info != null && info.hasOpenPhoneAuth() && !info.hasBindPhone();
    }

    /** Shows the bind-phone dialog when the user must bind a phone first; returns whether it did. */
    public static boolean checkBindPhone(FragmentActivity activity) {
        if (activity != null && needsPhoneBind()) {
            showBindPhoneDialog(activity);
            return true;
        }
        return false;
    }
}
