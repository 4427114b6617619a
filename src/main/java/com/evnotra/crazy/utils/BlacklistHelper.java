package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.google.gson.JsonElement;

import io.reactivex.Observer;

/**
 * Putting a user on the account's blacklist: a confirm dialog names the user, and the right button
 * sends the request, whose reply goes to the caller's observer.
 */
public final class BlacklistHelper {

    private BlacklistHelper() {
    }

    public static void addToBlacklist(@NonNull FragmentActivity activity, String username, int uid,
                                      @NonNull Observer<JsonElement> observer) {
        CommonDialogFragment dialog = new CommonDialogFragment();
        dialog.setTitle("拉黑此人");
        dialog.setMessage("确定将" + username + "加入黑名单吗？加入后对方将无法与你互动");
        dialog.setLeftButtonText("取消");
        dialog.setRightButtonText("确定");
        // The listener's flag is true for the left button, so false is the confirm.
        dialog.setOnButtonClickListener((fragment, isLeft) -> {
            fragment.dismiss();
            if (!isLeft) {
                HttpApi.blacklistUser2(activity, uid)
                        .compose(new LoadingTransformer<>(activity, null))
                        .subscribe(observer);
            }
        });
        Tools.showDialogFragment(activity, dialog, "blacklistDialog");
    }
}
