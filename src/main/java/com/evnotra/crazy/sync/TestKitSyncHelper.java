/*
 * Plugs test-kit records into the IdSync base under the module name "testkit", where records are
 * matched by record id or by key. Most hooks forward to one DbNormalUtils call. uploadExtras also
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
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.UrlConfig;
import app.util.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TestKitSyncHelper extends IdSync {

	@Override
	protected void saveRecord(IDSyncDataInterface data) {
		saveTestKitRecord((TestKit)data);
	}

	@Override
	protected IDSyncDataInterface findBySid(int recordID) {
		return findTestKitByRecordId(recordID);
	}
	
	@Override
	protected IDSyncDataInterface findByRid(String key) {
		return findTestKitByKey(key);
	}

	@Override
	protected void applyRecord(IDSyncDataInterface data) {
		updateTestKitRecord((TestKit)data);
	}
	
	public TestKitSyncHelper(Context mContext) {
		super(mContext, "testkit");
	}
	
	// upload local images of test kits that have no image url yet
	@Override
    protected SyncResult uploadExtras(List arr) {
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
					sr.syncSuccess = (JsonUtil.getErrorCode(ret) == 0); // success
					sr.errMsg = JsonUtil.getErrorMessage(ret);
					if (sr.syncSuccess) {
						String json = ret;
						String url = JsonUtil.optStringWithDefault(JsonUtil.getJsonObject(json), "url", "");
						TestKit noImage = dbUtils.getTestKitById(i.getId().longValue());
						// Re-reads the kit by id and sets the URL only when its sync_status is 2;
						// a missing record is skipped.
						if (noImage !=null && 2 == noImage.getSync_status()) {
							noImage.setImage(url);
							dbUtils.updateTestKit(noImage);
						}
					} else {
						break;
					}
				}
			}
			arr.removeAll(arrToDelete);
			dbUtils.updateTestKits(arrToDelete);
    	}
        return sr;
    }
	    
	private String uploadImage(String localPath, ImageUploadParams pa, boolean inTest) {
		if (pa != null) {
			return HttpClientUtils.getInstance(CrazyApplication.getInstance()).doPostImage(UrlConfig.uploadUrl, localPath, pa, inTest); 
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
	protected List extractRecords(BaseFiled<SyncDownloadData> data) {
		ArrayList ret = new ArrayList();
		// Always returns a new list, which is empty when the response, its data or its testkit
		// list is null.
		if (data != null && data.data != null && data.data.testkit != null) {
			ret.addAll(data.data.testkit);
		}
		return ret;
	}
	
	protected TestKit findTestKitByRecordId(int recordID) {
		return dbUtils.getTestKitBySid(recordID);
	}
	
	protected TestKit findTestKitByKey(String key) {
		return dbUtils.getTestKitByRid(key);
	}
	
	@Override
	protected void assignSids(List arr, List failArr) {
		try {
			// Exceptions are printed and swallowed, so a failed id assignment does not stop the
			// rest of the sync.
			dbUtils.setTestKitSids(arr, failArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected List findByIds(List arr) {
		return dbUtils.getTestKitsBySids(arr);
	}
	
	protected void updateTestKitRecord(TestKit back) {
		dbUtils.updateTestKit(back);
	}
	
	protected void saveTestKitRecord(TestKit back) {
		dbUtils.updateTestKit(back);
	}
	
	@Override
	protected void saveBatch(List arr) {
		dbUtils.updateTestKits(arr);
	}
	
	@Override
	protected List<TestKit> loadAll() {
		return dbUtils.getTestKitsPendingSync();
	}
}
