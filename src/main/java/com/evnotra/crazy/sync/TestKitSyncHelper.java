/*
 * Plugs test-kit records into the IdSync base under the module name "testkit", where records are
 * matched by record id or by key. Most hooks forward to one DbNormalUtils call. uploadFiles also
 * uploads each kit's local photo before sync: it stores the returned URL on the database record
 * and drops kits whose photo file is gone. Assigning server ids catches and logs every exception,
 * so one failure does not end the sync.
 */
package com.evnotra.crazy.sync;
import com.evnotra.crazy.db.DbNormalUtils;

import android.content.Context;
import android.text.TextUtils;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.db.IDSyncDataInterface;
import com.evnotra.crazy.db.TestKit;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.ConfigEntry;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.SyncDownloadData;
import com.evnotra.crazy.https.HttpUtils;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.lib.utilandview.utils.JsonUtil2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TestKitSyncHelper extends IdSync {

	@Override
	protected void saveItem(IDSyncDataInterface data) {
		saveTestKitRecord((TestKit)data);
	}

	@Override
	protected IDSyncDataInterface getItemByRecordId(int recordID) {
		return findTestKitByRecordId(recordID);
	}
	
	@Override
	protected IDSyncDataInterface getItemByKey(String key) {
		return findTestKitByKey(key);
	}

	@Override
	protected void updateItem(IDSyncDataInterface data) {
		updateTestKitRecord((TestKit)data);
	}
	
	public TestKitSyncHelper(Context mContext) {
		super(mContext, "testkit");
	}
	
	// upload local images of test kits that have no image url yet
	@Override
    protected SyncResult uploadFiles(List arr) {
    	SyncResult sr = new SyncResult();
    	// A null or empty list returns the default result, which is a success with an empty
    	// message.
    	if (arr != null && arr.size() > 0) {
    		ImageUploadParams pa = getImageUploadParams();
    		List<TestKit> arrToDelete = new ArrayList<TestKit>();
			for (TestKit i : (List<TestKit>)arr) {
				// Only kits that have a local photo but no remote image URL are uploaded.
				if (TextUtils.isEmpty(i.getImage()) && !TextUtils.isEmpty(i.getLocation())) {
					File f = new File(i.getLocation());
					// A kit whose file no longer exists is not uploaded. After the loop it is
					// removed from arr and written back through updateTestKits.
					if (!f.exists()) {
						arrToDelete.add(i);
						continue;
					}
					String ret = uploadImage(i.getLocation(), pa, false);
					// Response code 0 means success. Each upload overwrites sr, so the result
					// describes the last upload. The first failure stops the loop and leaves the
					// later kits for the next sync, but the cleanup of missing files still runs.
					sr.syncSuccess = (JsonUtil2.getCode(ret) == 0); // success
					sr.errMsg = JsonUtil2.getMessage(ret);
					if (sr.syncSuccess) {
						String json = JsonUtil2.getData(ret);
						String url = JsonUtil2.getString(json, "url", "");
						TestKit noImage = dbManager.getTestKitById(i.getId().longValue());
						// Re-reads the kit by id and sets the URL only when its sync_status is 2;
						// a missing record is skipped.
						if (noImage !=null && 2 == noImage.getSync_status()) {
							noImage.setImage(url);
							dbManager.updateTestKitSilently(noImage);
						}
					} else {
						break;
					}
				}
			}
			arr.removeAll(arrToDelete);
			dbManager.updateTestKits(arrToDelete);
    	}
        return sr;
    }
	    
	private String uploadImage(String localPath, ImageUploadParams pa, boolean inTest) {
		if (pa != null) {
			return HttpUtils.getClient(CrazyApplication.getInstance()).doPostImage(UrlConfig.uploadUrl, localPath, pa, inTest); 
		} else {
			return "";
		}
	}
	
	private ImageUploadParams getImageUploadParams() {
		ConfigEntry config = CrazyApplication.getInstance().getCrazyConfig();
		// Without a loaded in-memory config there are no upload parameters, and uploadImage then
		// returns an empty string without sending anything.
		return (config != null ? config.zzy : null);
	}
	
	@Override
	protected List getDownloadedData(BaseFiled<SyncDownloadData> data) {
		ArrayList ret = new ArrayList();
		// Always returns a new list, which is empty when the response, its data or its testkit
		// list is null.
		if (data != null && data.data != null && data.data.testkit != null) {
			ret.addAll(data.data.testkit);
		}
		return ret;
	}
	
	protected TestKit findTestKitByRecordId(int recordID) {
		return dbManager.getTestKitByRecordId(recordID);
	}
	
	protected TestKit findTestKitByKey(String key) {
		return dbManager.getTestKitByKey(key);
	}
	
	@Override
	protected void assignServerIds(List arr, List failArr) {
		try {
			// Exceptions are printed and swallowed, so a failed id assignment does not stop the
			// rest of the sync.
			dbManager.assignSidsToTestKits(arr, failArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected List getItemsByIds(List arr) {
		return dbManager.getTestKitsByIds(arr);
	}
	
	protected void updateTestKitRecord(TestKit back) {
		dbManager.updateTestKit(back);
	}
	
	protected void saveTestKitRecord(TestKit back) {
		dbManager.updateTestKitSilently(back);
	}
	
	@Override
	protected void updateItems(List arr) {
		dbManager.deleteEmptyTestKits(arr);
	}
	
	@Override
	protected List<TestKit> getPendingData() {
		return dbManager.getPendingTestKits();
	}
}
