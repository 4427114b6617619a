/*
 * Runs a manual sync screen. It starts NewSyncService and shows a progress dialog that cannot be
 * cancelled. A background loop moves the dialog's bar about every 25 ms up to 90%, then waits on a
 * shared lock for the service's result broadcast. SyncResultReceiver handles that broadcast. On
 * success it clears syncing, so the loop runs to the end and shows a finish toast. On failure it
 * sets cancelled, closes the progress dialog and shows a retry dialog, and retry goes through
 * startSync again. The syncing and cancelled flags link the UI thread, the receiver and the loop.
 */
package com.evnotra.crazy.sync;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PhoneBindHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import util.DateUtils;
import app.util.NetworkUtil;
import app.util.ViewUtils;

/**
 * 同步页面
 */
public class SyncActivity extends BaseFragmentActivity {
    /**
     * Monitor shared by runProgress, which waits on it at 90%, and SyncResultReceiver, which
     * changes syncing or cancelled under it and then calls notifyAll.
     */
    private final Object lock = new Object();
    private TextView countText = null;
    private Dialog progressDialog = null;
    private ProgressBar progressBar = null;
    private TextView percentText = null;
    private ImageView progressImage = null;
    private AnimationDrawable animation = null;
    private Dialog failDialog = null;
    private SyncResultReceiver syncReceiver = null;
    /**
     * Current step written by the background loop before each runOnUiThread, then read by
     * updateProgress on the UI thread.
     */
    private int progress;
    /**
     * True while a result is still awaited. It starts true, initUI sets it from the unsynced
     * count, and the sync button sets it again. A success broadcast or the finish toast clears it.
     */
    private boolean syncing = true;
    /**
     * Set by a failure broadcast to end the loop at its next step. The sync button and the retry
     * button clear it before a new run.
     */
    private boolean cancelled = false;
    /**
     * Pixels the progress image moves per percent, computed once in onCreate from the screen
     * width.
     */
    private int stepWidth;

    /**
     * 启动同步界面
     */
    public static void launch(Context context) {
        // A context that is not an Activity has no task of its own, so NEW_TASK is added. Started
        // from an Activity, the screen joins that Activity's task.
        Intent intent = new Intent(context, SyncActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("同步");
        ViewUtils.findViewOnClick(this, R.id.btn_sync, this);
        countText = (TextView) ViewUtils.findView(this, R.id.tv_sync_count);
        TextView timeText = (TextView) ViewUtils.findView(this, R.id.tv_sync_time);
        // The sync time is stored in seconds, hence the multiply by 1000 before formatting; a
        // stored 0 shows the literal "0" instead of a 1970 date.
        timeText.setText(getString(R.string.sync_synced_time, SPUtil.getInstance().getLastSyncTime() == 0 ? "0" : DateUtils.formatMillis(SPUtil.getInstance().getLastSyncTime() * 1000L, "yyyy-MM-dd HH:mm")));
        // A nonzero count from checkSync fills the count text and starts a sync at once. Zero
        // shows the synced label and leaves the sync to the button.
        int unsyncCount = CrazyApplication.getInstance().checkSync();
        syncing = unsyncCount != 0;
        if (syncing) {
            countText.setText(Html.fromHtml(getString(R.string.sync_unsync_count, String.valueOf(unsyncCount))));
            startSync();
        } else {
            countText.setText(R.string.sync_synced);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sync) {
            // The sync runs only when checkAndShowBindDialog returns false. Both flags are reset
            // so the new loop waits at 90% for a fresh result and is not stopped by an earlier
            // failure.
            if (!PhoneBindHelper.checkAndShowBindDialog(getSupportFragmentManager())) {
                syncing = true;
                cancelled = false;
                startSync();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_sync);
        syncReceiver = new SyncResultReceiver();
        // The action is SyncActivity's class name, the same one SyncInitDateActivity registers
        // for. RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        IntentFilter filter = new IntentFilter(SyncActivity.class.getName());
        ContextCompat.registerReceiver(this, syncReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Integer division drops any remainder. For example, on a 1080 px screen at density 3 the
        // result is (1080 - 100 - 150 - 72) / 100 = 758 / 100 = 7 px per percent. The 100
        // subtracted matches the dialog width of screen width minus 100 set in startSync.
        stepWidth = (DensityUtil.getScreenWidth() - 100 - DensityUtil.dip2px(50) - DensityUtil.dip2px(24)) / 100;
        // initUI may start a sync straight away, so the receiver is registered first to hear that
        // run's result.
        initUI();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(syncReceiver);
        super.onDestroy();
    }

    /**
     * 同步界面
     */
    @SuppressLint("SetTextI18n")
    private void startSync() {
        DebugLog.logVerboseWithTag("sync", "SyncActivity.startService");
        // Each call builds a new dialog and rebinds progressBar, percentText, progressImage and
        // animation, so updateProgress and runProgress work on the newest dialog.
        startService(new Intent(this, NewSyncService.class));
        progressDialog = new Dialog(this, R.style.SyncDialogFullScreen);
        LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_sync_progress, null);
        progressBar = (ProgressBar) ViewUtils.findView(view, R.id.pb_sync);
        percentText = (TextView) ViewUtils.findView(view, R.id.tv_progress);
        progressImage = (ImageView) ViewUtils.findView(view, R.id.img_progress);
        animation = (AnimationDrawable) progressImage.getBackground();
        progressDialog.setContentView(view);
        // Back presses cannot close it. It is dismissed at the end of the loop, when the loop sees
        // cancelled, or by a failure broadcast.
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = progressDialog.getWindow().getAttributes();
            int mWidth = getWindowManager().getDefaultDisplay().getWidth(); // 定义宽度
            // Dialog width is the screen width minus 100 px, the same 100 used for stepWidth.
            layoutParams.width = mWidth - 100;
            progressDialog.getWindow().setAttributes(layoutParams);
        }
        // runProgress runs on an RxJava io thread, so its sleeps and its lock wait do not block
        // the UI thread.
        io.reactivex.Completable.fromAction(this::runProgress).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe();
    }

    /**
     * 同步进度运行逻辑(子线程)
     */
    private void runProgress() throws Exception {
        // The bound is inclusive. With a max of 100, steps 0 to 89 sleep 25 ms each, about 2.2 s,
        // before step 90 waits for the result.
        for (int i = 0; i <= progressBar.getMax(); i++) {
            try {
                if (cancelled) {
                    progressDialog.dismiss();
                    return;
                } else {
                    progress = i;
                    runOnUiThread(this::updateProgress);
                    // From 90% onward the thread blocks until the result broadcast notifies it: a
                    // success clears syncing, a failure dismisses the dialog and sets cancelled.
                    if (i >= 90 && syncing) {
                        synchronized (lock) {
                            // The flags are re-checked after every wakeup, so the wait ends only
                            // once syncing is false or cancelled is true.
                            while (syncing && !cancelled) {
                                lock.wait();
                            }
                        }
                    } else {
                        Thread.sleep(25);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressDialog.dismiss();
        runOnUiThread(this::showFinishToast);
    }

    /**
     * 更新同步进度
     */
    private void updateProgress() {
        // 使其重新启动
        animation.start();
        // Duration 0 makes the image jump. For example, with stepWidth 7 and progress 50 it shifts
        // 49 * 7 = 343 px; at progress 0 it sits one step left of its start.
        progressImage.animate().translationX((progress - 1) * stepWidth).setDuration(0);
        progressBar.setProgress(progress);
        percentText.setText(progress + "%");
    }

    /**
     * 失败对话框
     */
    private void showFailDialog(String errorMsg) {
        failDialog = new Dialog(this, R.style.SyncDialogFullScreen);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.l_sync_fail, null);
        TextView remindText = (TextView) ViewUtils.findView(view, R.id.tv_remind);
        ImageView closeImage = (ImageView) ViewUtils.findView(view, R.id.img_close);
        Button retryButton = (Button) ViewUtils.findView(view, R.id.btn_sync);
        failDialog.setContentView(view);
        // Unlike the progress dialog, this one can be closed by back or by the close image.
        failDialog.setCancelable(true);
        failDialog.show();
        // An empty message falls back to the no-network warning.
        remindText.setText(TextUtils.isEmpty(errorMsg) ? getResources().getString(R.string.warn_cannot_net) : errorMsg);
        closeImage.setOnClickListener(this::onFailDismiss);
        retryButton.setOnClickListener(this::onFailRetry);
    }

    private void onFailDismiss(View view) {
        failDialog.dismiss();
    }

    private void onFailRetry(View view) {
        failDialog.dismiss();
        // syncing is still true after a failure, so the new loop again waits at 90% for a result.
        cancelled = false;
        startSync();
    }

    /**
     * 显示Toast
     */
    private void showFinishToast() {
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        View view = getLayoutInflater().inflate(R.layout.layout_toast, null);
        TextView contentText = (TextView) view.findViewById(R.id.txt_toast_content);
        contentText.setText("同步已完成");
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        // Once this runs, a later sync does not stop at 90% unless initUI or the sync button sets
        // syncing again.
        syncing = false;
        countText.setText(R.string.sync_synced);
    }

    /**
     * 同步结果广播
     */
    private class SyncResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing extra reads as false and is treated as a failure.
                boolean isSyncSuccessed = intent.getBooleanExtra("extra_boolean", false);
                if (!isSyncSuccessed) {
                    DialogUtils.dismissSafely(progressDialog);
                    // This wakes runProgress and stops it at its next step; the check of failDialog
                    // keeps repeated failure broadcasts from stacking dialogs.
                    synchronized (lock) {
                        cancelled = true;
                        lock.notifyAll();
                    }
                    if (failDialog == null || !failDialog.isShowing()) {
                        // Without a network connection the no-network warning replaces the
                        // service's message. Otherwise extra_data is shown, or the warning if it
                        // is empty.
                        showFailDialog(NetworkUtil.isNetworkConnected(SyncActivity.this) ? intent.getStringExtra("extra_data") : getResources().getString(R.string.warn_cannot_net));
                    }
                } else {
                    // Clearing syncing under the lock lets the waiting loop leave its wait and run
                    // on to the end.
                    synchronized (lock) {
                        syncing = false;
                        lock.notifyAll();
                    }
                }
            }
        }
    }
}
