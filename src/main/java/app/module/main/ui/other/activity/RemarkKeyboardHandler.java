package app.module.main.ui.other.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.other.activity.RemarkActivity;

import java.lang.ref.WeakReference;

/**
 * The memo screen's keyboard handler: message 1 fits the middle part between the title and the
 * keyboard, at the height the screen measured (distance), as the post editor does.
 */
public class RemarkKeyboardHandler extends Handler {

    private final WeakReference<RemarkActivity> activityRef;

    public RemarkKeyboardHandler(@NonNull RemarkActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        RemarkActivity activity = activityRef.get();
        if (activity != null && msg.what == 1 && activity.mRlMiddle != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, activity.distance);
            params.addRule(RelativeLayout.BELOW, R.id.rl_title);
            activity.mRlMiddle.setLayoutParams(params);
        }
        super.handleMessage(msg);
    }
}
