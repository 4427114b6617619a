/*
 * Syncs calendar records for the "other" module through the date-keyed DateSync base, which calls
 * the overrides here to load, look up by date, batch-save, clean up and turn the download payload
 * into a list. Before records go up, uploadExtras walks each calendar's remarks, uploads local
 * image files with the "rili" image config and swaps in the returned URLs, then rewrites the
 * remark as RemarkEntity JSON. All database work goes through the inherited dbUtils, and single
 * rows are found by an int date.
 */
package com.evnotra.crazy.sync;

import android.content.Context;
import android.text.TextUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Calendar;
import com.evnotra.crazy.db.DateSyncDataInterface;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.RemarkEntity;
import com.evnotra.crazy.entity.RemarkImg;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.utils.DebugLog;
import app.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 日历同步
 */
public class CalendarSyncHelper extends DateSync {

    public CalendarSyncHelper(Context context) {
        super(context, "other");
    }

    @Override
    protected List<Calendar> loadAll() {
        return dbUtils.getCalendarsPendingSync();
    }

    @Override
    protected List extractRecords(BaseFiled filed) {
        // Always returns a new list, empty when the payload, its data or its other field is null;
        // the cast assumes data holds a SyncDownloadData.
        ArrayList<Calendar> list = new ArrayList<>();
        if (filed != null && filed.data != null && ((SyncDownloadData) filed.data).other != null)
            list.addAll(((SyncDownloadData) filed.data).other);
        return list;
    }

    @Override
    protected List findByDates(List dates) {
        return dbUtils.getCalendarsByDates(dates);
    }

    @Override
    protected void saveBatch(List dates) {
        dbUtils.updateCalendars(dates);
    }

    @Override
    protected void cleanup() {
        dbUtils.purgeSyncedCalendars();
    }

    @Override
    protected void saveRecord(DateSyncDataInterface dateSyncDataInterface) {
        insertCalendar((Calendar) dateSyncDataInterface);
    }

    /**
     * The record handed over for deletion goes to updateCalendar, so no row is removed here.
     */
    @Override
    protected void deleteRecord(DateSyncDataInterface dateSyncDataInterface) {
        updateCalendar((Calendar) dateSyncDataInterface);
    }

    @Override
    protected DateSyncDataInterface findByDate(int date) {
        return findCalendarById(date);
    }

    protected Calendar findCalendarById(int date) {
        return dbUtils.getCalendarOnDay(date);
    }

    protected void insertCalendar(Calendar calendar) {
        dbUtils.updateCalendar(calendar);
    }

    protected void updateCalendar(Calendar calendar) {
        dbUtils.updateCalendar(calendar);
    }

    /**
     * Remarks come in two forms: JSON containing a "content" key, parsed into RemarkEntity, or
     * plain text, wrapped into a new RemarkEntity. The first failed image upload returns at once
     * and later calendars are not touched; otherwise result holds the code and message of the last
     * image uploaded, or stays a fresh SyncResult if none was.
     */
    @Override
    protected SyncResult uploadExtras(List dateSyncDataList) {
        SyncResult result = new SyncResult();
        if (dateSyncDataList != null && dateSyncDataList.size() > 0) {
            Gson gson = new Gson();

            ImageUploadParams uploadParams = getUploadParams();
            for (Object obj : dateSyncDataList) {
                Calendar calendar = (Calendar) obj;
                RemarkEntity remarkEntity;
                if (TextUtils.isEmpty(calendar.getRemarks()))//备注为空则跳过
                    continue;
                DebugLog.debug("sync", "calendar.getRemarks() : " + calendar.getRemarks());
                // A quoted "content" key marks a remark as JSON when it parses, otherwise it is
                // plain text; a JSON remark with no images is skipped and never rewritten.
                if (calendar.getRemarks().contains("\"content\"")
                        && (remarkEntity = parseRemark(gson, calendar.getRemarks())) != null) {
                    if (remarkEntity.getRemarkImg() == null || remarkEntity.getRemarkImg().size() == 0)
                        continue;

                    boolean success = true;
                    List<RemarkImg> imgList = remarkEntity.getRemarkImg();
                    for (RemarkImg remarkImg : imgList) {
                        // A path already containing "http" counts as uploaded; empty paths are
                        // left alone.
                        if (TextUtils.isEmpty(remarkImg.getUrl()) || remarkImg.getUrl().contains("http"))
                            continue;

                        // A missing local file does not fail the sync: a photo deleted from
                        // storage simply ends up with url "".
                        if (!new File(remarkImg.getUrl()).exists()) {
                            remarkImg.setUrl("");//图片文件不存在，置为空串
                            continue;
                        }
                        String responseJson = uploadImage(remarkImg.getUrl(), uploadParams, true);
                        // Code 0 in the response JSON means success; the returned data.url then
                        // replaces the local path, defaulting to "".
                        success = JsonUtil.getErrorCode(responseJson) == 0;
                        result.syncSuccess = success;
                        result.errMsg = JsonUtil.getErrorMessage(responseJson);
                        if (!success)//有一张图片上传失败则停止
                            break;
                        String url = JsonUtil.optStringWithDefault(JsonUtil.getJsonObject(responseJson), "url", "");
                        remarkImg.setUrl(url);
                    }

                    if (!result.syncSuccess) {//图片上传失败
                        return result;
                    }
                } else//不含content字段时视为纯文字备注
                {
                    remarkEntity = new RemarkEntity();
                    remarkEntity.setContent(calendar.getRemarks());
                }
                // Only a record whose sync_status equals 2 has its remark rewritten and saved; a
                // plain remark "hello" is stored as the Gson JSON of a RemarkEntity whose content
                // is "hello".
                if (2 == calendar.getSync_status()) {
                    calendar.setRemarks(gson.toJson(remarkEntity));
                    updateCalendar(calendar);
                }
            }
        }
        return result;
    }

    private RemarkEntity parseRemark(Gson gson, String remarks) {
        try {
            return gson.fromJson(remarks, RemarkEntity.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * 上传图片
     */
    private String uploadImage(String path, ImageUploadParams param, boolean needScale) {
        // With no upload config this returns an empty string, which the caller then passes to
        // JsonUtil as the response.
        if (param != null) {
            HttpClientUtils client = HttpClientUtils.getInstance(CrazyApplication.getInstance());
            return client.doPostImage(UrlConfig.uploadUrl, path, param, needScale);
        }
        return "";
    }

    /**
     * 取得图片上传配置
     */
    private ImageUploadParams getUploadParams() {
        // Reads the "rili" entry of the app config, or null when no config is loaded.
        ConfigEntry crazy = CrazyApplication.getInstance().getCrazyConfig();
        if (crazy != null)
            return crazy.rili;
        return null;
    }
}
