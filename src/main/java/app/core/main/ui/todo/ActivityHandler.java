package app.core.main.ui.todo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.evnotra.crazy.ui.todo.CustomAddToDoNew;
import com.evnotra.crazy.views.picker.DatePicker;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler of the to-do editor: the date picker posts a message on each change, and
 * the editor's date line is rewritten from the picker. The editor is held weakly so a pending
 * message does not keep a closed screen alive.
 */
public class ActivityHandler extends Handler {
    private final WeakReference<CustomAddToDoNew> activityRef;

    public ActivityHandler(@NonNull CustomAddToDoNew activity) {
        super(Looper.getMainLooper());
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        CustomAddToDoNew activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (msg.what == DatePicker.MSG_DATE_CHANGED) {
            activity.updateDateTv();
        }
    }
}
