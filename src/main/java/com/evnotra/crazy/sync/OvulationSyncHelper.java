/*
 * Syncs ovulation records for the "page" module through the IdSync base, with lookups by server
 * id, unique key and a list of local ids, batch saving and sid assignment delegated to the
 * inherited dbUtils. Before records go up, uploadExtras sends each record's local image file with
 * the "page" image config and stores the returned URL in the record's image field. Records whose
 * local file no longer exists are taken out of the list and handed to
 * dbUtils.purgeOvulations, which deletes them.
 */
package com.evnotra.crazy.sync;

import android.content.Context;
import android.text.TextUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.Ovulation;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.UrlConfig;
import app.util.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 排卵数据同步
 */
public class OvulationSyncHelper extends IdSync {
    public OvulationSyncHelper(Context context) {
        super(context, "page");
    }

    @Override
    protected void saveBatch(List list) {
        dbUtils.updateOvulations(list);
    }

    @Override
    protected List<Ovulation> loadAll() {
        return dbUtils.getOvulationsPendingSync();
    }

    @Override
    protected List extractRecords(BaseFiled filed) {
        ArrayList<Ovulation> list = new ArrayList<>();
        // Returns a new list, empty when the payload, its data or its page field is null.
        if (filed != null && filed.data != null && ((SyncDownloadData) filed.data).page != null)
            list.addAll(((SyncDownloadData) filed.data).page);
        return list;
    }

    /**
     * Only records with an empty image and a non-empty location are uploaded; others are left as
     * they are. The first failed upload ends the loop, yet the missing-file records found up to
     * that point are still removed and processed afterwards.
     */
    @Override
    protected SyncResult uploadExtras(List idSyncDataList) {
        SyncResult result = new SyncResult();
        if (idSyncDataList != null && idSyncDataList.size() > 0) {
            List<Ovulation> deletes = new ArrayList();
            ImageUploadParams uploadParams = getUploadParams();
            for (Object obj : idSyncDataList) {
                Ovulation ovulation = (Ovulation) obj;
                //图片未上传且有本地路径
                if (TextUtils.isEmpty(ovulation.getImage()) && !TextUtils.isEmpty(ovulation.getLocation())) {
                    // A missing file is not an upload failure: a location pointing at a deleted
                    // photo is collected in deletes and skipped.
                    if (!new File(ovulation.getLocation()).exists()) {//如果本地文件不存在
                        deletes.add(ovulation);
                        continue;
                    }
                    // needScale is false here, whereas the calendar helper passes true.
                    String responseJson = uploadImage(ovulation.getLocation(), uploadParams, false);
                    boolean success = JsonUtil.getErrorCode(responseJson) == 0;
                    //设置结果
                    result.syncSuccess = success;
                    result.errMsg = JsonUtil.getErrorMessage(responseJson);
                    if (!result.syncSuccess)//有一张图片上传失败则停止
                        break;
                    String url = JsonUtil.optStringWithDefault(JsonUtil.getJsonObject(responseJson), "url", "");
                    //更新数据库image
                    Ovulation saved = dbUtils.getOvulationById(ovulation.getId());
                    if (saved != null && 2 == saved.getSync_status()) {
                        saved.setImage(url);
                        updateOvulation(saved);
                    }
                }
            }

            // Changes the caller's list in place, so the caller's list no longer holds records
            // whose file is missing.
            idSyncDataList.removeAll(deletes);
            dbUtils.purgeOvulations(deletes);
        }
        return result;
    }

    /**
     * 上传图片
     */
    private String uploadImage(String path, ImageUploadParams params, boolean needScale) {
        // With no upload config this returns an empty string, which the caller then reads as the
        // response.
        if (params != null) {
            HttpClientUtils client = HttpClientUtils.getInstance(CrazyApplication.getInstance());
            return client.doPostImage(UrlConfig.uploadUrl, path, params, needScale);
        }
        return "";
    }

    /**
     * 取得图片上传配置
     */
    private ImageUploadParams getUploadParams() {
        ConfigEntry crazy = CrazyApplication.getInstance().getCrazyConfig();
        // Reads the "page" entry of the app config, or null when no config is loaded.
        if (crazy != null)
            return crazy.page;
        return null;
    }

    protected Ovulation findOvulationById(int date) {
        return dbUtils.getOvulationBySid(date);
    }

    protected Ovulation findOvulationByKey(String uniqueId) {
        return dbUtils.getOvulationByRid(uniqueId);
    }

    /**
     * 根据本地id查找本地同步列表
     *
     * @param ids 本地数据id列表
     */
    @Override
    protected List findByIds(List ids) {
        return dbUtils.getOvulationsBySids(ids);
    }

    /**
     * 根据sids查找本地mid赋值给ids
     *
     * @param ids  本地id集合
     * @param sids 服务器下载的id集合
     */
    @Override
    protected void assignSids(List ids, List sids) {
        // Exceptions from assigning sids are printed and swallowed, so the sync carries on past
        // them.
        try {
            dbUtils.setOvulationSids(ids, sids);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void insertOvulation(Ovulation ovulation) {
        dbUtils.updateOvulation(ovulation);
    }

    protected void updateOvulation(Ovulation ovulation) {
        dbUtils.updateOvulation(ovulation);
    }

    @Override
    protected void saveRecord(IDSyncDataInterface idSyncDataInterface) {
        updateOvulation((Ovulation) idSyncDataInterface);
    }

    @Override
    protected void applyRecord(IDSyncDataInterface idSyncDataInterface) {
        insertOvulation((Ovulation) idSyncDataInterface);
    }

    @Override
    protected IDSyncDataInterface findByRid(String uniqueId) {
        return findOvulationByKey(uniqueId);
    }

    @Override
    protected IDSyncDataInterface findBySid(int id) {
        return findOvulationById(id);
    }
}
