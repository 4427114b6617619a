package com.evnotra.crazy.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.evnotra.crazy.entity.Books;
import com.evnotra.crazy.ui.other.activity.LessonDetailActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Brings the books BookLoadTask loaded back to the recommending screen on the main thread: the
 * loading dialog closes and the first book's page opens, or a toast says there is none.
 */
public class BookHandler extends Handler {
    private final WeakReference<LessonRecommendActivity> activityRef;

    public BookHandler(LessonRecommendActivity activity) {
        super(Looper.getMainLooper());
        activityRef = new WeakReference<>(activity);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        LessonRecommendActivity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        ArrayList<Books> loaded = (ArrayList<Books>) msg.obj;
        activity.books.clear();
        activity.books.addAll(loaded);
        if (loaded.isEmpty()) {
            Toast.makeText(activity, "没有数据...", Toast.LENGTH_SHORT).show();
        } else {
            LessonDetailActivity.launch(activity, loaded.get(0));
        }
    }
}
