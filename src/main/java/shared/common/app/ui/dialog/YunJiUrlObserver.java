package shared.common.app.ui.dialog;

import android.util.Log;

import androidx.annotation.NonNull;

import com.evnotra.crazy.ui.dialog.DownLoadYunJiDialogFragment;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

/**
 * Observer of the guide-click report (the guide window's address, requested once) that
 * DownLoadYunJiDialogFragment sends when its picture is tapped. The answer is not used, and a failed
 * report is logged instead of being shown, since the install or download goes on regardless.
 */
public class YunJiUrlObserver extends ErrorHandlerObserver<String> {

    private static final String TAG = "YunJiGuide";

    private final DownLoadYunJiDialogFragment fragment;

    public YunJiUrlObserver(@NonNull DownLoadYunJiDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(@NonNull String answer) {
        Log.d(TAG, "guide click reported for " + fragment.guideWindow.getUrl());
    }

    @Override
    public void onError(int code, String message) {
        Log.w(TAG, "guide click report failed: " + code + " " + message);
    }
}
