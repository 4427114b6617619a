/*
 * Downloads temperature records for a user's bound hardware and merges them into the local
 * database. First it checks the uid and any unresolved conflicts, then it looks up the syncable
 * hardware and queries that hardware's data URL for the span from its last sync time to now.
 * Records for days with no local row are inserted, and days whose local value differs are saved as
 * conflicts in SPUtil. Saved conflicts block later downloads until they are cleared. After a
 * successful fetch it posts the sync time to the server, stores the hardware and a running record
 * count, and every return path reports its outcome through one local broadcast.
 */
package com.evnotra.crazy;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.collection.ArrayMap;
import android.text.TextUtils;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.BaseFiledList;
import com.evnotra.crazy.entity.BaseFiledListTemperature;
import com.evnotra.crazy.entity.ConflictTemp;
import com.evnotra.crazy.entity.HardwareTemperature;
import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import app.util.JsonUtil;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 与智能硬件http数据同步
 * <br/>1、首先判断是否已经设置了默认的硬件,若未设置,则退出
 * <br/>2、获取默认硬件的上次同步时间戳
 * <br/>3、根据时间戳获取这段时间内的数据
 * <br/>4、对获取的数据进行merge过程
 * <br/>
 *          1)、本地无同一天数据,直接插入本地数据库
 *          <br/>2)、本地有同一天数据且不一致,保存为冲突数据
 * <br/>5、更新服务器端的同步时间
 * <br/>6、将默认硬件信息保存到本地
 * <br/>7、将从服务器端获取的数据条数保存到本地
 *
 */
public class HardwareDataDownloadService extends IntentService {
    private static final String ACTION_DOWNLOAD_DATA = "com.evnotra.crazy.HardwareDataDownloadService.action.downloaddata";


    private static final String EXTRA_UID = "com.evnotra.crazy.extra.uid";
    private static final String EXTRA_HARDWARE_ID = "com.evnotra.crazy.extra.hardware_id";

    /**
     * Receivers registered with LocalBroadcastManager for this action read the int code from
     * "extra_data" and the message from "extra_data_2".
     */
    public static final String RECEIVER_ACTION_DOWNLOAD_DATA_RESULT = "com.evnotra.crazy.HardwareDataDownloadService.action.RESULT";


    /**
     * Sent as the "type" field of the sync-time update: 1 when no hardware id was requested, 3
     * when one was.
     */
    private static final int UPDATA_TYPE_SYNCTIME = 1;
    private static final int UPDATA_TYPE_DEFAULT_HARDWARE = 2;
    private static final int UPDATA_TYPE_BOTH = 3;

    /**
     * Set only while an intent is being handled. It is volatile and is read from other threads
     * through isServiceRunning.
     */
    private static volatile boolean isRunning = false;


    /**
     * Starts this service to perform action downloaddata.
     * @see IntentService
     */
    public static void startDownloadData(Context context, int uid) {
        // Without a hardware id, the lookup request carries no "hid", and the later update is sent
        // with type 1.
        Intent intent = new Intent(context, HardwareDataDownloadService.class);
        intent.setAction(ACTION_DOWNLOAD_DATA);
        intent.putExtra(EXTRA_UID, uid);
        context.startService(intent);
    }

    public static void startDownloadData(Context context, int uid, String hardwaresId) {
        Intent intent = new Intent(context, HardwareDataDownloadService.class);
        intent.setAction(ACTION_DOWNLOAD_DATA);
        intent.putExtra(EXTRA_UID, uid);
        intent.putExtra(EXTRA_HARDWARE_ID, hardwaresId);
        context.startService(intent);
    }


    public HardwareDataDownloadService() {
        super("HardwareDataDownloadService");
    }

    public void sendResultBroadcast(BaseFiled result) {

        // These defaults apply when result is null, meaning the request or its parsing produced
        // nothing; the code is then -999 with a connection-failure message.
        int errorCode = -999;
        String errMsg = "不能连接到服务器";
        if (result != null) {
            errorCode = result.error_code;
            errMsg = result.error_message;
        }

        sendResultBroadcast(errorCode, errMsg);
    }

    public void sendResultBroadcast(int errorCode, String errMsg) {
        Intent broadcast = new Intent(RECEIVER_ACTION_DOWNLOAD_DATA_RESULT);
        broadcast.putExtra("extra_data", errorCode);//整形数据
        broadcast.putExtra("extra_data_2", errMsg);//String型数据
        LocalBroadcastManager.getInstance(HardwareDataDownloadService.this).sendBroadcast(
                broadcast);
    }

    public void sendHardwareResultBroadcast(BaseFiledList result) {

        int errorCode = -999;
        // Same null handling as the other overload, but for the vendor data request, whose message
        // gets a prefix naming the hardware vendor.
        String errMsg = "硬件提供商故障,请联系硬件商";
        if (result != null) {
            errorCode = result.error_code;
            errMsg = "硬件商返回结果: " + result.error_message;
        }
        sendResultBroadcast(errorCode, errMsg);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // IntentService handles one intent at a time, so the flag covers the intent currently
            // in progress; it is set for any non-null intent, even one with another action.
            isRunning = true;
            if (ACTION_DOWNLOAD_DATA.equals(action)) {
                // A missing uid extra reads as 0, which handleActionDownloadData rejects with code
                // 1000.
                final int uid = intent.getIntExtra(EXTRA_UID, 0);
                final String hardwareId = intent.getStringExtra(EXTRA_HARDWARE_ID);
                handleActionDownloadData(uid, hardwareId);
            }
            isRunning = false;
        }
    }

    /**
     * 从默认硬件下载体温数据并与本地数据合并
     */
    private void handleActionDownloadData(int uid, String hardwareId) {
        if (uid == 0) {
            DebugLog.logInfoWithTag("test2", "no uid, skip download from hardware");
            sendResultBroadcast(1000, "用户未登录!");
            return;
        }
        SPUtil util = new SPUtil(this);
        // Any stored conflict string, however many entries it holds, stops the download with code
        // 8005 until it is cleared.
        if (!TextUtils.isEmpty(util.getConflictTemps())) {
            DebugLog.logInfoWithTag("test2", "exists conflict data , skip download from hardware");

            sendResultBroadcast(8005, "冲突数据未解决!");
            return;
        }

        final ArrayMap<String, String> params = new ArrayMap<>(3);
        params.put("uid", uid + "");
        params.put("htypeid", "1");
        if (!TextUtils.isEmpty(hardwareId))
            params.put("hid", hardwareId);//指定硬件Id
        String json = HttpClientUtils.getInstance(this).doGet(ApiUrls.SYNCABLE_HARDWARE, params);
        BaseFiled<SyncableHardware> bf = JsonUtils.fromJsonByType(json,
                new TypeToken<BaseFiled<SyncableHardware>>() {
                }.getType());
        // A null or failed lookup is forwarded unchanged, so the broadcast carries the server's
        // code, or -999 when bf is null.
        if (bf != null && bf.error_code == 0) {
            // An id of 0 or missing data means no hardware is bound, reported as 8004.
            if (bf.data != null && bf.data.id != 0) {//已经绑定了硬件


                final String mch_userid = bf.data.mch_userid;
                final String mch_usertoken = bf.data.mch_usertoken;
                final String url = bf.data.urls.data_list;
                final int last_time = bf.data.last_time;

                final ArrayMap<String, String> reqParams = new ArrayMap<>(6);
                reqParams.put("mch_userid", mch_userid);
                reqParams.put("mch_usertoken", mch_usertoken);
                final int time_end = DateUtils.getCurrentTimestamp();
                reqParams.put("time_end", time_end + "");
                //首次同步取最近90天的数据
                reqParams.put("time_start", (last_time == 0 ?
                        (time_end - 3600 * 24 * 90) : last_time) + "");
                // Each run requests only page 1 with up to 1000 records.
                reqParams.put("pindex", "1");
                reqParams.put("psize", "1000");
                String resultJson = HttpClientUtils.getInstance(this).doGet(url, reqParams);
                BaseFiledListTemperature result = JsonUtils.fromJsonByType(resultJson,
                        new TypeToken<BaseFiledListTemperature<HardwareTemperature>>() {
                        }.getType());
                if (result != null && result.error_code == 0) {//数据获取成功
                    util.setHardwareNoData(bf.data.id, false);
                    // Merging runs before the sync-time update, so the server's sync time moves
                    // forward only after local rows and conflicts are written.
                    mergeData(result.data, result.isC());
                    //更新服务器端同步时间
                    updataSyncTimeAndDefaultHardware(uid,
                            TextUtils.isEmpty(hardwareId) ? UPDATA_TYPE_SYNCTIME :
                                    UPDATA_TYPE_BOTH,
                            bf.data, util);
                    //将服务器返回数据条数保存到本地
                    saveDowloadDataCount(util, result.data.size());

                    // The success message reports how many records (days) the vendor returned, not
                    // how many rows were inserted.
                    BaseFiled conflict_data = new BaseFiled();
                    conflict_data.error_code = 0;
                    conflict_data.error_message = "已从智能硬件获取" + result.data.size() + "天体温数据";

                    sendResultBroadcast(conflict_data);

                } else {
                    // 错误代码为1，体温数据为空
                    if (result != null && result.error_code == 1) {
                        // Error code 1 from the vendor means no temperature data, so this hardware
                        // is flagged as having none.
                        util.setHardwareNoData(bf.data.id, true);
                    }
                    sendHardwareResultBroadcast(result);
                }

            } else {
                DebugLog.logInfoWithTag("test2", "no default hardware, skip download from hardware");
                sendResultBroadcast(8004, "还没有绑定硬件");
            }
        } else {
            sendResultBroadcast(bf);
        }
    }

    /**
     * Adds to the stored total rather than replacing it, e.g. stored 30 plus 12 downloaded gives
     * 42.
     */
    private void saveDowloadDataCount(SPUtil util, int count) {
        count += util.getDownloadDataCount();
        util.setDownloadDataCount(count);
    }

    /**
     * 跟本地数据进行merge
     *
     * @param data
     */
    private void mergeData(List<HardwareTemperature> data, boolean isC) {
        // An empty list inserts nothing and saves no conflicts.
        if (!data.isEmpty()) {
            Collections.sort(data);

            // After sorting, the first and last items are taken as the lowest and highest
            // create_time, which bound the local rows that are loaded.
            int minCreateTime = data.get(0).create_time;
            int maxCreateTime = data.get(data.size() - 1).create_time;
            DbNormalUtils dbUtils = DbNormalUtils.getInstance(this);

            //获取这段时间的本地数据
            List<Temperature> localTemps = dbUtils.getTemperatures(minCreateTime, maxCreateTime);

            //存放冲突数据
            ArrayList<ConflictTemp> mConflictList = new ArrayList<>();

            // Keyed by date string, so when several new records fall on one day with no local row,
            // the last one in sorted order is the one inserted. For example, 36.5 then 36.8 on the
            // same day inserts only 36.8.
            ArrayMap<String, Temperature> insertTempsMap = new ArrayMap<>();//按日期存放,防止同一天存储两条数据

            for (HardwareTemperature item : data) {

                // Each hardware record is checked against every local row on the same day. A row
                // whose value differs by Tools.isEqual adds one ConflictTemp holding the local id,
                // date and value plus the hardware value, and an equal value adds nothing.
                boolean recordExist = false;
                for (Temperature t : localTemps) {
                    if (DateUtils.isSameDay(item.create_time, t.getDate())) {//同一天的数据

                        if (!Tools.isEqual(item.getTemperatureInC(isC), t.getTemperature())) {
                            ConflictTemp conflictTemp = new ConflictTemp(t.getId(), t.getDate(),
                                    t.getTemperature(),
                                    item.getTemperatureInC(isC));
                            mConflictList.add(conflictTemp);
                            //本地数据跟服务器端数据不一致
                        }
                        recordExist = true;
                    }
                }

                // Only days without a local row are inserted, built from the record's date value
                // and its temperature from getTemperatureInC.
                if (!recordExist) {//没有重复
                    DateTime dateTime = DateUtils.toDateTime(item.create_time);
                    Temperature temperature = new Temperature(DateUtils.getDateValue(dateTime));
                    temperature.setTemperature(item.getTemperatureInC(isC));
                    insertTempsMap.put(DateUtils.toDateString(dateTime), temperature);
                }
            }
            // Called even when the map is empty, in which case an empty list is passed.
            dbUtils.insertTemperatures(new ArrayList<>(insertTempsMap.values()));//批量插入

            //将冲突数据,保存起来
            saveConflicTemps(mConflictList);

        }
    }

    /**
     * An empty list writes nothing, so any stored value stays untouched; a non-empty list replaces
     * the stored string, which then blocks the next download.
     */
    private void saveConflicTemps(ArrayList<ConflictTemp> temps) {
        if (!temps.isEmpty()) {
            Gson gson = new Gson();

            String jsonStr = gson.toJson(temps, new TypeToken<ArrayList<ConflictTemp>>() {
            }
                    .getType());
            SPUtil util = new SPUtil(this);
            util.setConflictTemps(jsonStr);
        }
    }

    /**
     * 更新同步时间
     *
     * @param uid
     */
    private void updataSyncTimeAndDefaultHardware(int uid, int type,
                                                  SyncableHardware hardware,
                                                  SPUtil util) {
        final ArrayMap<String, String> params = new ArrayMap<>(3);
        params.put("uid", uid + "");
        params.put("hid", hardware.id + "");
        params.put("type", type + "");
        // The update goes to the same endpoint as the hardware lookup, but as a POST with uid, hid
        // and type.
        String jsonStr = HttpClientUtils.getInstance(this).doPost(ApiUrls.SYNCABLE_HARDWARE, params);
        if (JsonUtil.getErrorCode(jsonStr) == 0) {//更新成功
            int syncTime = JsonUtil.getInt(JsonUtil.getDataObject(jsonStr),
                    "sync_time");
            // The server's sync_time replaces last_time only when positive. On any error code
            // nothing is stored locally, so the next run queries from the server's old last_time.
            if (syncTime > 0)
                hardware.last_time = syncTime;
            util.setDefaultHardware(hardware);
        }
    }

    /**
     * Reads the volatile flag, so a thread outside the worker sees its latest value.
     */
    public static boolean isServiceRunning() {
        return isRunning;
    }

}
