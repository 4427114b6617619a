/*
 * Downloads body-temperature readings from a bound hardware vendor into the local database.
 * startDownload queues an intent, and onHandleIntent runs downloadHardwareData on the
 * IntentService worker thread. downloadHardwareData checks the uid and pending conflicts, fetches
 * the binding from the app server, and pulls the vendor's readings. saveTemperatures then inserts
 * readings for new days and records differing same-day values as conflicts, and the method
 * finishes by reporting the sync time and raising the synced count. State is shared through SPUtil
 * (default hardware, conflict JSON, token-failed flag, synced count), and outcomes go out as local
 * ACTION_RESULT broadcasts carrying a code and a message.
 */
package com.evnotra.crazy.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BaseFiledList;
import com.evnotra.crazy.entity.BaseFiledListTemperature;
import com.evnotra.crazy.entity.ConflictTemp;
import com.evnotra.crazy.entity.HardwareTemperature;
import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.entity.BaseFiled;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import util.DateUtils;
import app.util.JsonUtil;
import app.util.JsonUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 硬件数据下载服务
 */
public class HardwareDataDownloadService extends IntentService {

    public static final String ACTION_RESULT = "com.evnotra.crazy.service.HardwareDataDownloadService.action.RESULT";
    public static final String EXTRA_SYNC_ERROR_CODE = "KEY_HARDWARE_SYNC_ERROR_CODE";
    public static final String EXTRA_SYNC_ERROR_MSG = "KEY_HARDWARE_SYNC_ERROR_MSG";
    public static final String ACTION_DOWNLOAD_DATA = "com.evnotra.crazy.service.HardwareDataDownloadService.action.downloaddata";
    public static final String EXTRA_UID = "com.evnotra.crazy.extra.uid";
    public static final String EXTRA_HARDWARE_ID = "com.evnotra.crazy.extra.hardware_id";
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_PARTIAL = 3;
    /**
     * Set to true while onHandleIntent handles an intent and reset afterwards; isRunning reads it.
     */
    public static boolean running;

    public HardwareDataDownloadService() {
        super("HardwareDataDownloadService");
    }

    public static boolean isRunning() {
        return running;
    }

    public static void startDownloadForUid(Context context, int uid) {
        startDownload(context, uid, null);
    }

    /**
     * A null or empty hardwareId leaves out the hid parameter, and the later sync-time update then
     * reports type 1 instead of 3.
     */
    public static void startDownload(Context context, int uid, @Nullable String hardwareId) {
        Intent intent = new Intent(context, HardwareDataDownloadService.class);
        intent.setAction(ACTION_DOWNLOAD_DATA);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_HARDWARE_ID, hardwareId);
        context.startService(intent);
    }

    public final void downloadHardwareData(int uid, @Nullable String hardwareId) {
        //1.uid等于0,无账号,不下载数据
        if (uid == 0) {
            DebugLog.logVerboseWithTag("test2", "no uid, skip download from hardware");
            // The codes 1000, 8005 and 8004 are set here; -999 marks a response that could not be
            // parsed; any other code comes from a server.
            broadcastResult(1000, "用户未登录!");
            return;
        }
        //2.若有未处理冲突数据,先处理冲突数据
        SPUtil sp = SPUtil.getInstance();
        // Any stored conflict JSON blocks the download, and saveConflicts is what stores it, so a
        // run that finds conflicts blocks later runs until the stored string is cleared.
        if (!TextUtils.isEmpty(sp.getConflictTemps())) {
            DebugLog.logVerboseWithTag("test2", "exists conflict data , skip download from hardware");
            broadcastResult(8005, "冲突数据未解决!");
            return;
        }
        //3.请求hardware_user 接口,获取硬件相关信息,保存到本地
        ApiClient um = ApiClient.getInstance(this);
        Map<String, String> pm = new ArrayMap<>(3);
        pm.put("uid", "" + uid);
        pm.put("htypeid", "1");
        if (!TextUtils.isEmpty(hardwareId)) {
            pm.put("hid", hardwareId);
        }
        String resultJson = um.executeGet(ApiUrls.HARDWARE_USER_URL, pm);
        //解析结果
        BaseFiled<SyncableHardware> microResult = JsonUtils.fromJsonType(resultJson, new TypeToken<BaseFiled<SyncableHardware>>() {
        }.getType());
        // A null result means the response was missing or could not be parsed, and
        // broadcastFiledFailure reports it as -999.
        if (microResult == null || microResult.error_code != 0) {
            broadcastFiledFailure(microResult);
            return;
        }
        // The binding is saved before it is checked, then overwritten with null below when no
        // hardware is bound.
        sp.saveDefaultHardware(microResult.data);
        if (microResult.data == null || microResult.data.id == 0) {
            DebugLog.logVerboseWithTag("test2", "no default hardware, skip download from hardware");
            broadcastResult(8004, "还没有绑定硬件");
            //设置当前为无默认硬件状态
            sp.saveDefaultHardware(null);
            sp.setConflictTemps("");
            return;
        }
        //4.请求硬件商服务器，获取硬件体温数据，并保存到本地
        String microToken = microResult.data.mch_userid;
        String microMd5 = microResult.data.mch_usertoken;
        String temperatureListUrl = microResult.data.urls.data_list;
        int lastSyncTime = microResult.data.last_time;
        //针对哪些非用户手动连接的特殊厂商取消掉
        boolean isManual = microResult.data.bz_id != 0;
        // A nonzero bz_id ends the run without broadcasting any result, so listeners receive
        // nothing for it.
        if (isManual) {
            return;
        }
        Map<String, String> m = new ArrayMap<>(6);
        m.put("mch_userid", microToken);
        m.put("mch_usertoken", microMd5);
        long endTime = DateUtils.nowSeconds();
        m.put("time_end", "" + endTime);
        //如果第一次同步,则取当天时间之前90天的时间
        long startTime = lastSyncTime != 0 ? lastSyncTime : endTime - 90 * 24 * 3600;
        m.put("time_start", "" + startTime);
        m.put("pindex", "1");
        // Only page 1 with up to 1000 records is requested.
        m.put("psize", "1000");
        String resultJson2 = ApiClient.getInstance(this).executeGet(temperatureListUrl, m);
        //解析结果
        BaseFiledListTemperature<HardwareTemperature> result = JsonUtils.fromJsonType(resultJson2, new TypeToken<BaseFiledListTemperature<HardwareTemperature>>() {
        }.getType());
        if (result == null || result.error_code != 0) {
            // The token-failed flag is kept per hardware id and is cleared again after a
            // successful list fetch.
            if (result != null && result.error_code == 1) { // 标记 hardware token 失效
                sp.setHardwareTokenFailed(microResult.data.id, true);
            }
            //加载失败
            broadcastListFailure(result);
            return;
        }
        sp.setHardwareTokenFailed(microResult.data.id, false);
        // isC tells saveTemperatures whether the vendor values are Celsius, so that
        // getTemperatureInC can compare and store every value in Celsius.
        saveTemperatures(result.data, result.isC());
        //5.通知服务器更新同步时间
        updateSyncTime(uid, TextUtils.isEmpty(hardwareId) ? 1 : 3, microResult.data, sp);
        //6.增加hardware已同步计数
        addSyncedCount(sp, result.data.size());
        //加载成功
        BaseFiled<?> baseFiled = new BaseFiled<>();
        baseFiled.error_code = 0;
        baseFiled.error_message = "已从智能硬件获取" + result.data.size() + "天体温数据";
        // The success path also goes through broadcastFiledFailure; listeners get code 0 and the
        // day-count message.
        broadcastFiledFailure(baseFiled);
    }

    public final void saveTemperatures(List<HardwareTemperature> data, boolean isCurrentC) {
        if (data.isEmpty()) {
            return;
        }
        // Requires HardwareTemperature to be Comparable; the range below is read from the two ends
        // of the sorted list.
        Collections.sort(data); //对数据排序
        //下载数据列表中最小的时间戳(包括)
        int minTimestamp = data.get(0).create_time;
        //下载数据列表中最大的时间戳(包括)
        int maxTimestamp = data.get(data.size() - 1).create_time;
        //从本地读取该时间范围内的数据
        DbNormalUtils u = DbNormalUtils.getInstance(this);
        // Matching below is by calendar day, and each downloaded reading is compared against every
        // local row, so a reading that shares a day with two local rows can add two conflicts.
        List<Temperature> localList = u.getTemperaturesInRange(minTimestamp, maxTimestamp);
        ArrayList<ConflictTemp> conflicts = new ArrayList<>();
        // Keyed by the formatted date, so unmatched readings that fall on the same day collapse
        // into one row: readings of 36.5 and then 36.8 on one day leave a single row of 36.8.
        ArrayMap<String, Temperature> target = new ArrayMap<>();
        //逐条比较是否有冲突,有无需新建数据
        for (HardwareTemperature hardwareTemperature : data) {
            boolean match = false;
            for (Temperature local : localList) {
                //创建时间在同一天的为匹配数据
                if (DateUtils.isSameDaySeconds(hardwareTemperature.create_time, local.getDate())) {
                    match = true;
                    if (!Tools.isSameTemperature(hardwareTemperature.getTemperatureInC(isCurrentC), local.getTemperature())) {
                        //冲突温度数据
                        conflicts.add(new ConflictTemp(local.getId(), local.getDate(), local.getTemperature(), hardwareTemperature.getTemperatureInC(isCurrentC)));
                    }
                }
            }
            //不匹配则新建插入
            if (!match) {
                DateTime dt = DateUtils.fromSecondsLocal(hardwareTemperature.create_time);
                Temperature newTemperate = new Temperature((int) DateUtils.epochSecondsOf(dt, true));
                newTemperate.setTemperature(hardwareTemperature.getTemperatureInC(isCurrentC));
                target.put(DateUtils.formatDateYmd(dt), newTemperate);
            }
        }
        //保存数据到本地
        //批量插入数据
        u.saveTemperatures(new ArrayList<>(target.values()));
        //保存那些冲突
        saveConflicts(conflicts);
    }

    /**
     * An empty list leaves any stored conflicts as they are; a non-empty list replaces the stored
     * JSON with this run's conflicts.
     */
    public final void saveConflicts(ArrayList<ConflictTemp> conflicts) {
        if (conflicts.isEmpty()) {
            return;
        }
        String conflictsJson = new Gson().toJson(conflicts, new TypeToken<ArrayList<ConflictTemp>>() {
        }.getType());
        SPUtil.getInstance().setConflictTemps(conflictsJson);
    }

    public final void addSyncedCount(SPUtil sp, int size) {
        int totalRecord = sp.getSyncedRecord() + size;
        sp.setSyncedRecord(totalRecord);
    }

    /**
     * Vendor failures carry the vendor's message behind a prefix; a null result becomes -999 with
     * a generic vendor-fault message.
     */
    public void broadcastListFailure(@Nullable BaseFiledList<?> result) {
        int errorCode;
        String errorMessage;
        if (result != null) {
            errorCode = result.error_code;
            errorMessage = "硬件商返回结果: " + result.error_message;
        } else {
            errorCode = -999;
            errorMessage = "硬件提供商故障,请联系硬件商";
        }
        broadcastResult(errorCode, errorMessage);
    }

    /**
     * The broadcast goes out through LocalBroadcastManager, so only receivers registered with it
     * for ACTION_RESULT inside this process receive it.
     */
    public void broadcastResult(int code, String msg) {
        Intent intent = new Intent(ACTION_RESULT);
        intent.putExtra(EXTRA_SYNC_ERROR_CODE, code);
        intent.putExtra(EXTRA_SYNC_ERROR_MSG, msg);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public void broadcastFiledFailure(@Nullable BaseFiled<?> microResult) {
        int errorCode;
        String errorMessage;
        if (microResult != null) {
            errorCode = microResult.error_code;
            errorMessage = microResult.error_message;
        } else {
            errorCode = -999;
            errorMessage = "不能连接到服务器";
        }
        broadcastResult(errorCode, errorMessage);
    }

    /**
     * Posts to the same URL that downloadHardwareData reads with GET. On error code 0, a positive
     * sync_time replaces last_time, which becomes the next run's time_start. The hardware is saved
     * even when sync_time is missing; on any error nothing is saved, and the next run reuses the
     * old last_time.
     */
    public final void updateSyncTime(int uid, int type, SyncableHardware data, SPUtil sp) {
        ArrayMap<String, String> map = new ArrayMap<>(3);
        map.put("uid", "" + uid);
        map.put("hid", "" + data.id);
        map.put("type", "" + type);
        String temp = ApiClient.getInstance(this).executePost(ApiUrls.HARDWARE_USER_URL, map);
        if (JsonUtil.getErrorCode(temp) == 0) {
            //从返回的数据中取服务器同步时间
            int newSyncTime = JsonUtil.getInt(JsonUtil.getData(temp), "sync_time");
            if (newSyncTime > 0) {
                data.last_time = newSyncTime;
            }
            //更新sp中最后一次同步时间
            sp.saveDefaultHardware(data);
        }
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            running = true;
            final String action = intent.getAction();
            if (ACTION_DOWNLOAD_DATA.equals(action)) {
                int uid = intent.getIntExtra(EXTRA_UID, 0);
                String hardwareId = intent.getStringExtra(EXTRA_HARDWARE_ID);
                downloadHardwareData(uid, hardwareId);
            }
            running = false;
        }
    }

}
