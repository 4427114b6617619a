package com.evnotra.crazy.sync;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.event.Counter;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.RequestParams;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用的同步类型classname分别为：
 * antenatal（产检）,
 * earlypregnancy（早孕）,
 * hormone（激素）,
 * testkit（早孕test）,
 * temperature（基础体温）,
 * bchao（b超）,
 * page（排卵页面）,
 * task（代办事件）,
 * aa（性生活）,
 * other（日历），
 * pregnancy（孕期）,
 * ovarianreserve（卵巢储备）,
 * semen（精液质量）,
 * thyroid（甲状腺功能）,
 * restreport（备孕汇报）,
 * baby（宝宝记录）
 */
public class NewSyncService extends IntentService {

    public static final int SERVICE_ID = 99;
    public static final String TAG = "sync";

    /**
     * Modules sync in this order and the first failure stops all later ones; each name must map to
     * a helper in getSyncable or it is skipped.
     */
    public static final String[] SYNC_MODULES = {
            "antenatal",
            "earlypregnancy",
            "hormone",
            "testkit",
            "temperature",
            "bchao",
            "page",
            "task",
            "aa",
            "other",
            "pregnancy",//孕期
            "ovarianreserve",//卵巢功能
            "semen",//精液质量
            "thyroid",//甲状腺功能
            "restreport",//备孕报告
            "baby",//宝宝档案
    };

    /**
     * Shared by all instances; when false every intent ends in canSkipRequest before any work.
     */
    private static boolean enable = true;

    private SPUtil spfUtil;

    public NewSyncService() {
        super("NewSyncService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        spfUtil = SPUtil.getInstance();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the service enters the foreground state under SERVICE_ID with an
            // empty notification on the app's notification channel, which must exist first; the
            // channel is the reminders' one, which rings, so this notification is kept silent.
            AlarmNotifier.createNotificationChannel((NotificationManager) getSystemService(NOTIFICATION_SERVICE));
            startForeground(SERVICE_ID, new NotificationCompat.Builder(this, AlarmNotifier.NOTIFICATION_CHANNEL_ID).setSilent(true).build());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Returning here sends no broadcast, so listeners get no result for a skipped run.
        if (canSkipRequest()) return;
        DebugLog.error(TAG, "sync started");
        // 统计广告数据同步
        SyncResult syncResult = uploadAdStatistics();
        // 保存同步数据用
        ArrayList<Integer> newSyncTimes = new ArrayList<>(SYNC_MODULES.length);

        // A failed ad-statistics upload stops the whole sync, and the broadcast then carries that
        // upload's message.
        if (syncResult.syncSuccess) {
            if (TextUtils.isEmpty(SPUtil.getInstance().getSyncTime())) {//如果本地同步时间为空，则单项同步
                for (String module : SYNC_MODULES) {
                    // One request per module, 16 in all on a first sync, with a Counter event
                    // posted after each download.
                    BaseFiled<SyncDownloadData> syncDownloadDataBaseFiled = downloadData(module);
                    EventBus.getDefault().post(new Counter(17));//设置进度
                    Syncable syncable = getSyncable(module);
                    if (syncable != null) {
                        // Each helper gets its own module's payload here; in the batch branch
                        // below every helper gets the same combined payload and its extractRecords
                        // picks out its own field.
                        syncResult = syncable.sync(syncDownloadDataBaseFiled);
                        newSyncTimes.add(syncable.getSyncTime());
                        if (!syncResult.syncSuccess) {
                            break;
                        }
                    }
                }
            } else {//如果本地同步时间非空，则批量同步
                // Module names are joined with "|", such as "antenatal|earlypregnancy|...|baby",
                // so everything arrives in one response.
                BaseFiled<SyncDownloadData> syncDownloadDataBaseFiled = downloadData(TextUtils.join("|", SYNC_MODULES));
                for (String module : SYNC_MODULES) {
                    Syncable syncable = getSyncable(module);
                    if (syncable != null) {
                        syncResult = syncable.sync(syncDownloadDataBaseFiled);
                        newSyncTimes.add(syncable.getSyncTime());
                        if (!syncResult.syncSuccess) {
                            break;
                        }
                    }
                }
            }
            // The sync time only advances when every module succeeded, so a failed run repeats
            // from the old time on the next intent.
            if (syncResult.syncSuccess) {
                updateSyncTime(newSyncTimes);
                CrazyApplication.getInstance().updatePoMenses();
                AlarmNotifier.scheduleAllRemarks(this);
            }
        }
        DebugLog.error(TAG, "sync finished");
        sendBroadcast(getResult(syncResult));
    }

    /**
     * 跳过网络请求
     */
    private boolean canSkipRequest() {
        if (TextUtils.isEmpty(spfUtil.getAccessToken())) {
            Log.w(TAG, "no accesstoken sync exit");
            return true;
        }
        Log.w(TAG, "serviec is " + (enable ? "enable" : "disabled"));
        return !enable;
    }

    /**
     * 更新sync patch
     *
     * @param syncTime 同步时间
     */
    private void updateSyncTime(ArrayList<Integer> syncTime) {
        // Example: times [0, 1700, 1650] store "1700"; if all are 0 nothing is stored, and an
        // empty stored time keeps the next run on the per-module path.
        int max = Collections.max(syncTime);
        if (max > 0)
            spfUtil.setSyncTime(String.valueOf(max));
    }

    private Intent getResult(SyncResult result) {
        // Receivers read success from extra_boolean and the server message from extra_data.
        Intent intent = new Intent();
        //设置intent的Action属性
        intent.setAction("com.evnotra.crazy.sync.SyncActivity");
        intent.putExtra("extra_boolean", result.syncSuccess);
        intent.putExtra("extra_data", result.errMsg);
        return intent;
    }

    /**
     * 哪些需要上传数据
     *
     * @param module 模块名
     * @return Syncable
     */
    private Syncable getSyncable(String module) {
        // Builds a new helper on every call; an unknown name yields null, which both loops skip
        // without adding a sync time.
        if ("earlypregnancy".equals(module))
            return new EarlyPregnancySyncHelper(this);
        else if ("hormone".equals(module))
            return new HormoneSyncHelper(this);
        else if ("testkit".equals(module))
            return new TestKitSyncHelper(this);
        else if ("temperature".equals(module))
            return new TemperatureSyncHelper(this);
        else if ("bchao".equals(module))
            return new BscanSyncHelper(this);
        else if ("page".equals(module))
            return new OvulationSyncHelper(this);
        else if ("task".equals(module))
            return new TodoSyncHelper(this);
        else if ("aa".equals(module))
            return new SexSyncHelper(this);
        else if ("other".equals(module))
            return new CalendarSyncHelper(this);
        else if ("pregnancy".equals(module))
            return new PregnacySyncHelper(this);
        else if ("ovarianreserve".equals(module))
            return new OvarianReserveSyncHelper(this);
        else if ("semen".equals(module))
            return new SemenSyncHelper(this);
        else if ("thyroid".equals(module))
            return new ThyroidSyncHelper(this);
        else if ("restreport".equals(module))
            return new RestReportSyncHelper(this);
        else if ("antenatal".equals(module))
            return new PrenatalSyncHelper(this);
        else if ("baby".equals(module))
            return new BabySync(this);
        else
            return null;
    }

    /**
     * 发起请求
     */
    protected BaseFiled<SyncDownloadData> downloadData(String syncModule) {
        HttpClientUtils client = HttpClientUtils.getInstance(CrazyApplication.getInstance());
        // The module string, single or "|"-joined, goes into the GET parameters built by
        // RequestParams.forModule.
        String jsonStr = client.doGet(UrlConfig.syncUrl, RequestParams.forModule(syncModule));
        // The anonymous TypeToken subclass keeps the generic type, so data is built as a
        // SyncDownloadData rather than a plain map.
        return JsonUtil.fromJson(jsonStr, new TypeToken<BaseFiled<SyncDownloadData>>() {
        }.getType());
    }

    public static void setEnable(boolean enable) {
        NewSyncService.enable = enable;
    }

    /**
     * 上传广告点击数据
     */
    protected SyncResult uploadAdStatistics() {
        SyncResult result = new SyncResult();
        String json = spfUtil.getAdStatisticsJson();
        // With no stored statistics no request is made and the fresh SyncResult is returned
        // unchanged.
        if (!TextUtils.isEmpty(json)) {
            ArrayMap<String, String> map = new ArrayMap<>(1);
            map.put("params", json);
            String doPost = HttpClientUtils.getInstance(this).doPost(UrlConfig.adTongjiUrl, map);
            result.syncSuccess = JsonUtil.getErrorCode(doPost) == 0;
            result.errMsg = JsonUtil.getErrorMessage(doPost);
            // The stored JSON is cleared only after a code-0 response, so statistics from a failed
            // post are kept for the next run.
            if (result.syncSuccess) {
                spfUtil.setAdStatisticsJson("");
            }
        }
        return result;
    }
}
