/*
 * Syncs Prenatal records under the "antenatal" key by filling in the IdSync hooks with dbUtils
 * calls and adding an image upload step. Before upload, uploadExtras marks every record with sync
 * status 2 and saves them. It then sends each local picture file to the image server and writes
 * the returned URL back into the record. Downloaded records are read from the antenatal list of
 * the response in extractRecords. Both saveRecord and the upload step write records through
 * deleteRecord, which calls dbUtils.updatePrenatal, while applyRecord reaches onRecordSaved, whose
 * body here is empty.
 */
package com.evnotra.crazy.sync;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.Prenatal;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.utils.ImagePicUtils;
import app.util.FileUtils;
import app.util.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrenatalSyncHelper extends IdSync {

	@Override
	protected void saveRecord(IDSyncDataInterface rec) {
		deleteRecord((Prenatal) rec);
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
		onRecordSaved((Prenatal) rec);
	}

	public PrenatalSyncHelper(Context mContext) {
		super(mContext, "antenatal");
	}

	@Override
	protected SyncResult uploadExtras(List recs) {
		SyncResult syncResult = new SyncResult();
		if (recs != null && recs.size() > 0) {
			for (Prenatal prenatal : (List<Prenatal>) recs) {
				// Status 2 is set on every record and the batch is saved before any image upload,
				// so the status is stored even if an upload later fails.
				prenatal.setSync_status(2);
			}
			saveBatch(recs);
			// 检测所有图片是否上传，未上传则上传
			ImageUploadParams imageUploadParams = getImageUploadParams();
			for (Prenatal prenatal : (List<Prenatal>) recs) {
				// Only a non-empty picurl without "http" in it is treated as a local file path;
				// pictures that already have a URL are skipped.
				if (!TextUtils.isEmpty(prenatal.getPicurl())
						&& !prenatal.getPicurl().contains("http")) {
					if (new File(prenatal.getPicurl()).exists()) {
						String picUrl = uploadImage(prenatal.getPicurl(), imageUploadParams, false);
						// Each upload overwrites syncResult, so it holds the outcome of the last
						// image tried; the first failure stops the loop and leaves later records
						// with their local paths.
						syncResult.syncSuccess = JsonUtil.getErrorCode(picUrl) == 0;
						syncResult.errMsg = JsonUtil.getErrorMessage(picUrl);
						if (!syncResult.syncSuccess) {
							break;
						} else {
							String uploadedUrl = JsonUtil.optStringWithDefault(JsonUtil.getJsonObject(picUrl), "url", "");
							// Status was set to 2 at the start of this method, so picurl is
							// replaced by the server URL and the record written back unless its
							// isdelete flag is 1.
							if (2 == prenatal.getSync_status() && prenatal.getIsdelete() != 1) {
								prenatal.setPicurl(uploadedUrl);
								deleteRecord(prenatal);
							}
						}
					} else {
						// When the local file is gone, the record is written back with its picurl
						// as it is.
						deleteRecord(prenatal);
					}
				}
			}
		}
		return syncResult;
	}

	/**
	 * 上传一张图片
	 */
	private String uploadImage(String url, ImageUploadParams params, boolean isOriginal) {
		// Returns an empty string when params is null, the file can't be decoded or the re-encoded
		// copy can't be saved; otherwise it returns the server's JSON reply.
		String result = "";
		if (params == null) return result;
		Bitmap bitmap = ImagePicUtils.loadCompressedBitmap(mContext, url, 65);
		if (null != bitmap) {
			// The image is re-encoded into a new JPEG in the app cache dir, named by the current
			// time in milliseconds, and that copy is what gets posted; the bitmap is recycled
			// right after saving.
			String fileName = "temp" + System.currentTimeMillis() + ".jpg";
			File cacheFile = new File(CrazyApplication.getInstance().getCacheDir(), fileName);
			boolean isSuccess = FileUtils.saveBitmap(bitmap, cacheFile);
			bitmap.recycle();
			if (isSuccess) {
				result = HttpClientUtils.getInstance(CrazyApplication.getInstance()).doPostImage(
						UrlConfig.uploadUrl, cacheFile.getAbsolutePath(), params, isOriginal);
			}
			cacheFile.delete();
		}
		return result;
	}

	/**
	 * Returns the antenatal upload settings from the app config, or null when no config is loaded,
	 * which makes every upload return an empty string.
	 */
	private ImageUploadParams getImageUploadParams() {
		ConfigEntry configEntry = CrazyApplication.getInstance().getCrazyConfig();
		if (null != configEntry) {
			return configEntry.antenatal;
		}
		return null;
	}

	@Override
	protected List<Prenatal> loadAll(){
		return dbUtils.getPrenatalsPendingSync();
	}
	protected Prenatal loadById (int pkId){
		return dbUtils.getPrenatalBySid(pkId);
	}
	protected Prenatal loadByKey(String tempKey){
		return dbUtils.getPrenatalByRid(tempKey);
	}
	@Override
	protected void assignSids (List datas, List sids){
		// Errors from assigning server ids are printed and swallowed, so the caller is not told.
		try {
			dbUtils.setPrenatalSids(datas,sids);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected List findByIds (List tempkeys){
		return dbUtils.getPrenatalsBySids(tempkeys);
	}
	protected void deleteRecord (Prenatal record){
		dbUtils.updatePrenatal(record);
	}
	protected void onRecordSaved(Prenatal record){}
	@Override
	protected void saveBatch(List datas){
		dbUtils.updatePrenatals(datas);
	}
	@Override
	protected List extractRecords(BaseFiled baseFiled) {
		List<Prenatal> datas = new ArrayList<>();
		// Returns a new list, empty when the response, its data or its antenatal list is null;
		// data is cast to SyncDownloadData.
		if (baseFiled != null && baseFiled.data != null && ((SyncDownloadData)baseFiled.data).antenatal != null) {
			datas.addAll(((SyncDownloadData)baseFiled.data).antenatal);
		}
		return datas;

	}
}
