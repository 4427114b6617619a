package app.module.main.ui.other.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.evnotra.crazy.ui.other.activity.RemarkActivity;

import java.lang.ref.WeakReference;

/**
 * The memo screen's picture handler: message 10, sent by a picture's delete button with its
 * position in arg1, takes that picture out of the memo and updates the grid and the count.
 */
public class RemarkMessageHandler extends Handler {

    private final WeakReference<RemarkActivity> activityRef;

    public RemarkMessageHandler(@NonNull RemarkActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        RemarkActivity activity = activityRef.get();
        if (activity != null && msg.what == 10) {
            int position = msg.arg1;
            activity.markDeleteNo = position;
            if (position >= 0 && position < activity.picList.size()) {
                activity.picList.remove(position);
                if (activity.mImageAdapter != null) {
                    activity.mImageAdapter.notifyDataSetChanged();
                }
                activity.setBadgeNum();
            }
        }
        super.handleMessage(msg);
    }
}
