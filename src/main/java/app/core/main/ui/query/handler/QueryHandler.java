package app.core.main.ui.query.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.evnotra.crazy.ui.other.activity.QueryActivity;

import java.lang.ref.WeakReference;

/**
 * The category query screen's main-thread handler: SHOW_POP opens the category selector under
 * the title unless one is already showing. The screen is held weakly, so a message that arrives
 * after it is gone does nothing.
 */
public class QueryHandler extends Handler {

    private final WeakReference<QueryActivity> activityRef;

    public QueryHandler(@NonNull QueryActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        QueryActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (msg.what == QueryActivity.SHOW_POP && activity.mLlMiddle != null) {
            activity.showSelectPopupWindow(activity.mLlMiddle);
        }
    }
}
