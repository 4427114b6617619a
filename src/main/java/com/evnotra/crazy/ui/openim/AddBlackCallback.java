package com.evnotra.crazy.ui.openim;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.IMNotificationUtils;

/** Callback of adding the other user to the black list (or, as RemoveBlackCallback, of removing him): a toast tells whether it worked. */
public class AddBlackCallback implements IWxCallback {
    private final ChattingUICustom chattingUi;
    private final String action;

    public AddBlackCallback(@NonNull ChattingUICustom chattingUi) {
        this(chattingUi, ChattingUICustom.MENU_ITEM_MASK);
    }

    protected AddBlackCallback(@NonNull ChattingUICustom chattingUi, String action) {
        this.chattingUi = chattingUi;
        this.action = action;
    }

    @Override
    public void onSuccess(Object... result) {
        show(action + "成功");
    }

    @Override
    public void onError(int code, String info) {
        show(action + "失败");
    }

    @Override
    public void onProgress(int progress) {
    }

    private void show(String text) {
        Context context = chattingUi.mFragment != null ? chattingUi.mFragment.getActivity() : null;
        if (context != null) {
            IMNotificationUtils.getInstance().showToast(context, text);
        }
    }
}
