/*
 * Ties an optional loading dialog to an Rx subscription and turns error codes into user feedback.
 * The dialog is shown on subscribe and dismissed on success, on each item and on error. In
 * onError, code 5000 produces no feedback, codes other than 1000, 8002 and 8003 become a toast,
 * and those three build a non-cancelable relogin dialog whose clicks go to handleDialogAction.
 */
package com.evnotra.crazy.https;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.Oauth;
import com.evnotra.crazy.entity.OauthItem;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.LoadingDialog;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import app.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;
import androidx.annotation.NonNull;

/**
 * Observer,出错时关闭加载框：登录失效（1000/8002/8003）时弹出对话框提示重新登录，其他错误弹出toast
 */
public class DialogErrorObserver<T> extends ErrorHandlerObserver<T> implements SingleObserver<T> {
    /**
     * This is null after the no-arg constructor, and every callback checks for that before showing
     * or dismissing.
     */
    private LoadingDialog dialog;

    public DialogErrorObserver() {
    }

    public DialogErrorObserver(@Nullable LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onSuccess(@NonNull T t) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        // The parent's item handling runs before the dialog is dismissed.
        super.onNext(t);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onError(final int code, final String msg) {
        if (dialog != null) {
            dialog.dismiss();
        }
        DebugLog.logDebugWithTag("test6", "errorCode: " + code + ",errorMessage: " + msg);
        // 5000 only closes the dialog: no toast and no relogin prompt.
        if (code == 5000) {
            return;
        }
        if (code != 1000 && code != 8002 && code != 8003) {
            String message = "(" + code + ")" + msg;
            ToastUtils.postShowShort(message);
            return;
        }
        SPUtil util = SPUtil.getInstance();
        BBSUserInfo bbsUserInfo = util.getBbsUserInfo();
        // Without stored BBS user info, neither a relogin dialog nor a toast is shown.
        if (bbsUserInfo == null) {
            return;
        }
        final CommonDialogFragment fragment = new CommonDialogFragment();
        Spanned spanned;
        String leftButtonName = "";
        String rightButtonName;
        // Visitors get a message naming the username and UID, with both button labels set. Other
        // users get a message naming the first bound platform, with only the right label set.
        boolean isVisitor = util.isVisitorInMachine();
        if (isVisitor) {
            spanned = Html.fromHtml("(" + code + ")游客帐号" +
                    util.getUsername() +
                    "(UID:" +
                    util.getUid() +
                    ")已失效，<font color=\"#FF6186\">如需找回帐号请截图保存此页面</font>，并联系管理员处理，也可以重新注册新帐号。");
            leftButtonName = "联系管理员";
            rightButtonName = "去注册";
        } else {
            Oauth oauth = bbsUserInfo.getOauth();
            OauthItem mobile = oauth.getMobile();
            OauthItem wechat = oauth.getWechat();
            OauthItem sina = oauth.getSina();
            List<String> platforms = new ArrayList<>();
            if (mobile.isBinded()) {
                platforms.add("手机");
            }
            if (wechat.isBinded()) {
                platforms.add("微信");
            }
            if (sina.isBinded()) {
                platforms.add("微博");
            }
            // Platforms are tried in the order mobile, wechat, sina. With wechat and sina bound,
            // the prefix is the wechat label; with none bound, it is empty.
            String prefix = "";
            if (platforms.size() > 0) {
                prefix = platforms.get(0);
            }
            spanned = Html.fromHtml("(" + code + ")" + "登录信息已过期，请使用<font color=\"#FF6186\">" + prefix +
                    util.getUsername() + "</font>重新登录噢~");
            rightButtonName = "去登录";
        }
        // The activity is read when the error arrives. With none current, the dialog is built but
        // not shown; the listener keeps this activity for opening the feedback page.
        Activity activity = ActivityStack.getInstance().getCurrentActivity();
        fragment.setMessage(spanned)
                .setCartoonPic(CommonDialogFragment.WARNING)
                .setLeftButtonText(leftButtonName).setRightButtonText(rightButtonName)
                .setCancelabled(false).setMessageGravity(Gravity.START)
                .setOnDialogButtonClickListener((dialogFragment, isRightButton) ->
                handleDialogAction(isVisitor, activity, fragment, dialogFragment, isRightButton)
        );
        if (activity != null) {
            Tools.showDialogFragment((FragmentActivity) activity, fragment, "SimpleObserverDialog");
        }
    }

    /**
     * For visitors, a right-button press opens the feedback page and leaves the dialog up, while
     * the other button dismisses, logs out and restarts GuideActivity in a cleared task. For other
     * users, every press dismisses, and only the non-right button also logs out and restarts.
     */
    public static void handleDialogAction(boolean isVisitor, Activity activity, CommonDialogFragment fragment, CommonDialogFragment dialogFragment, boolean isRightButton) {
        if (isVisitor) {
            if (isRightButton) {
                //提交反馈
                CommonActivity.openUrl(activity, "https://common.app.example/fankui/");
            } else {
                fragment.dismiss();
                //去注册
                Tools.logout(CrazyApplication.getInstance());
                GuideActivity.launch(CrazyApplication.getInstance(), new int[]{Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK});
            }
        } else {
            if (!isRightButton) {
                //去登录（其实就退出登录）
                Tools.logout(CrazyApplication.getInstance());
                GuideActivity.launch(CrazyApplication.getInstance(), new int[]{Intent.FLAG_ACTIVITY_CLEAR_TASK, Intent.FLAG_ACTIVITY_NEW_TASK});
            }
            fragment.dismiss();
        }
    }
}
