/*
 * Syncs RestReport records under the "restreport" key through the IdSync hooks, with an upload
 * step for the images listed in each report's report_image JSON. uploadExtras parses that JSON
 * into RemarkImg items and uploads each local file at original size. It then rewrites the list
 * with the returned URLs before updating the report. saveRecord writes through
 * dbUtils.updateRestReport, while applyRecord goes through deleteRecord, which calls
 * dbUtils.updateRestReport. Downloaded records are read from the restreport list in
 * extractRecords.
 */
package com.evnotra.crazy.sync;

import android.content.Context;
import android.text.TextUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.RestReport;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.RemarkImg;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.utils.DebugLog;
import app.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RestReportSyncHelper extends IdSync {

	@Override
	protected void saveRecord(IDSyncDataInterface rec) {
		updateRecord((RestReport) rec);
	}

	@Override
	protected IDSyncDataInterface findBySid(int sid) {
		return loadById(sid);
	}

	@Override
	protected IDSyncDataInterface findByRid(String rid) {
		return loadByKey(rid);
	}

	@Override
	protected void applyRecord(IDSyncDataInterface rec) {
		deleteRecord((RestReport) rec);
	}

	public RestReportSyncHelper(Context mContext) {
		super(mContext, "restreport");
	}

	@Override
	protected SyncResult uploadExtras(List recs) {
		SyncResult syncResult = new SyncResult();

		if (recs != null && recs.size() > 0) {
			Gson gson=new Gson();
			// 检测所有图片是否上传，未上传则上传
			ImageUploadParams imageUploadParams = getImageUploadParams();
			for (RestReport restReport : (List<RestReport>) recs) {
				if(TextUtils.isEmpty(restReport.getReport_image())){
					continue;
				}
				DebugLog.error("sync", "restReport.getRemarks() : " + restReport.getReport_image());
				// report_image holds a JSON array of RemarkImg; Gson throws on malformed JSON and
				// nothing here catches it, while an empty array or JSON null skips the report.
				List<RemarkImg> remarkImgsList = gson.fromJson(restReport.getReport_image(), new TypeToken<List<RemarkImg>>() {}.getType());
				if(remarkImgsList==null||remarkImgsList.size()==0)continue;
				for (RemarkImg remarkImg : remarkImgsList) {
					if (!TextUtils.isEmpty(remarkImg.getUrl())
							&& !remarkImg.getUrl().contains("http")) {
						// A local file that exists is uploaded; one that is missing has its url
						// cleared to an empty string, so the rewritten JSON no longer points at
						// it.
						if (new File(remarkImg.getUrl()).exists()) {
							String picUrl = uploadImage(remarkImg.getUrl(), imageUploadParams, true);
							syncResult.syncSuccess = JsonUtil.getErrorCode(picUrl) == 0;
							syncResult.errMsg = JsonUtil.getErrorMessage(picUrl);
							// The first failed upload ends this report's image loop, and the check
							// after that loop then ends the loop over reports.
							if (!syncResult.syncSuccess) {
								break;
							} else {
								remarkImg.setUrl(JsonUtil.optStringWithDefault(JsonUtil.getJsonObject(picUrl), "url", ""));
							}
						} else {
							remarkImg.setUrl("");
						}
					}
				}
				// syncResult is checked after every report, so a report with no local images
				// leaves it as the last upload or the constructor set it.
				if(!syncResult.syncSuccess)break;
				// The rewritten image list is stored only for records whose sync status is 2; for
				// other records the new URLs stay in memory.
				if (2 == restReport.getSync_status()) {
					restReport.setReport_image(gson.toJson(remarkImgsList));
					DebugLog.debug("sync", "图片json………"+gson.toJson(remarkImgsList));
					updateRecord(restReport);
				}
			}
		}
		return syncResult;
	}

	/**
	 * Posts the file at the given path as it is, without making a copy, and returns the server's
	 * JSON reply, or an empty string when params is null.
	 */
	private String uploadImage(String url, ImageUploadParams params, boolean isOriginal) {
		String result = "";
		if (params == null) return result;
		result = HttpClientUtils.getInstance(CrazyApplication.getInstance()).doPostImage(UrlConfig.uploadUrl, url, params, isOriginal);
		return result;
	}

	/**
	 * Takes the report entry of the app config as the upload settings, or null when no config is
	 * loaded.
	 */
	private ImageUploadParams getImageUploadParams() {
		ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
		if (null != configEntry) {
			return configEntry.report;
		}
		return null;
	}

	@Override
	protected void saveBatch(List datas){
		dbUtils.updateRestReports(datas);
	}

	protected void updateRecord(RestReport rec){
		dbUtils.updateRestReport(rec);
	}

	protected RestReport loadById (int pkId){
		return dbUtils.getRestReportBySid(pkId);
	}

	protected RestReport loadByKey(String tempKey){
		return dbUtils.getRestReportByRid(tempKey);
	}

	@Override
	protected void assignSids (List datas, List sids){
		// Errors from assigning server ids are printed and swallowed.
		try {
			dbUtils.setRestReportSids(datas,sids);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected List findByIds (List tempkeys){
		return dbUtils.getRestReportsBySids(tempkeys);
	}

	protected void deleteRecord (RestReport record){
		dbUtils.updateRestReport(record);
	}

	@Override
	protected List extractRecords(BaseFiled baseFiled) {
		List<RestReport> datas=new ArrayList<>();
		// Returns a new list, empty when the response, its data or its restreport list is null.
		if(baseFiled!=null && baseFiled.data!=null && ((SyncDownloadData)baseFiled.data).restreport!=null){
			datas.addAll(((SyncDownloadData)baseFiled.data).restreport);
		}
		return datas;
	}

	@Override
	protected List<RestReport> loadAll(){
		return dbUtils.getRestReportsPendingSync();
	}

}
