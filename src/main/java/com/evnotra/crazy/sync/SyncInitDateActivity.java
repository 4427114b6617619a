/*
 * Runs the first data sync after login. It fires three server requests and starts NewSyncService,
 * storing each outcome in syncResults, and drives a SyncProgressBar. Slot 0 marks a failure, slot
 * 1 the service broadcast, and slots 2 to 4 the requests; completion needs slots 1 to 4 all true.
 * With no stored sync time the bar moves a fixed step on each SyncEvent of type 17. Otherwise it
 * is started and paused at 90% until all results arrive, and each success resumes it. When the bar
 * finishes, MSG_CHECK shows the finish button. A failure shows a retry dialog that restarts
 * everything.
 */
package com.evnotra.crazy.sync;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.BBSUserInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.PeriodExceptionSetting;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.service.HardwareDataDownloadService;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.utils.ActivityStack;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.view.SyncProgressBar;

import events.SyncEvent;
import app.util.NetworkUtil;
import app.util.ViewUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 初始化数据同步页面
 */
public class SyncInitDateActivity extends BaseFragmentActivity implements SyncProgressBar.OnProgressListener {
    /**
     * Intent extra read in onClick: true closes the YunJiLoginActivity entry, false opens
     * MainActivity.
     */
    public static final String EXTRA_FROM_YUNJI_LOGIN = "FromYunjiLogin";
    /**
     * Handler codes: MSG_CHECK tests the results once the bar finishes, and MSG_BLINK swaps the
     * reminder text.
     */
    public static final int MSG_CHECK = 1;
    public static final int MSG_BLINK = 2;

    /**
     * Held while a success callback records its slot and resumes the bar, and each such block ends
     * with notify.
     */
    private final Object lock = new Object();
    private SyncProgressBar progressBar;
    private TextView progressText = null;
    private TextView statusText = null;
    private TextView remindText = null;
    private Dialog failDialog = null;
    private Button finishButton = null;
    private int progress;
    private Timer refreshTimer = null;
    private InitSyncReceiver syncReceiver = null;
    private boolean blink = false;
    /**
     * Per-module bar increment in segmented mode. Zero means the bar was started by time instead,
     * and several methods branch on that.
     */
    private int stepSize;
    private DbNormalUtils db = null;
    /**
     * Rebuilt by startSync. Boolean objects are set to false there, so the unboxing checks never
     * meet null after a start.
     */
    private Boolean[] syncResults = null;


    public static void launch(Context context, boolean fromYunjiLogin) {
        Intent intent = new Intent(context, SyncInitDateActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_FROM_YUNJI_LOGIN, fromYunjiLogin);
        context.startActivity(intent);
        // The MainActivity entry is removed from ActivityStack right after this screen starts.
        // onClick later opens a fresh MainActivity unless the user came from the Yunji login.
        ActivityStack.getInstance().removeActivity(MainActivity.class.getSimpleName());
    }

    /**
     * 获取用户信息
     */
    private void requestUserInfo() {
        TServerImpl.getBbsUserInfo(this)
                .subscribe(new DialogErrorObserver<BBSUserInfo>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Records the failure. showFailMessage then sets slot 0 and pauses the
                        // bar.
                        syncResults[3] = false;
                        String msg = TextUtils.isEmpty(errorMsg) ? getResources().getString(R.string.warn_cannot_net) : errorMsg;
                        showFailMessage(msg);
                        super.onError(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(@NonNull BBSUserInfo bbsUserInfo) {
                        SPUtil.getInstance().saveBbsUserInfo(bbsUserInfo);
                        synchronized (lock) {
                            syncResults[3] = true;
                            // In time-driven mode the bar may be paused at 90% waiting for this
                            // result, so it is resumed. onProgressChanged pauses it again while
                            // other slots are still false.
                            if (stepSize == 0) {
                                progressBar.resume();
                            }
                            lock.notify();
                        }
                        super.onNext(bbsUserInfo);
                    }
                });
    }

    /**
     * 开始同步
     */
    private void startSync() {
        // A fresh array clears the failure flag and earlier successes, so a retry must collect all
        // four results again.
        syncResults = new Boolean[]{false, false, false, false, false};
        progress = 0;
        // The three requests and the service start back to back. Each reports into its own slot
        // whenever it completes.
        requestPersonal();// 个人信息
        requestUserInfo();// 用户信息
        requestPeriodSetting();// 生理期全局设置
        startSyncService();// 同步服务
    }

    @Override
    public void initUI() {
        db = DbNormalUtils.getInstance(this);
        DebugLog.logDebugWithTag("sync", "dbname:" + db.getDbName());
        progressText = (TextView) ViewUtils.findView(this, R.id.tv_progress);
        statusText = (TextView) ViewUtils.findView(this, R.id.tv_sync_status);
        remindText = (TextView) ViewUtils.findView(this, R.id.tv_initdate_remind_text);
        finishButton = (Button) ViewUtils.findViewOnClick(this, R.id.btn_sync_finish, this);
        progressBar = (SyncProgressBar) ViewUtils.findView(this, R.id.sync_pb);
        progressBar.setOnProgressListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_sync_finish) {
            // Coming from the Yunji login, that screen is closed so the previous stack shows.
            // Otherwise MainActivity opens with isFromLogin and Tab 1. Either way this screen
            // finishes.
            if (getIntent().getBooleanExtra(EXTRA_FROM_YUNJI_LOGIN, false)) {
                ActivityStack.getInstance().finishActivity("YunJiLoginActivity");
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("isFromLogin", true);
                intent.putExtra("Tab", 1);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_sync_initdate);
        syncReceiver = new InitSyncReceiver();
        // Listens for the same action SyncActivity uses, so NewSyncService's result broadcast
        // reaches this screen too.
        IntentFilter filter = new IntentFilter(SyncActivity.class.getName());
        ContextCompat.registerReceiver(this, syncReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        initUI();
        // startSync needs progressBar, so it runs after initUI has bound the views.
        startSync();
        refreshTimer = new Timer();
        // The first blink comes after 1 s, then every 3 s. The task runs on the Timer thread and
        // only posts to the main handler.
        refreshTimer.schedule(refreshTask, 1000, 3000);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        // Drops any queued MSG_CHECK or MSG_BLINK so the handler does not touch views after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        unregisterReceiver(syncReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 同步进度事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSuccess(SyncEvent event) {
        // Only type 17 moves the bar. It is ignored in time-driven mode and after any failure.
        if (17 == event.getType()) {
            if (stepSize == 0) {
                return;
            }
            if (syncResults[0]) {
                return;
            }
            // When slots 1 to 4 are all true, the bar adds max minus the current progress, so it
            // lands exactly on the max despite the integer rounding of stepSize. Otherwise it adds
            // one step.
            if (syncResults[1] && syncResults[2] && syncResults[3] && syncResults[4]) {
                progressBar.increase(progressBar.getMaxProgress() - progress);
            } else {
                progressBar.increase(stepSize);
            }
        }
    }

    /**
     * Gesture back is disabled and onBackPressed is empty, so the screen can only be left through
     * the finish button.
     */
    @Override
    public boolean isGestureBackEnable() {
        return false;
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * 进度值变化
     */
    @Override
    public void onProgressChanged(SyncProgressBar progressBar, int value) {
        // Kept so onEventSuccess can compute the final jump to the max.
        progress = value;
        progressText.setText(String.format("%s%%", value));
        if (stepSize == 0) {
            // In time-driven mode the bar stops at 90% or above while any of slots 1 to 4 is
            // false. Each success callback resumes it and this check runs again.
            if (value >= 90) {
                if (!syncResults[1] || !syncResults[2] || !syncResults[3] || !syncResults[4]) {
                    progressBar.pause();
                }
            }
        }
        // Posted through the main handler, which shows the finish button only if all four results
        // are true.
        if (progressBar.isFinished()) {
            handler.sendEmptyMessage(MSG_CHECK);// 进度走完,检查同步结果
        }
    }

    /**
     * 开启同步服务
     */
    private void startSyncService() {
        DebugLog.logVerboseWithTag("sync", "SyncInitDateActivity.startService");
        startService(new Intent(this, NewSyncService.class));
        // An empty sync time means first-ever sync: the bar is split evenly across
        // NewSyncService.SYNC_MODULES and moved by events. If not, it runs by time from start().
        if (TextUtils.isEmpty(SPUtil.getInstance().getSyncTime())) {// 初始化时同步进度分段
            // Integer division. For example, a max of 100 over 6 modules gives 16 per event.
            // onEventSuccess makes up the shortfall with its final jump.
            stepSize = progressBar.getMaxProgress() / NewSyncService.SYNC_MODULES.length;
        } else {
            progressBar.start();
        }
    }

    /**
     * 加载硬件配置
     */
    private void loadHardwareConfig() {
        ConfigEntry configEntry = CrazyApplication.getInstance().getConfigEntry();
        // Uses the cached config when present and fetches it otherwise. In both paths the hardware
        // download for the current uid starts only when isShowBBTHardware is true.
        if (configEntry == null) {
            TServerImpl.getConfigEntry(this)
                    .subscribe(new DialogErrorObserver<ConfigEntry>() {
                        @Override
                        public void onNext(@NonNull ConfigEntry configEntry) {
                            SPUtil.getInstance().saveConfig(configEntry);
                            CrazyApplication.getInstance().updateCrazyConfig(configEntry);
                            if (configEntry.isShowBBTHardware(SyncInitDateActivity.this)) {
                                HardwareDataDownloadService.startDownloadForUid(SyncInitDateActivity.this, SPUtil.getInstance().getUid());
                            }
                            super.onNext(configEntry);
                        }

                        // Errors here are dropped, so a config failure leaves the completed sync
                        // state and the finish button as they are.
                        @Override
                        public void onError(int errorCode, String errorMsg) {
                        }
                    });
        } else {
            if (configEntry.isShowBBTHardware(this)) {
                HardwareDataDownloadService.startDownloadForUid(this, SPUtil.getInstance().getUid());
            }
        }
    }

    /**
     * 获取生理期异常数据设置
     */
    private void requestPeriodSetting() {
        TServerImpl.getPeriodException(this)
                .subscribe(new DialogErrorObserver<PeriodExceptionSetting>() {
                    @Override
                    public void onNext(@NonNull PeriodExceptionSetting setting) {
                        // Saves the server's period and bleeding-day bounds to preferences before
                        // marking slot 4.
                        SPUtil.getInstance().setCustomerPeriodMax(setting.getPeriod_max());
                        SPUtil.getInstance().setCustomerPeriodMin(setting.getPeriod_min());
                        SPUtil.getInstance().setBloodMaxDays(setting.getDays_max());
                        SPUtil.getInstance().setBloodMinDays(setting.getDays_min());
                        synchronized (lock) {
                            syncResults[4] = true;
                            if (stepSize == 0) {
                                progressBar.resume();
                            }
                            lock.notify();
                        }
                        super.onNext(setting);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        syncResults[4] = false;
                        String msg = TextUtils.isEmpty(errorMsg) ? getResources().getString(R.string.warn_cannot_net) : errorMsg;
                        showFailMessage(msg);
                    }
                });
    }

    /**
     * 获取初始化个人用户数据
     */
    private void requestPersonal() {
        TServerImpl.getInitPersonal(getContext())
                .subscribe(new DialogErrorObserver<InitPersonal>() {
                    @Override
                    public void onNext(@NonNull InitPersonal rt) {
                        // The init personal cache is cleared before the insert, so the stored data
                        // is replaced rather than added to.
                        db.clearInitPersonalCache();//清除缓存
                        db.insertInitPersonal(rt);
                        synchronized (lock) {
                            syncResults[2] = true;
                            if (stepSize == 0) {
                                progressBar.resume();
                            }
                            lock.notify();
                        }
                        super.onNext(rt);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        syncResults[2] = false;
                        String msg = TextUtils.isEmpty(errorMsg) ? getResources().getString(R.string.warn_cannot_net) : errorMsg;
                        showFailMessage(msg);
                    }
                });
    }

    /**
     * 刷新判断
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK:
                    // With any slot false nothing happens here; a failure has already shown the
                    // retry dialog in that case.
                    if (syncResults[1] && syncResults[2] && syncResults[3] && syncResults[4]) {
                        finishButton.setVisibility(View.VISIBLE);
                        statusText.setText("同步完成");
                        loadHardwareConfig();
                    }
                    break;
                case MSG_BLINK:
                    // Alternates between the two reminder strings on each 3 s tick.
                    blink = !blink;
                    remindText.setText(blink ? R.string.sync_remind_1 : R.string.sync_remind_2);
                    break;
            }
        }
    };
    private final TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            handler.sendEmptyMessage(MSG_BLINK);
        }
    };

    /**
     * 显示失败信息
     */
    private void showFailMessage(String msg) {
        // Slot 0 is set and the bar paused even when a dialog is already showing. This stops
        // segmented progress on every failure, not just the first.
        syncResults[0] = true;
        progressBar.pause();
        if (failDialog != null && failDialog.isShowing()) {
            return;
        }
        failDialog = new Dialog(this, R.style.SyncDialogFullScreen);
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.l_sync_fail, null);
        TextView remindText = (TextView) ViewUtils.findView(view, R.id.tv_remind);
        ImageView closeImage = (ImageView) ViewUtils.findView(view, R.id.img_close);
        Button retryButton = (Button) ViewUtils.findView(view, R.id.btn_sync);
        failDialog.setContentView(view);
        // The dialog cannot be cancelled and its close image is hidden, so retry is the way out.
        failDialog.setCancelable(false);
        failDialog.show();
        remindText.setText(TextUtils.isEmpty(msg) ? getResources().getString(R.string.warn_cannot_net) : msg);
        closeImage.setVisibility(View.GONE);
        retryButton.setOnClickListener(this::onFailRetry);
    }

    private void onFailRetry(View view) {
        failDialog.dismiss();
        // The bar is reset before startSync clears progress and results. In time-driven mode
        // startSyncService starts the bar again.
        progressBar.reset();
        startSync();
    }

    /**
     * 同步初始化数据广播
     */
    private class InitSyncReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                boolean isSyncSuccessed = intent.getBooleanExtra("extra_boolean", false);
                if (!isSyncSuccessed) {
                    // Set before the dialog check, so later progress events stay blocked even when
                    // a failure dialog is already up.
                    syncResults[0] = true;
                    if (failDialog == null || !failDialog.isShowing()) {
                        // Without a network the no-network warning replaces the service's message.
                        // An empty extra_data also falls back to it inside showFailMessage.
                        showFailMessage(NetworkUtil.isNetworkConnected(SyncInitDateActivity.this) ? intent.getStringExtra("extra_data") : getResources().getString(R.string.warn_cannot_net));
                    }
                } else {
                    synchronized (lock) {
                        // 通知同步进度
                        syncResults[1] = true;
                        if (stepSize == 0) {
                            progressBar.resume();
                        }
                        // Posted while the lock is held; the MAIN subscriber then moves the
                        // bar forward in segmented mode.
                        EventBus.getDefault().post(new SyncEvent(17));
                        lock.notify();
                    }
                }
            }
        }
    }
}
