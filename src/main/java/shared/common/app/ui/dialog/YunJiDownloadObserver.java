package shared.common.app.ui.dialog;

import android.util.Log;

import androidx.annotation.NonNull;

import com.evnotra.crazy.entity.SilentDownloadEntity;
import com.evnotra.crazy.ui.dialog.DownLoadYunJiDialogFragment;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

/**
 * Observer of the download-scene report that DownLoadYunJiDialogFragment sends before it starts the
 * download. The dialog needs nothing from the answer, so the registered task is only logged, and a
 * failed report is logged instead of being shown to the user, whose download goes on regardless.
 */
public class YunJiDownloadObserver extends ErrorHandlerObserver<SilentDownloadEntity> {

    private static final String TAG = "YunJiDownload";

    private final DownLoadYunJiDialogFragment fragment;

    public YunJiDownloadObserver(@NonNull DownLoadYunJiDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(@NonNull SilentDownloadEntity task) {
        Log.d(TAG, "scene " + fragment.sceneId + " reported for uid " + task.getUid()
                + ", quiet " + task.isQuietDownload() + ", stime " + task.getStartDownloadTime());
    }

    @Override
    public void onError(int code, String message) {
        Log.w(TAG, "scene report failed: " + code + " " + message);
    }
}
