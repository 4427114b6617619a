/*
 * Declares the Retrofit endpoints that BaseRetrofitClient looks up by method name and exact
 * parameter types through reflection. Renaming a method or changing its parameter types breaks
 * those string-based calls only at runtime. Paths are relative to the base URL, except for the
 * download, whose @Url argument gives the full address.
 */
package com.jalnolor.bluetoothsdk.http.client;

import com.jalnolor.bluetoothsdk.http.respmodel.BaseModel;
import com.jalnolor.bluetoothsdk.http.respmodel.CheckFirmwareVersionResp;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ScService {

    /**
     * 检查固件版本
     */
    @POST("custom/ble/firmwareVersion")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Call<CheckFirmwareVersionResp> checkFirmwareVersion(@Body RequestBody Body);

    /**
     * 按URL下载文件
     */
    @GET
    Call<ResponseBody> downloadFileByUrl(@Url String url);

    /**
     * The query map goes into the URL, and each bodyMap entry is sent as its own text part.
     */
    @Multipart
    @POST("custom/ble/fetalHeart/saveRecord")
    Call<BaseModel> saasFetalHeartRecordForm(@QueryMap Map<String, String> params, @PartMap Map<String, RequestBody> bodyMap, @Part MultipartBody.Part file);
}
