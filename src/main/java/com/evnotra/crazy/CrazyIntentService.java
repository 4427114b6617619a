/*
 * Uploads two kinds of locally queued data from a background worker. One is the forum view logs
 * kept in SPUtil, which are merged per day and forum before posting. The other is the JSON lines
 * in a cache-dir error log file. The static start methods build intents with private actions, and
 * onHandleIntent dispatches on that action. Each upload removes its local source only when the
 * response's error code is 0, so a failed upload leaves the data for the next attempt.
 */
package com.evnotra.crazy;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import androidx.collection.ArrayMap;
import android.text.TextUtils;

import com.evnotra.crazy.entity.ForumViewsLog;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.HttpClientUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.FileUtils;
import app.util.JsonUtil;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 1、群组动态统计发送 2、异常日志上站
 *
 */
public class CrazyIntentService extends IntentService {
    /**
     * The action strings are set by the start methods and matched in onHandleIntent, so both sides
     * must use the same constants.
     */
    private static final String ACTION_GROUPSTATISTICS = "com.evnotra.crazy.CrazyIntentService.action.GroupStatistics";
    private static final String ACTION_REPORTERRLOGS = "com.evnotra.crazy.CrazyIntentService.action.ReportErrLogs";

    public static void startGroupStatistics(Context context) {
        Intent service = new Intent(context, CrazyIntentService.class);
        service.setAction(ACTION_GROUPSTATISTICS);
        context.startService(service);
    }

    public static void startReportErrLogs(Context context) {
        Intent service = new Intent(context, CrazyIntentService.class);
        service.setAction(ACTION_REPORTERRLOGS);
        context.startService(service);
    }

    public CrazyIntentService() {
        super("CrazyIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_GROUPSTATISTICS.equals(action)) {
                handleGroupStatistics();
            } else if (ACTION_REPORTERRLOGS.equals(action)) {
                handleReportErrLogs();
            }
        }
    }

    private void handleGroupStatistics() {

        final SPUtil util = new SPUtil(this);
        // Each element is one view log serialized as a JSON string.
        final Set<String> groupStatistics = util.getForumViewsLogs();
        if (groupStatistics.isEmpty()) {
            DebugLog.logInfoWithTag("test2", "groupStatistics is empty");
        } else {
            Map<String, ForumViewsLog> data = new HashMap<>();
            for (String s : groupStatistics) {
                ForumViewsLog viewsLog = JsonUtils.fromJson(s,
                        ForumViewsLog.class);
                // Strings that fail to parse yield null and are silently dropped from the upload,
                // though clearForumViewsLogs still removes them after a successful post.
                if (viewsLog != null) {
                    // The key is the formatted date followed by the fid, so logs for the same
                    // forum on the same day collapse into one entry.
                    String key = DateUtils.formatDate(viewsLog.date) + viewsLog.fid;
                    ForumViewsLog oldViewsLog = data.get(key);
                    if (oldViewsLog != null) {
                        // Example: two logs for one key with times 2 and 3 and durations 60 and 40
                        // become one entry with times 5 and duration 100.
                        oldViewsLog.times += viewsLog.times;
                        oldViewsLog.duration_time += viewsLog.duration_time;
                    } else {
                        // Only the first log stored under a key has its date moved to the start of
                        // the day; logs merged into it later contribute only their counts.
                        viewsLog.date = DateUtils.getDayStart(viewsLog.date);
                        data.put(key, viewsLog);
                    }
                }
            }

            List<ForumViewsLog> viewsLogs = new ArrayList<>();
            for (ForumViewsLog forumViewsLog : data.values()) {
                viewsLogs.add(forumViewsLog);
            }

            Gson gson = new Gson();

            // The merged list is sent as one JSON array in the single form field "param".
            String param = gson.toJson(
                    viewsLogs, new TypeToken<ArrayList<ForumViewsLog>>() {
                    }.getType());
            ArrayMap<String, String> params = new ArrayMap<>(1);
            params.put("param", param);
            String json = HttpClientUtils.getInstance(this).doPost(ApiUrls.FORUM_VIEWS_LOG, params);
            if (JsonUtil.getErrorCode(json) == 0) {
                // On any non-zero error code the stored logs stay and are merged again with newer
                // logs on the next run.
                util.clearForumViewsLogs();
            }
        }
    }

    private void handleReportErrLogs() {
        DebugLog.logInfoWithTag("test2", "Report ErrLogs");
        File errFile = new File(getCacheDir(), "Crazy_err.log");
        if (errFile.exists()) {
            String param = getErrorLogs(errFile);
            // An empty result means the file held no parseable lines, so no request is made and
            // the file is kept.
            if (!TextUtils.isEmpty(param)) {
                ArrayMap<String, String> params = new ArrayMap<>(1);
                params.put("param", param);
                String json = HttpClientUtils.getInstance(this.getApplicationContext()).doPost(ApiUrls.ERROR_LOG,
                        params);
                if (JsonUtil.getErrorCode(json) == 0) {
                    // The file is deleted only after the server reports error code 0.
                    FileUtils.deleteFile(errFile);
                }
            }
        }
    }

    /**
     * Reads the file line by line and parses each non-empty line as a JSON object, skipping lines
     * that fail to parse. An IOException stops reading but keeps the objects already collected.
     * Returns the array as a string, or "" when nothing was collected.
     */
    private String getErrorLogs(File errFile) {

        BufferedReader reader = null;
        JSONArray array = new JSONArray();
        try {
            reader = new BufferedReader(new FileReader(errFile));
            String line = null;
            while ((line = reader.readLine()) != null) {
                DebugLog.logDebugWithTag("test", "line:" + line);
                if (!TextUtils.isEmpty(line)) {//有错误信息
                    try {
                        array.put(new JSONObject(line));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle whether reading ended normally or on an
            // IOException.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Returning "" for an empty array lets the caller skip the upload with a single isEmpty
        // check.
        return array.length() > 0 ? array.toString() : "";
    }
}
