package com.evnotra.crazy.ui.openim;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.utility.IMNotificationUtils;

/** Callback of removing the other user from the black list: a toast tells whether it worked. */
public class RemoveBlackCallback implements IWxCallback {
    private final ChattingUICustom chattingUi;

    public RemoveBlackCallback(@NonNull ChattingUICustom chattingUi) {
        this.chattingUi = chattingUi;
    }

    @Override
    public void onSuccess(Object... result) {
        show(ChattingUICustom.MENU_ITEM_MASK_CANCEL + "成功");
    }

    @Override
    public void onError(int code, String info) {
        show(ChattingUICustom.MENU_ITEM_MASK_CANCEL + "失败");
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
