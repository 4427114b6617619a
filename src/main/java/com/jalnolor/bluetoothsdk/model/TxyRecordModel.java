/*
 * Uploads one heart-sound recording and its details to the server as a form that carries the audio
 * file. saveTxyRecordInfo builds a signed set of request parameters and a form map from the
 * record, then passes both to DataManager under the endpoint name saasFetalHeartRecordForm. The
 * outcome is only logged; nothing is returned or reported to the caller.
 */
package com.jalnolor.bluetoothsdk.model;

import com.jalnolor.bluetoothsdk.http.client.BaseCallback;
import com.jalnolor.bluetoothsdk.http.httpmain.DataManager;
import com.jalnolor.bluetoothsdk.http.respmodel.BaseModel;
import com.jalnolor.bluetoothsdk.info.TxyRecordInfo;
import com.jalnolor.bluetoothsdk.util.LogUtils;
import com.jalnolor.bluetoothsdk.util.Md5Utils;

import java.util.HashMap;
import java.util.Map;

public class TxyRecordModel {

    /**
     * 保存一条听心音记录
     */
    public static void saveTxyRecordInfo(TxyRecordInfo txyRecordInfo) {
        // Returns without sending a request when the record is null, it has no audio file, or that
        // file is not on disk.
        if(txyRecordInfo == null || txyRecordInfo.getAudioFile() == null || !txyRecordInfo.getAudioFile().exists())
            return;
        // The timestamp is in whole seconds.
        final long timesTams = System.currentTimeMillis()/1000;
        // The signature is computed over appId, appSecret, this timestamp and a fixed suffix, in
        // that order. The secret itself goes into no parameter, and the same timestamp is sent as
        // ts.
        String sids = Md5Utils.getSha1(txyRecordInfo.getAppId() + txyRecordInfo.getAppSecret() + timesTams + "SIGN_SALT_PLACEHOLDER");
        Map<String,String> params = new HashMap<>();
        params.put("appId", txyRecordInfo.getAppId());
        params.put("signs", sids);
        params.put("ts", timesTams + "");
        // sessionId carries the same value as signs.
        params.put("sessionId", sids);
        params.put("version", "v1");
        Map<String,Object> paramsForm = new HashMap<>();
        paramsForm.put("appId", txyRecordInfo.getAppId());
        paramsForm.put("unionId", txyRecordInfo.getUnionId());
        paramsForm.put("phoneInfo", txyRecordInfo.getPhoneInfo());
        paramsForm.put("sdkVersion", txyRecordInfo.getSdkVersion());

        paramsForm.put("recordId", txyRecordInfo.getRecordId());
        paramsForm.put("title", txyRecordInfo.getTitle());
        // Numeric fields are turned into decimal strings here, while the audio File goes in
        // unchanged under the key file.
        paramsForm.put("duration", String.valueOf(txyRecordInfo.getDuration()));
        paramsForm.put("averageFhr", String.valueOf(txyRecordInfo.getAverageFhr()));
        paramsForm.put("quickening", String.valueOf(txyRecordInfo.getQuickening()));
        paramsForm.put("history", txyRecordInfo.getHistory());

        paramsForm.put("disabled", "0");
        paramsForm.put("recordTime", String.valueOf(txyRecordInfo.getRecordCreateTime()));

        paramsForm.put("file", txyRecordInfo.getAudioFile());
        paramsForm.put("fileExtension", txyRecordInfo.getFileExtension());

        // The callback runs when the request finishes. Failures and non-200 replies are logged and
        // not retried.
        DataManager.sendPostHttpRequestURLMapFileForm("saasFetalHeartRecordForm", params, paramsForm, new BaseCallback<BaseModel>() {
            @Override
            public void onFailure(Throwable exception) {
                LogUtils.i("保存胎心记录失败:" + exception.getMessage(), exception);

            }

            @Override
            public void on200Resp(BaseModel entity) {
                LogUtils.i("保存胎心记录成功");

            }

            @Override
            public void onNon200Resp(BaseModel entinyt) {
                LogUtils.i("保存胎心记录失败");
            }
        });

    }
}
