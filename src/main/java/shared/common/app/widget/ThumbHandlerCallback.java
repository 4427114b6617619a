package shared.common.app.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.evnotra.crazy.views.SupportNineImageSelectView;

/**
 * Main-thread handler of a SupportNineImageSelectView's picture list: message 10 removes the
 * picture at index arg1 and updates the count badge.
 */
public class ThumbHandlerCallback extends Handler {

    public static final int MSG_DELETE_IMG = 10;

    private final SupportNineImageSelectView view;

    public ThumbHandlerCallback(@NonNull SupportNineImageSelectView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg.what == MSG_DELETE_IMG && msg.arg1 >= 0 && msg.arg1 < view.mThumbIds.size()) {
            view.mThumbIds.remove(msg.arg1);
            view.setBadgeNum();
        }
    }
}
