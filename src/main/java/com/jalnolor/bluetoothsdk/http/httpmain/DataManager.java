/*
 * Static entry points that hand HTTP work to the single ExtBasicRetrofitClient returned by
 * getInstance(): plain posts, form posts with file parts, and downloads. The two post methods
 * return the Retrofit Call so a caller can cancel it, while results arrive through the given
 * callback.
 */
package com.jalnolor.bluetoothsdk.http.httpmain;

import com.jalnolor.bluetoothsdk.http.client.BaseCallback;
import com.jalnolor.bluetoothsdk.http.client.BaseRetrofitClient;
import com.jalnolor.bluetoothsdk.http.client.ExtBasicRetrofitClient;
import com.jalnolor.bluetoothsdk.http.respmodel.BaseModel;

import java.util.Map;

import retrofit2.Call;

public class DataManager {
	public static <T, E extends BaseModel> Call<E> sendPostHttpRequest(String url, T params, BaseCallback<E> callBack) {
		return ExtBasicRetrofitClient.getInstance().post(url, params, callBack);
	}

	public static <T, E extends BaseModel> Call<E> sendPostHttpRequestURLMapFileForm(String url, Map<String, String> params, Map<String, Object> fileParams, BaseCallback<E> callBack) {
		return ExtBasicRetrofitClient.getInstance().postUrlFileForm(url, params, fileParams, callBack);
	}
	/**
	 * Returns nothing, so progress and completion reach the caller only through iDownloadEvent;
	 * url and path are passed on unchanged.
	 */
	public static void downLoadFileByUrl(String url, String path, BaseRetrofitClient.IDownloadEvent iDownloadEvent) {

		ExtBasicRetrofitClient.getInstance().downLoadFileByUrl(url, path, iDownloadEvent);

	}
}
