/*
 * Runs HTTP calls on AsyncTask background threads and routes the JSON reply on the UI thread.
 * onPreExecute shows an optional progress dialog, doInBackground makes the request, and
 * onPostExecute dismisses the dialog and dispatches the reply. A reply whose error code is 0 goes
 * to the callback's setResult; other codes show the server's message as a toast, and a null reply
 * shows the no-network warning. SetPeriodTask posts a fixed period request, while SetRequestTask
 * lets the caller supply the request and also reports failures through setOnError.
 */
package com.evnotra.crazy.https;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.daoimpl.HttpFactory;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class HttpTaskLoader {
	private static final String TAG = "HttpTaskLoader";

	/**
	 * Read in each task's onPreExecute, which execute runs at once, so it must be set before
	 * setPeriodTask or setRequestTask to affect that task.
	 */
	private boolean showProgressDialog = true;

	public HttpTaskLoader() {
	}

	public void setPeriodTask(Context mContext, JSONObject jo, TaskCallback taskCallback) {
		SetPeriodTask task = new SetPeriodTask(mContext, jo, taskCallback);
		task.execute();
	}

	public void setRequestTask(Context mContext, RequestCallback reqeustCallback) {
		SetRequestTask task = new SetRequestTask(mContext, reqeustCallback);
		task.execute();
	}

	public void setShowProgressDialog(boolean showIt) {
		showProgressDialog = showIt;
	}

	class SetPeriodTask extends AsyncTask<Void, Void, String> {
		private Context mContext;
		private JSONObject jo;
		List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
		ProgressDialog pd = null;
		TaskCallback taskCallback;

		public SetPeriodTask(Context mContext, JSONObject jo, TaskCallback taskCallback) {
			this.mContext = mContext;
			this.jo = jo;
			this.taskCallback = taskCallback;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (showProgressDialog) {
				pd = DialogUtils.showMyPd(mContext, null);
			}

			// The single object is wrapped in an array and sent as form field "params"; for
			// example, {"a":1} goes out as params=[{"a":1}].
			JSONArray array = new JSONArray();
			array.put(jo);
			Log.d(TAG, "put json:" + array.toString());
			httpParams.add(new BasicNameValuePair("params", array.toString()));
		}

		@Override
		protected String doInBackground(Void... params) {
			// Whatever this returns reaches onPostExecute; null there counts as a network failure.
			return HttpFactory.getHttp(mContext).doPost("http://api.sample-host.example/api/period.json?", httpParams);
		}

		@Override
		protected void onPostExecute(String result) {
			DialogUtils.dismissDialog(pd);
			super.onPostExecute(result);
			if (result != null) {
				Log.d(TAG, "result:" + result);
				int error_code = JsonUtils.getErrorCode(result);
				if (error_code == 0) {
					taskCallback.setResult(result);
				} else {
					SPUtil spfUtil = new SPUtil(mContext);
					String error_message = JsonUtils.getErrorMessage(result);
					// 男性用户不提示1005错误
					if (error_code != 1005 || spfUtil.getSex() != SPUtil.SEX_MAN) {
						Toast.makeText(mContext, error_message, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				Toast.makeText(mContext, mContext.getResources().getString(R.string.warn_cannot_net), Toast.LENGTH_SHORT).show();
			}
		}
	}

	class SetRequestTask extends AsyncTask<Void, Void, String> {
		private Context mContext;
		RequestCallback reqeustCallback;
		ProgressDialog pd = null;

		public SetRequestTask(Context mContext, RequestCallback reqeustCallback) {
			this.mContext = mContext;
			this.reqeustCallback = reqeustCallback;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (showProgressDialog) {
				pd = DialogUtils.showMyPd(mContext, null);
			}
		}

		@Override
		protected String doInBackground(Void... params) {
			// Calls the caller's requestHttp off the UI thread, so that method must not touch
			// views.
			return reqeustCallback.requestHttp();
		}

		@Override
		protected void onPostExecute(String result) {
			DialogUtils.dismissDialog(pd);
			super.onPostExecute(result);
			if (result != null) {
				Log.d(TAG, "result:" + result);
				int error_code = JsonUtils.getErrorCode(result);
				if (error_code == 0) {
					reqeustCallback.setResult(result);
				} else {
					// setOnError runs for every nonzero code before the toast check, including
					// 1005, whose toast may be suppressed.
					reqeustCallback.setOnError(error_code);
					SPUtil spfUtil = new SPUtil(mContext);
					String error_message = JsonUtils.getErrorMessage(result);
					// 男性用户不提示1005错误
					if (error_code != 1005 || spfUtil.getSex() != SPUtil.SEX_MAN) {
						Toast.makeText(mContext, error_message, Toast.LENGTH_SHORT).show();
					}
				}
			} else {
				// -999 marks a null reply from requestHttp.
				reqeustCallback.setOnError(-999);
				Toast.makeText(mContext, mContext.getResources().getString(R.string.warn_cannot_net), Toast.LENGTH_SHORT).show();
			}
		}
	}

	public interface TaskCallback {
		void setResult(String result);
	}

	/**
	 * requestHttp runs on the background thread, while setResult and setOnError run on the UI
	 * thread in onPostExecute.
	 */
	public interface RequestCallback {
		String requestHttp();

		void setOnError(int errorCode);

		void setResult(String result);
	}

}
