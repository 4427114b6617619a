/*
 * Uploads the crash log file from the cache directory and deletes it once the server answers with
 * error code 0. Each start command launches a background thread unless the uploading flag marks
 * one as already running. The thread reads the file line by line, keeping each line that parses as
 * a JSON object, posts the resulting array text as the "param" form field, then clears the flag
 * and stops the service. A failed upload leaves the file in place for a later start.
 */
package com.evnotra.crazy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.https.ApiUrls;
import app.util.FileUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.JsonUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportErrLogService extends Service {
	/**
	 * Keeps a second start command from launching another upload thread; it is set on the calling
	 * thread in onStartCommand and cleared by the worker thread.
	 */
	private boolean uploading = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		DebugLog.logDebugWithTag("test", "ReportErrLogService stop");
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DebugLog.logDebugWithTag("test", "ReportErrLogService start");
		if (!uploading) {
			new LogUploadTask().start();
			uploading = true;
		}
		return super.onStartCommand(intent, flags, startId);
	}

	class LogUploadTask extends Thread {
		private String readErrorLog(File file) {
			JSONArray jsonArray = new JSONArray();
			BufferedReader reader = null;
			try {
				reader = new BufferedReader(new FileReader(file));
				String tempString = null;
				 // A line that is not valid JSON is logged and skipped, so the remaining lines are
				 // still collected.
				 while ((tempString = reader.readLine()) != null) {
					 DebugLog.logDebugWithTag("test", "line:" + tempString);
					 try {
						 jsonArray.put(new JSONObject(tempString));

					 } catch (JSONException e) {
						 e.printStackTrace();
					 }
				 }
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

			// Returns an empty string when no line parsed or the file could not be read, which run
			// treats as nothing to send.
			return jsonArray.length() > 0 ? jsonArray.toString() : "";
		}

		@Override
		public void run() {
			File f = new File(ReportErrLogService.this.getCacheDir(), "Crazy_err.log");
			if (f.exists()) {
				String response;
				String result = readErrorLog(f);
				if (TextUtils.isEmpty(result)) {
					// When no line parsed there is nothing to send, so clear the flag and
					// stop the service before returning.
					uploading = false;
					ReportErrLogService.this.stopSelf();
					return;
				}
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("param", result));
				response = HttpClientUtils.getInstance(getApplicationContext()).doPost(ApiUrls.ERROR_LOG, params);
				// The file is deleted only on error code 0; on any other code it stays and is read
				// again on the next start.
				if (JsonUtil.getErrorCode(response) == 0) {
					FileUtils.deleteFile(f);
				}
			}
			uploading = false;
			ReportErrLogService.this.stopSelf();
			super.run();
		}
	}
}
