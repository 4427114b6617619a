/*
 * Sets up process-wide services at start and holds shared state that other code reads through
 * getInstance(). onCreate configures the statistics SDK. In the main process only, it then stores
 * the instance and starts push, image loading, crash handling, the Lua engine, time-zone pinning
 * and the other SDKs. In every process it then begins tracking live activities. Period data,
 * config, the MIUI flag and the location service are built on first read, and setters can replace
 * or drop them.
 */
package com.evnotra.crazy;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDexApplication;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.wxlib.util.SysUtil;
import com.alivc.player.AliVcMediaPlayer;
import com.baidu.mobstat.MtjConfig;
import com.baidu.mobstat.StatService;
import com.evnotra.crazy.db.Baby;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.EarlyPregnancy;
import com.evnotra.crazy.db.Hormone;
import com.evnotra.crazy.db.OvarianReserve;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.db.Prenatal;
import com.evnotra.crazy.db.RestReport;
import com.evnotra.crazy.db.Semen;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.db.Thyroid;
import com.evnotra.crazy.db.Todo;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.CrazyPushMessage;
import com.evnotra.crazy.entity.PoMenses;
import com.evnotra.crazy.https.SslImageDownloader;
import com.evnotra.crazy.push.PushManager;
import com.evnotra.crazy.service.LocationService;
import com.evnotra.crazy.sync.NewSyncService;
import com.evnotra.crazy.ui.openim.IMManager;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AutoStartUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.LuaFunApi;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.lib.utilandview.utils.FileHashUtil;
import app.util.FileUtils;
import app.util.JsonUtil;
import app.util.AppInfoUtil;
import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.commonsdk.UMConfigure;

import hirondelle.date4j.DateTime;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.List;
import java.util.Stack;
import java.util.TimeZone;

import org.keplerproject.luajava.LuaState;
import org.keplerproject.luajava.LuaStateFactory;

public class CrazyApplication extends MultiDexApplication {
    protected static final String TAG = "CrazyApplication";
    /**
     * Zone forced as the process default in onCreate.
     */
    public static final String DEFAULT_CHINA_TIME_ZONE_ID = "Asia/Shanghai";

    private static boolean babySoLoadRight = true;
    public static CrazyApplication mApplication;
    public String userId = "";
    public boolean isCustomerService = false;
    /**
     * Live activities in creation order, kept by ActivityTracker; created in onCreate for every
     * process.
     */
    public Stack<Activity> activityStack;
    /**
     * Set once by initLuaState in the main process; null in other processes.
     */
    private LuaState mLuaState;
    private boolean hasNewVersion = false;
    /**
     * Cached period data: filled by getPoMenses or updatePoMenses, and cleared by cleanPoMenses or
     * setCachedData(null).
     */
    private PoMenses poMenses;
    private LocationService locationService;
    private ConfigEntry crazyConfig;
    public CrazyPushMessage pushMsg;
    /**
     * Boxed so that null can mean "not checked yet".
     */
    private Boolean isMiUi6;
    public HashSet<Activity> taskActivitys = new HashSet<>();
    public boolean dataChanged = false;
    public String lastPregPeoples = "";

    @Override
    public void onCreate() {
        // The statistics SDK is set up before super.onCreate and outside the process check below,
        // so this runs in every process.
        StatService.setDebugOn(false);
        StatService.setAppKey("");
        StatService.setStartType(true);
        StatService.autoTrace(this);
        super.onCreate();

        // The block runs only in the main process. mApplication is assigned first because
        // initImageLoader reads getInstance() straight away and the crash handler reads it when a
        // crash occurs. Outside this block mApplication stays null, so getInstance() and
        // getContext() return null in other processes.
        if (Tools.isMainProcess(this)) {
            mApplication = this;
            PushManager.init(mApplication);
            initImageLoader(getApplicationContext());
            CrashHandler.getInstance().init(this);
            initLuaState();
            // The device's own offset and zone id are saved before the default changes, so the
            // user's real zone can still be read later. After this line, every calculation in the
            // process that uses the default zone uses Asia/Shanghai.
            int offset = DateUtils.getTimeZoneOffsetHours();
            SPUtil.getInstance().setOrginTimeZone(offset);
            SPUtil.getInstance().setTimeZoneId(TimeZone.getDefault().getID());
            TimeZone.setDefault(TimeZone.getTimeZone(DEFAULT_CHINA_TIME_ZONE_ID));
            //初始化淘宝
            initTaoBao();

            initStetho();
            //初始化openIM
            initOpenIM();

            initLv();
            MobSDK.init(this, "");
            initDaemon();
            //统计sdk
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");

            StatService.setFeedTrack(MtjConfig.FeedTrackStrategy.TRACK_SINGLE);
        }

        // Placed outside the main-process block, so every process tracks its activities.
        activityStack = new Stack<>();
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    private void initStetho() {
    }

    /**
     * 初始化 阿里播放器
     */
    private void initLv() {
        // Makes sure a fixed folder on shared storage exists before the player SDK starts; mkdir
        // creates only the last level of the path.
        File alivideo = new File("/mnt/sdcard/aliyun");
        if (!alivideo.exists()) {
            alivideo.mkdir();
        }
        AliVcMediaPlayer.init(getApplicationContext(), "");
    }

    /**
     * 获得进程名
     *
     * @param context 上下文
     * @param pid     进程ID
     * @return 返回进程名, 找不到时返回null
     */
    public static String getProcessName(Context context, int pid) {
        // Scans running app processes for the given pid and returns null when the list is null or
        // no entry matches.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
        if (l != null) {
            for (ActivityManager.RunningAppProcessInfo info : l) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    private void initDaemon() {
    }

    /**
     * Creates one Lua state for the process and opens the standard and math libraries. It then
     * decodes the raw resource data1 into script text and runs it, so anything the script defines
     * is present in the state that getLuaState returns.
     */
    private void initLuaState() {
        mLuaState = LuaStateFactory.newLuaState();
        mLuaState.openLibs();
        mLuaState.openMath();
        String scriptText = FileHashUtil.decode(FileUtils.readRaw(this, R.raw.data1),
                "");
        mLuaState.LdoString(scriptText);
    }

    public LuaState getLuaState() {
        return mLuaState;
    }

    public static CrazyApplication getInstance() {
        return mApplication;
    }

    /**
     * Loads period data through LuaFunApi on first use, then returns the cached object until it is
     * cleared. A null result is not cached, so the load is tried again on the next call.
     */
    public PoMenses getPoMenses() {
        if (poMenses == null) {
            poMenses = LuaFunApi.INSTANCE.loadPoMenses();
        }

        return poMenses;
    }

    /** Loads the period data when it isn't loaded yet. */
    public PoMenses loadPoMenses() {
        return getPoMenses();
    }

    public LocationService getLocationService() {
        if (locationService == null) {
            locationService = new LocationService(this);
        }
        return locationService;
    }

    /**
     * Always reloads, then compares the first day before and after. Reminders are kept only when
     * both days parse and fall on the same date. A changed day, a first load, or an unparseable
     * value on either side reschedules them with the new and old days, and either of those may be
     * null.
     */
    public PoMenses updatePoMenses() {
        DateTime oldFirstDay = null;
        if (poMenses != null) {
            if (DateTime.isParseable(poMenses.first_day)) {
                oldFirstDay = new DateTime(poMenses.first_day);
            }
        }
        poMenses = LuaFunApi.INSTANCE.loadPoMenses();
        DateTime newFirstDay = null;
        if (poMenses != null) {
            if (DateTime.isParseable(poMenses.first_day)) {
                newFirstDay = new DateTime(poMenses.first_day);
            }
        }

        boolean isSameDay = newFirstDay != null && oldFirstDay != null && newFirstDay.isSameDayAs(oldFirstDay);
        if (!isSameDay) {
            AlarmNotifier.rescheduleMensDayRemarks(this, newFirstDay, oldFirstDay);
        }
        return poMenses;
    }

    public void cleanPoMenses() {
        // The next getPoMenses() call loads the data again.
        this.poMenses = null;
    }


    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    @Nullable
    public ConfigEntry getCrazyConfig() {
        // Parses the stored JSON config on first use; a null parse result leaves the cache empty,
        // so later calls parse again.
        if (crazyConfig == null) {
            crazyConfig = JsonUtil.fromJson(SPUtil.getInstance().getConfig(), ConfigEntry.class);
        }

        return crazyConfig;
    }

    @Nullable
    public ConfigEntry getConfigEntry() {
        return getCrazyConfig();
    }

    public void updateCrazyConfig(@Nullable ConfigEntry config) {
        // Null is ignored, so the cached config cannot be cleared here.
        if (config != null) {
            this.crazyConfig = config;
        }
    }

    /**
     * 初始化图片加载管理类
     */
    private void initImageLoader(Context context) {
        // Sets thread priority 3, gives 13 percent of available memory to the memory cache and
        // uses MD5-hashed disk file names. The disk cache is 50 MB (52,428,800 bytes), and LIFO
        // order loads the most recently requested image first. SslImageDownloader gets 5000 and
        // 5000 as its two timing arguments. getInstance() must already be set, which onCreate
        // ensures.
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
                                                                                                .memoryCacheSizePercentage(13)
                                                                                                .diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                                                                                                .diskCacheSize(50 * 1024 * 1024)
                                                                                                .tasksProcessingOrder(QueueProcessingType.LIFO)
                                                                                                .imageDownloader(new
                                                                                                        SslImageDownloader
                                                                                                        (getInstance(),
                                                                                                                5000,
                                                                                                                5000));

        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(builder.build());
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate and in every process. The watchdog is stopped only when the
        // manufacturer is OPPO or the manufacturer string is empty.
        super.attachBaseContext(base);
        String manufacturer = AutoStartUtils.getManufacturer();
        if ("OPPO".equals(manufacturer) || "".equals(manufacturer)) {
            //停止FinalizerWatchdogDaemon
            stopFinalizerWatchDog();
        }
    }


    /**
     * Counts records waiting to be synced as the sum of the sizes of fifteen lists read from the
     * database, one per record kind; zero means nothing is pending.
     */
    public int checkSync() {
        DbNormalUtils dbManager = DbNormalUtils.getInstance(this);

        List<Calendar> calendars = dbManager.getPendingCalendars();
        List<Temperature> temperatures = dbManager.getPendingTemperatures();
        List<Bscan> bscans = dbManager.getBscansPendingC();
        List<Ovulation> ovulations = dbManager.getPendingOvulations();
        List<Todo> todos = dbManager.getPendingTodos();
        List<Sex> sexes = dbManager.getPendingSexes();
        List<Hormone> hormones = dbManager.getPendingHormones();
        List<EarlyPregnancy> earlyPregnancies = dbManager.getPendingEarlyPregnancies();
        List<Pregnancy> pregnancys = dbManager.getPregnancies();
        List<OvarianReserve> ovarianReserves = dbManager.getPendingOvarianReserves();
        List<Semen> semens = dbManager.getPendingSemens();
        List<Thyroid> thyroids = dbManager.getPendingThyroids();
        List<RestReport> restReports = dbManager.getPendingRestReports();
        List<Prenatal> prenatals = dbManager.getPendingPrenatals();
        List<Baby> babys = dbManager.getPendingBabies();

        return ovulations.size() + todos.size() + sexes.size() + temperatures.size() + hormones.size() + earlyPregnancies.size() + bscans
                .size() + calendars.size() + pregnancys.size() + ovarianReserves.size() + semens.size() + thyroids
                .size() + prenatals.size() + restReports
                .size() + babys.size();
    }

    public void stopSync() {
        // Cancels the alarm with id 12020 and stops NewSyncService; the crash handler calls this
        // from its toast thread.
        AlarmNotifier.cancelAlarm(12020);
        stopService(new Intent(this, NewSyncService.class));
    }

    public boolean isMiui6() {
        if (isMiUi6 == null) {
            // The check runs once; the result is cached for the life of the process.
            isMiUi6 = AppInfoUtil.isMiui6();
        }

        return isMiUi6;
    }

    /**
     * 淘宝客 开发者平台  初始化
     */
    private void initTaoBao() {
        // Init runs asynchronously, and a failure only logs its code and message. Any exception
        // thrown while starting is swallowed, so startup goes on.
        try {
            AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback ()
            {
                @Override
                public void onFailure(int i, String s) {
                    Log.w("devuser"  , i+"" + ", info = " + s);
                }
                @Override
                public void onSuccess() {
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * openIM 初始化
     */
    private void initOpenIM() {
        // Skips IM setup when SysUtil reports that this is the TCMS service process.
        if(mustRunFirstInsideApplicationOnCreate()) {
            return;
        }
        IMManager.getInstance().init(this);

    }

    private boolean mustRunFirstInsideApplicationOnCreate() {
        return SysUtil.isTCMSServiceProcess(getApplicationContext());
    }
    /**
     * 获取当前的Activity
     * @return 当前Activity
     */
    public Activity getCurActivity() {
        // Returns the most recently created activity that is still alive. Stack.lastElement throws
        // NoSuchElementException when none is alive.
        return activityStack.lastElement();
    }

    /**
     * Stops the finalizer watchdog daemon by reflection. It does nothing when Tools.isDisabled()
     * is true or on API 28 and above. Each failure is logged and swallowed, so startup never fails
     * here.
     */
    public void stopFinalizerWatchDog() {
        if (Tools.isDisabled()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            Log.w(TAG, "stopWatchDog, do not support after Android P, just return");
            return;
        }
        Log.w(TAG, "stopWatchDog, try to stop watchdog");

        try {
            Class<?> daemonClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            final Field field = daemonClass.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            // INSTANCE is static, so get takes null.
            final Object object = field.get(null);
            try {
                // Setting the thread field from the superclass to null is tried first.
                final Field threadField = daemonClass.getSuperclass().getDeclaredField("thread");
                threadField.setAccessible(true);
                threadField.set(object, null);
            } catch (Throwable t) {
                Log.e(TAG, "stopWatchDog, set null occur error:" + t);
                t.printStackTrace();
                try {
                    // Fallback when nulling the field fails: calls the superclass's stop() on the
                    // same instance.
                    final Method method = daemonClass.getSuperclass().getDeclaredMethod("stop");
                    method.setAccessible(true);
                    method.invoke(object);
                } catch (Throwable throwable) {
                    Log.e(TAG, "stopWatchDog, stop occur error:" + throwable);
                    throwable.printStackTrace();
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "stopWatchDog, get object occur error:" + t);
            t.printStackTrace();
        }
    }

    /**
     * Mirrors activity lifetimes into activityStack: an activity is added on create and removed on
     * destroy, and the other callbacks do nothing.
     */
    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityStack.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Stack.remove(Object) drops the first matching entry and does nothing if the activity
            // is absent.
            activityStack.remove(activity);
        }
    }


    /** Set when a calendar record is written. */
    public boolean calendarChanged = false;

    /**
     * Same object as getInstance(), typed as Context; null outside the main process.
     */
    public static Context getContext() {
        return mApplication;
    }

    /** Replaces the cached period data; null drops it, so the next getPoMenses() computes it again from the records. */
    public void setCachedData(PoMenses poMenses) {
        this.poMenses = poMenses;
    }

    /**
     * The hosts of the app's own servers (from UrlConfig, so they follow the server setting); pages
     * from these hosts may read the login token through the web bridge.
     */
    public List<String> getTrustedHosts() {
        // Builds the list in the order of roots. Each root is trimmed and parsed, and only its
        // host part is kept. Null, empty or already listed hosts are dropped, so there are no
        // duplicates. A root without a scheme parses with no host and is skipped.
        List<String> hosts = new java.util.ArrayList<>();
        String[] roots = {com.evnotra.crazy.https.UrlConfig.mobileHost, com.evnotra.crazy.https.UrlConfig.crazyApiHost,
                com.evnotra.crazy.https.UrlConfig.commonHost, com.evnotra.crazy.https.UrlConfig.accountHost,
                com.evnotra.crazy.https.UrlConfig.bbsHost, com.evnotra.crazy.https.UrlConfig.mallHost,
                com.evnotra.crazy.https.UrlConfig.huodongHost, com.evnotra.crazy.https.UrlConfig.showHost,
                com.evnotra.crazy.https.UrlConfig.apiRootHost, com.evnotra.crazy.https.UrlConfig.merchantApiHost};
        for (String root : roots) {
            String host = root == null ? null : android.net.Uri.parse(root.trim()).getHost();
            if (host != null && !host.isEmpty() && !hosts.contains(host)) hosts.add(host);
        }
        return hosts;
    }
}
