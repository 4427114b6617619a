/*
 * Runs the app's launch screen: it shows a bundled splash image, stores any pending push message
 * on the application, re-arms reminders and push subscriptions, then asks for storage permission.
 * Once storage is granted, a launch URI containing the app's scheme goes straight to MainActivity.
 * Otherwise it fetches the config, the ad list and the installed-app list from the server. The
 * config result decides between a retry dialog, a third-party splash ad, or a timed jump to the
 * next screen. The jump happens only when the 1500 ms minimum display, counted from startTime, has
 * passed and the activity is visible; goToNextActivity, onResume and onPause coordinate this
 * through canJumpImmediately.
 */
package com.evnotra.crazy.ui.other.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobads.AdView;
import com.evnotra.bury.BuryTracker;
import com.evnotra.bury.codec.BuryEncoder;
import com.evnotra.bury.record.BuryRecorder;
import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.GuideActivity;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.entity.AdvertiseType;
import com.evnotra.crazy.entity.AppInfo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.entity.SplashAdvertise;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import com.evnotra.crazy.push.PushJobScheduler;
import com.evnotra.crazy.push.PushManager;
import com.evnotra.crazy.service.HardwareDataDownloadService;
import com.evnotra.crazy.sync.SyncInitDateActivity;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.main.MainActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.SDKSplashADHelper;
import com.evnotra.crazy.utils.SplashAdvertiseHelper;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evnotra.crazy.utils.rewardedad.RewardedAdHelper;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import app.util.AppInfoUtil;
import app.util.ToastUtils;
import app.util.ViewUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.qq.e.comm.util.AdError;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.leolin.shortcutbadger.ShortcutBadger;

public class WelcomeActivity extends BaseFragmentActivity {

    /**
     * Intent extra key read in init and forwarded unchanged to every screen this one opens.
     */
    public static final String ALREADY_STARTED = "alreadyStarted";
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    /**
     * Minimum splash display in milliseconds, counted from startTime; both the ad and the jump
     * wait only for whatever part of it remains.
     */
    private static final int DISPLAY_TIME = 1500;
    @BindView(R.id.rl_sdk_ad_container)
    RelativeLayout rlSdkADContainer;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_baidu_skip)
    TextView tvBaiduSkip;
    @BindView(R.id.tv_copyright)
    TextView tvCopyRight;
    // 计时
    private long startTime = 0l;
    /**
     * Handshake between the delayed jump and the lifecycle: onPause clears it and onResume sets
     * it. A delayed jump that finds it false only sets it to true, so the next onResume performs
     * the jump.
     */
    public boolean canJumpImmediately = false;
    private boolean started;
    /**
     * Set once nextStep takes the SDK ad path; goToNextActivity then sends a user with local data
     * to MainActivity instead of AdvertisementActivity.
     */
    private boolean showSDKAd = false;

    public static void launch(Context context, boolean alreadyStarted) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra(ALREADY_STARTED, alreadyStarted);
        context.startActivity(intent);
    }

    public static void launchForPush(Context context, CrazyPushMessage message) {
        Intent intent = new Intent();
        intent.setClass(context, WelcomeActivity.class);
        intent.putExtra("extra_data", message);
        // NEW_TASK lets this start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_welcome);
        ButterKnife.bind(this);
        this.init();
    }

    private void init() {
        started = getIntent().getBooleanExtra(ALREADY_STARTED, false);
        initUI();
        // Set after initUI, so every remaining-time calculation for the ad and the jump measures
        // from here.
        startTime = System.currentTimeMillis();
        Log.i("华为推送", "WelcomeActivity启动");

        CrazyPushMessage crazyPushMessage = (CrazyPushMessage) getIntent().getSerializableExtra("extra_data");
        // The intent's message is stored first; a JSON message saved in preferences replaces it
        // and is then cleared, so each saved message is consumed only once.
        CrazyApplication.getInstance().pushMsg = crazyPushMessage;
        String pushJson = SPUtil.getInstance().getHuaweiAndMeizuPush();
        if (!TextUtils.isEmpty(pushJson)) {
            Gson gson = new Gson();
            CrazyApplication.getInstance().pushMsg = gson.fromJson(pushJson, CrazyPushMessage.class);
            SPUtil.getInstance().setHuaweiAndMeizuPush("");
            Log.i("华为推送", "收到华为推送跳转");
        }

        CrazyApplication.getInstance().userId = getIntent().getStringExtra("extra_data_2");
        CrazyApplication.getInstance().isCustomerService = getIntent().getBooleanExtra("extra_boolean", false);

        PushJobScheduler.cancel(this);
        MobclickAgent.setDebugMode(false);
        AlarmNotifier.enableTaskAlarm(this, 12003);

        // 准备奖励广告
        RewardedAdHelper.getInstance().prepare();

        // The mall alarm is set only for a logged-in user (uid > 0) and only while the preference
        // says it is not yet set.
        if (!SPUtil.getInstance().isMallAlarmSet() && SPUtil.getInstance().getUid() > 0) {
            AlarmNotifier.setRedPacketAlarm(this, false);
        }
        // The weight alarm is always re-armed; the flag passed is true only when no user is logged
        // in.
        if (SPUtil.getInstance().getUid() > 0) {
            AlarmNotifier.setWeightAlarm(this, false);
        } else {
            AlarmNotifier.setWeightAlarm(this, true);
        }

        PushManager.subscribeAll(this);
        startHardwareDataDownloadServiceIfNeeded();
        sendNotificationEnableStatusToUmeng();
        Tools.removeMismatchedLib(this);

        BuryTracker.init(this, true, SPUtil.getInstance().getAccessToken(), SPUtil.getInstance().getUid(), "c");

        if (!AppInfoUtil.shouldSkipBadge()) {
            ShortcutBadger.removeCount(getApplicationContext());
        }

        // All navigation starts from the permission result: nothing moves past this screen until
        // storage permission is granted.
        requestPermissions();
    }

    @Override
    public void initUI() {
        setSplashImg(ViewUtils.findView(this, R.id.iv_splash));
        tvCopyRight.setText(getResources().getString(R.string.copyright, String.valueOf(DateUtils.now().getYear())));
    }

    /**
     * Decodes splash.png from the assets into the view; if the asset cannot be opened, it logs and
     * the view keeps its layout content.
     */
    private void setSplashImg(ImageView iv) {
        try {
            InputStream file = getAssets().open("splash.png");
            Bitmap bitmap = BitmapFactory.decodeStream(file);
            file.close();
            iv.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.e(TAG, "no splash image found");
        }
    }

    /**
     * 有必要则开启硬件数据下载服务
     */
    private void startHardwareDataDownloadServiceIfNeeded() {
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        // A null config counts as not showing hardware, so the download also needs a bound device.
        boolean showHardware = configEntry != null && configEntry.isShowBBTHardware(this);
        if (SPUtil.getInstance().getDefaultHardware() != null && showHardware)
            HardwareDataDownloadService.startDownloadForUid(this, SPUtil.getInstance().getUid());
    }

    private void sendNotificationEnableStatusToUmeng() {
        // Compares the status saved at the last launch with the current system setting. The event
        // fires only for an off-to-on change, and the current value is always saved for the next
        // launch to compare against.
        boolean openNotify = SPUtil.getInstance().isNotificationEnabled(this);
        boolean systemNotify = AppInfoUtil.isNotificationEnabled(this);
        if (!openNotify && systemNotify) {
            // 用户在手动设置中打开了系统通知权限
            AnalyticsEvents.reportEvent("首页V3", "用户状态", "打开系统通知权限");
        }
        SPUtil.getInstance().setNotificationEnabled(systemNotify);
    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        WelcomeActivity activity = this;
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                                || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                            activity.grantPermission();
                        } else {
                            long lastCheckTime = SPUtil.getInstance().getPhoneStatePermissionTime();
                            // 距上次申请已超过7天
                            boolean over7 = (int) ((System.currentTimeMillis() - lastCheckTime) / 86400000L) >= 7;
                            // A zero time means phone state was never requested.
                            if (lastCheckTime == 0 || over7) {
                                rxPermissions.request(Manifest.permission.READ_PHONE_STATE).subscribe(granted -> {
                                    // Startup continues whatever the answer; the time is saved
                                    // after each request so the next one waits 7 days.
                                    activity.grantPermission();
                                    SPUtil.getInstance().savePhoneStatePermissionTime();
                                });
                            } else {
                                activity.grantPermission();
                            }
                        }
                    } else {
                        // When storage is denied, only a toast is shown and startup stops on this
                        // screen.
                        if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtils.showShort("需要存储权限才能正常使用！");
                        } else {
                            ToastUtils.showShort("需要允许存储权限才能正常使用，您已设置不再提醒，需前往设置手动打开权限！");
                        }
                    }
                });
    }

    /**
     * Only a launch URI containing the app's own scheme string skips the network step and the
     * splash timing. Such a URI is handed to MainActivity, and this screen finishes.
     */
    private void grantPermission() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String data = uri.toString();
                if (data.contains("crazy://com.evnotra.crazy")) {
                    Intent mainIntent = new Intent(WelcomeActivity.this, MainActivity.class);
                    mainIntent.putExtra(ALREADY_STARTED, started);
                    mainIntent.setData(uri);
                    startActivity(mainIntent);
                    finish();
                    return;
                }
            }
        }
        doNetWork();
    }

    /**
     * 服务器更新：配置、广告列表、应用列表
     */
    private void doNetWork() {
        // Only the config request drives navigation; the ad list and app list update in the
        // background. The retry dialog calls this method again, repeating all three.
        downLoadConfig();
        fetchAdvertise();
        postAppList();
    }

    /**
     * Gathers the label and version name of each non-system package and encodes them. It uploads
     * only when the result differs from the last uploaded value. That value is saved only in
     * onNext, so a failed upload is sent again on the next launch.
     */
    private void postAppList() {
        if (!SPUtil.getInstance().isAppListUploadEnabled()) {
            return;
        }
        PackageManager pm = getApplicationContext().getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        ArrayList<AppInfo> appInfoList = new ArrayList<>();
        for (int i = 0; i < packageInfoList.size(); i++) {
            PackageInfo packageInfo = packageInfoList.get(i);
            // A zero FLAG_SYSTEM bit marks a package that is not a system app.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                String applicationName = pm.getApplicationLabel(packageInfo.applicationInfo).toString();
                appInfoList.add(new AppInfo(applicationName, packageInfo.versionName));
            }
        }
        final String json = BuryEncoder.encode(new Gson().toJson(appInfoList));
        String jsonRecord = SPUtil.getInstance().getUploadedAppList();

        if (!TextUtils.isEmpty(json) && !json.equals(jsonRecord)) {
            HttpApi.postAppList2(this, json).subscribe(new ErrorHandlerObserver<JsonElement>() {
                @Override
                public void onNext(JsonElement o) {
                    super.onNext(o);
                    // json数据，服务器上传成功
                    SPUtil.getInstance().setUploadedAppList(json);
                }
            });
        }
    }

    private void downLoadConfig() {
        // On success, nextStep runs before the new config is saved and pushed to the application,
        // so canShowSDKAd reads the config the application held before this response. The splash
        // ad list is refreshed afterwards from the updated config.
        HttpApi.fetchAppConfig(this).subscribe(new ProgressSingleObserver<ConfigEntry>() {
            @Override
            public void onNext(ConfigEntry configEntry) {
                nextStep(configEntry);
                SPUtil.getInstance().saveConfig(configEntry);
                CrazyApplication.getInstance().updateCrazyConfig(configEntry);
                SplashAdvertiseHelper helper = new SplashAdvertiseHelper(WelcomeActivity.this);
                helper.cacheAdvertises(CrazyApplication.getInstance().getCrazyConfig());
            }

            @Override
            public void onError(int code, String message) {
                // A failed request passes null, and nextStep then falls back to any config already
                // stored.
                nextStep(null);
            }
        });
    }

    /**
     * With no fresh config and no stored config JSON, it shows the retry dialog. If an SDK ad may
     * show, it uses the fresh config or the application's config, and jumps straight on when both
     * are null. Otherwise it jumps.
     */
    private void nextStep(@Nullable ConfigEntry config) {
        if (config == null && TextUtils.isEmpty(SPUtil.getInstance().getConfig())) {
            showFailedDialog();
        } else if (canShowSDKAd()) {
            showSDKAd = true;
            //获取当前最新的config
            if (config == null) {
                config = CrazyApplication.getInstance().getCrazyConfig();
            }
            if (config != null) {
                showSDKAd(config);
            } else {
                goToNextActivity();
            }
        } else {
            goToNextActivity();
        }
    }

    /**
     * The full-screen dialog cannot be cancelled and its close icon is hidden, so Retry is the
     * only way out.
     */
    private void showFailedDialog() {
        final Dialog dialog = new Dialog(this, R.style.SyncDialogFullScreen);
        RelativeLayout layout = (RelativeLayout) getLayoutInflater().inflate(R.layout.l_sync_fail, null);
        TextView tvRemind = ViewUtils.findView(layout, R.id.tv_remind);
        tvRemind.setText("连接服务器失败,请确认网络连接是否正常!");
        ViewUtils.findView(layout, R.id.img_close).setVisibility(View.GONE);
        Button button = ViewUtils.findView(layout, R.id.btn_sync);
        button.setText("重试");
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        WelcomeActivity activity = this;
        button.setOnClickListener(v -> {
            dialog.dismiss();
            //稍作停留等待dialog退出
            tvSkip.postDelayed(activity::doNetWork, 500);
        });
        dialog.show();
    }

    /**
     * 判断当前是否可以显示sdk广告
     *
     * @return true:可以，false:否
     */
    private boolean canShowSDKAd() {
        // Any forced splash ad rules out the SDK ad. Otherwise the SDK ad takes one extra slot
        // among the valid ads. For example, 3 valid ads give nextInt(4), a value from 0 to 3, and
        // only 3 picks the SDK ad: a 1 in 4 chance. With no valid ads there is no draw. Any
        // exception counts as no SDK ad.
        try {
            //1、看是否存在需要强制显示广告的广告
            List<SplashAdvertise> validAds = SplashAdvertiseHelper.getValidAdvertises();
            if (!validAds.isEmpty()) {
                for (SplashAdvertise advertise : validAds) {
                    if (advertise.isForceAD()) {
                        return false;
                    }
                }
                //2、随机决定是否轮到sdk广告
                Random random = new Random();
                int mod = random.nextInt(validAds.size() + 1);
                if (mod != validAds.size()) {
                    return false;
                }
            }
            //3、看当前是否配置了广告
            ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
            if (configEntry == null) {
                return false;
            }
            String baiduADAppId = SPUtil.getInstance().getAccessToken();
            //4、看是否支持sdk广告
            return !TextUtils.isEmpty(baiduADAppId) && configEntry.isSDKSplashAdEnable();
        } catch (Exception e) {
            return false;
        }
    }

    private void showSDKAd(@NonNull ConfigEntry config) {
        // The ad waits for the rest of the minimum display: 400 ms elapsed gives 1100 ms; past
        // 1500 ms it waits 10 ms.
        long adSplashTimeout = DISPLAY_TIME - (System.currentTimeMillis() - startTime);
        if (adSplashTimeout <= 0) {
            adSplashTimeout = 10;
        }
        WelcomeActivity activity = this;
        new Handler().postDelayed(
                () -> SDKSplashADHelper.showSplash(activity, rlSdkADContainer, config,
                        new SDKSplashADHelper.CrazySplashAdListener() {
                            @Override
                            public void onADFailedOrNoAD(int adType, String message, AdError error) {
                                //SDK广告失败或者没广告，跳转
                                goToNextActivity();
                            }

                            @Override
                            public void onADPresent(int adType) {
                                //展示了广告
                                View viewShowSkip = (adType == 1
                                        || adType == 3) ?
                                        (config.showSplashAdSkipBtn() ? tvBaiduSkip : null) : tvSkip;
                                if (viewShowSkip != null) viewShowSkip.setVisibility(View.VISIBLE);
                            }

                            @Override
                            @SuppressLint("DefaultLocale")
                            public void onADTick(int adType, long millisUntilFinished) {
                                //倒数时间
                                tvSkip.setText(String.format("点击跳过 %d", Math.round(millisUntilFinished / 1000f)));
                            }

                            @Override
                            public void onADDismissed(int adType) {
                                //直接跳到下一页
                                goToNextActivity();
                            }

                            @Override
                            public void onADClicked(int adType) {

                            }
                        }, true),
                adSplashTimeout
        );
    }

    @OnClick(R.id.tv_baidu_skip)
    protected void goToNextActivity() {
        // The ad app ID comes from the application's current config and is applied before the
        // jump.
        setBaiduADAppId();
        long adSplashTimeout = DISPLAY_TIME - (System.currentTimeMillis() - startTime);
        if (adSplashTimeout <= 0) {
            adSplashTimeout = 10;
        }
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // 页面可见时才跳转，否则留待onResume再跳
                if (canJumpImmediately) {
                    Class clazz;
                    BuryRecorder recorder = BuryRecorder.getInstance(WelcomeActivity.this);
                    recorder.setTime(0L);
                    recorder.setStatus(1);

                    // An empty access token takes priority over every database or role check.
                    if (TextUtils.isEmpty(SPUtil.getInstance().getAccessToken())) {
                        clazz = GuideActivity.class;
                    } else {
                        InitPersonal initPersonal = DbNormalUtils.getInstance(CrazyApplication.getInstance()).getInitPersonal();
                        if (SPUtil.getInstance().getSex() == SPUtil.SEX_MAN) {
                            clazz = HusbandActivity.// 伴侣昵称
                                    class;
                        } else if (initPersonal != null) {
                            clazz = showSDKAd ?
                                    MainActivity.// 主界面
                                            class : AdvertisementActivity
                                    .class;
                        } else {
                            clazz = SyncInitDateActivity.// 从线上同步初经
                                    class;
                        }
                    }
                    DebugLog.debug(TAG, "goToNextActivity : " + clazz.toString());
                    Intent i = new Intent(WelcomeActivity.this, clazz);
                    i.putExtra(ALREADY_STARTED, started);
                    WelcomeActivity.this.startActivity(i);
                    WelcomeActivity.this.finish();
                } else {
                    WelcomeActivity.this.canJumpImmediately = true;
                }
            }
        }, adSplashTimeout);
    }

    private void setBaiduADAppId() {
        // Without a config, no ad app ID is set.
        ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
        if (config != null) {
            AdView.setAppSid(this, config.getBaiduSplashAdAppId());
        }
    }

    // 获得广告列表数据
    private void fetchAdvertise() {
        // An empty list is not saved, so ad types saved earlier are kept.
        HttpApi.fetchADData(this).subscribe(
                new ErrorHandlerObserver<List<AdvertiseType>>() {

                    @Override
                    public void onNext(List<AdvertiseType> advertiseTypes) {
                        if (!advertiseTypes.isEmpty()) {
                            SPUtil.getInstance().saveAdvertiseData(advertiseTypes);
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            Log.i("华为推送", "xgPushClickedResult" + click.toString());
        } else {
            Log.i("华为推送", "xgPushClickedResult null");
        }

        // The flag is true here only when a delayed jump fired while the activity was hidden; that
        // jump is started again with a fresh delay. The flag is then set so a jump still pending
        // can proceed at once when it fires.
        if (canJumpImmediately) {
            goToNextActivity();
        }
        canJumpImmediately = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes a delayed jump that fires while hidden wait for the next
        // onResume; the log shows the time elapsed since startTime.
        canJumpImmediately = false;
        long time = System.currentTimeMillis() - startTime;
        Log.i("启动屏消耗时间", time + " 毫秒");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isGestureBackEnable() {
        // Back gestures are turned off, so this screen cannot be swiped away.
        return false;
    }

}
