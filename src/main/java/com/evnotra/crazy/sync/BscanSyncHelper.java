/*
 * Syncs Bscan records between the local dao and the server by filling in the record hooks of
 * SyncHelper. An upload first marks every pending record with sync status 2 and saves them as a
 * batch, then posts the local image of each record that has none on the server yet. A returned URL
 * is written back only if the stored record still has status 2. The first failed post ends the
 * upload with its error, and a missing image file clears the location instead. Downloaded records
 * come from the bchao list of SyncDownloadData.
 */
package com.evnotra.crazy.sync;

import android.content.Context;
import android.text.TextUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DateSyncDataInterface;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.ApiUrls;
import app.util.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * B超记录同步帮助类
 */
public class BscanSyncHelper extends SyncHelper<Bscan>{


    @Override
    protected void saveRecord(Bscan record) {
        saveLocal(record);
    }

    @Override
    protected Bscan findById(int id) {
        return queryById(id);
    }

    /**
     * Update and insert both go through dao.saveBscan (insertOrReplace, sync status kept).
     */
    @Override
    protected void updateRecord(Bscan record) {
        insertRecord(record);
    }

    public BscanSyncHelper(Context context) {
        super(context, "bchao");
    }

    @Override
    protected SyncResult uploadPending(List<Bscan> pending) {
        SyncResult result = new SyncResult();
        // A null or empty list returns a fresh SyncResult without touching the database.
        if(pending != null && pending.size() > 0){
            //批量更新同步状态
            for(Bscan bean : pending){
                // Status 2 is the mark that the write-back below checks before storing a URL.
                bean.setSync_status(2);
            }
            saveAll(pending);

            // Fetched once for the whole batch; when no config is loaded it is null and
            // uploadImage sends nothing.
            ImageUploadParams params = getUploadParams();
            //依次上传未同步的数据
            for(Bscan bean : pending){
                //已经传过图的数据不需要传
                if(TextUtils.isEmpty(bean.getPicurl()) && !TextUtils.isEmpty(bean.getLocation())){
                    File file = new File(bean.getLocation());
                    if(file.exists()){
                        boolean isMulty = false;
                        String resp = uploadImage(bean.getLocation(), params, isMulty);

                        // Error code 0 means success; each post overwrites the result, so after a
                        // clean run it reflects the last post, and records without images leave it
                        // unchanged.
                        result.syncSuccess = JsonUtil.getErrorCode(resp) == 0;
                        result.errMsg = JsonUtil.getErrorMessage(resp);

                        if(!result.syncSuccess){
                            return result;
                        }else{
                            //即存入数据库
                            String url = JsonUtil.optStringWithDefault(JsonUtil.getJsonObject(resp), "url", "");
                            // The record is read again by its date because the stored copy may
                            // have changed since the batch was marked.
                            Bscan dbBean = queryById(bean.getDate());
                            if(dbBean != null && 2 == dbBean.getSync_status()){
                                dbBean.setPicurl(url);
                                insertRecord(dbBean);
                            }
                        }
                    }else{
                        // Clearing the location keeps this record out of the image check on later
                        // runs.
                        bean.setLocation("");
                        insertRecord(bean);
                    }
                }

            }
            return result;
        }else{
            return result;
        }

    }

    /**
     * Returns an empty string without any request when params is null.
     */
    private String uploadImage(String imgPath,ImageUploadParams params,boolean isMultyPart) {
        if (params == null) {
            return "";
        }
        return HttpClientUtils.getInstance(CrazyApplication.getInstance()).doPostImage(ApiUrls.IMAGE_UPLOAD,
                imgPath, params, isMultyPart);
    }

    /**
     * 获取上传图片的配置
     */
    private ImageUploadParams getUploadParams() {
        // Image upload settings come from the bchao field of the app config, or null when no
        // config is loaded.
        ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
        if (configEntry != null) {
            return configEntry.bchao;
        } else {
            return null;
        }

    }

    protected Bscan queryById(int date){
        return dao.getBscanOnDay(date);
    }

    @Override
    protected void saveAll(List<Bscan> records) {
        dao.updateBscans(records);
    }

    /**
     * insertRecord and saveLocal make the same dao call.
     */
    protected void insertRecord(Bscan record){
        dao.saveBscan(record);
    }

    protected void saveLocal(Bscan record){
        dao.saveBscan(record);
    }

    @Override
    protected List<Bscan> filterUnsynced(List<Bscan> all) {
        return dao.filterUnsyncedBscans(all);
    }

    @Override
    protected List<Bscan> extractRecords(BaseFiled result) {
        List<Bscan> downloadList = new ArrayList<Bscan>();
        if(result != null && result.data != null){
            // result.data is cast to SyncDownloadData; a null result or null data gives an empty
            // list.
            SyncDownloadData temp = (SyncDownloadData)result.data;
            downloadList.addAll(temp.bchao);
        }
        return downloadList;
    }

    @Override
    protected List<Bscan> loadAllRecords() {
        return dao.getAllBscans();
    }

    @Override
    protected void clearRecords() {
        // Only records the dao treats as synced are purged.
        dao.purgeSyncedBscans();
    }

}
