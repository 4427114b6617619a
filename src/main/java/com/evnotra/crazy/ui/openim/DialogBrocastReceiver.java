/*
 * Shows notice dialogs inside a fragment in response to local broadcasts. Any code calls
 * sendDialogBroadcast with a type code. Each receiver created by register listens on the same
 * action, picks a dialog by that code and shows it in its fragment. Confirming the notice finishes
 * the activity of the fragment handed to the listener.
 */
package com.evnotra.crazy.ui.openim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment;

import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.BindPhoneHelper;

public class DialogBrocastReceiver extends BroadcastReceiver {
    /**
     * The class name serves as the action string, so the sent intent and the registered filter
     * always match.
     */
    public static String actionName = DialogBrocastReceiver.class.getName();

    public Fragment fragment;

    /**
     * 发送广播显示不同类型的弹窗
     *
     * @param type 弹窗类型
     */
    public static void sendDialogBroadcast(int type) {
        Intent intent = new Intent(actionName);
        intent.putExtra("type", type);
        LocalBroadcastManager.getInstance(CrazyApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * 创建接收器并注册本地广播
     * @return DialogBrocastReceiver对象
     */
    public static DialogBrocastReceiver register(@NonNull Fragment fragment) {
        DialogBrocastReceiver dialogBrocastReceiver = new DialogBrocastReceiver();
        dialogBrocastReceiver.setFragment(fragment);
        // Without a context the receiver is returned but never registered, so it gets no
        // broadcasts.
        if (fragment.getContext() != null) {
            LocalBroadcastManager.getInstance(fragment.getContext()).registerReceiver(dialogBrocastReceiver, new IntentFilter(actionName));
        }
        return dialogBrocastReceiver;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without a type reads as 0, which matches no case below and shows nothing.
        int type = intent.getIntExtra("type", 0);
        // After the fragment's state is saved, a fragment transaction is no longer allowed, so the
        // broadcast is dropped instead of showing a dialog.
        if (!fragment.isStateSaved()) {
            showDialogForType(fragment, type);
        }
    }

    /**
     * 显示不同类型的弹窗
     *
     * @param fragment Fragment对象
     * @param type     弹窗类型
     */
    public void showDialogForType(Fragment fragment, int type) {

        switch (type) {
            case 5:
                // Type 5 opens the phone binding dialog on the hosting activity instead of a
                // confirm dialog; requireActivity throws if the fragment is detached.
                BindPhoneHelper.showBindPhoneDialog(fragment.requireActivity());
                break;
            case 4://非粉丝今天不可再发消息
                showConfirmDialog(fragment, "为防止对方被骚扰，今天不可再发非粉丝消息");
                break;
            case 3://对方没关注，只能发一条消息
                showConfirmDialog(fragment, "对方还没关注你，今天只能对ta发一条消息");
                break;
            case 2:
                showConfirmDialog(fragment, "您已被管理员禁言，上访请联系客服阿明^_^");
                break;
        }
    }

    public final void showConfirmDialog(Fragment fragment, String title) {
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.setDialogMessage(title);
        dialog.setButtonText("确定");
        dialog.setOnComfirmClickListener(fragment1 -> {
            if (fragment1.getActivity() != null) {
                fragment1.getActivity().finish();
            }
        });
        if (fragment.getFragmentManager() != null)
            Tools.showDialogFragment(fragment.getFragmentManager(), dialog, "CommonDialog");
    }
}
