package com.evnotra.crazy.https;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.signing.SignedUrlBuilder;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.JsonUtil;
import bean.DownloadModeResult;
import signature.CommonParams;
import util.HttpUtil;

/**
 * Asks VOD (with a play auth's STS credentials) how a video may be downloaded; the listener gets a
 * DownloadModeResult ("off", "on-normal" or "on-encryption").
 */
public class DownloadModeRequest extends BaseRequest {

    public static final String TAG = "DownloadModeRequest";

    public WeakReference<Context> contextRef;
    public String accessKeyId, accessKeySecret, securityToken, region, videoId, playDomain;

    public DownloadModeRequest(Context context, String accessKeyId, String accessKeySecret, String securityToken,
                               String region, String videoId, String playDomain,
                               BaseRequest.OnRequestListener<DownloadModeResult> listener) {
        super(listener);
        this.contextRef = new WeakReference<>(context);
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.region = region;
        this.videoId = videoId;
        this.playDomain = playDomain;
    }

    @Override
    public void runRequest() {
        Map<String, String> common = new CommonParams(accessKeyId, accessKeySecret).toMap();
        common.put("Version", "2017-03-21");
        Map<String, String> params = new HashMap<>();
        params.put("Action", "GetDownloadMode");
        params.put("VideoId", videoId);
        params.put("SecurityToken", securityToken);
        if (!TextUtils.isEmpty(playDomain)) {
            params.put("PlayDomain", playDomain);
        }
        String requestUrl = "https://vod." + region + ".aliyuncs.com/";
        String url = new SignedUrlBuilder(accessKeyId, accessKeySecret).buildSignedUrl(requestUrl, "GET", common, params);
        // the signed url carries the security token, so only the endpoint is logged
        VcPlayerLog.d(TAG, "download mode url = " + requestUrl);
        String response = null;
        try {
            response = HttpUtil.doGet(url);
            if (TextUtils.isEmpty(response)) {
                AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERR_DATA_ERROR;
                sendFailResult(errorCode.getCode(), errorCode.getDescription(contextRef.get()), "");
                return;
            }
            JSONObject object = new JSONObject(response);
            String requestId = JsonUtil.getString(object, "RequestId");
            if (object.has("StatusCode") && object.has("ResponseStr")) {
                sendFailResult(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode(),
                        JsonUtil.getString(object, "ResponseStr"), requestId);
                return;
            }
            DownloadModeResult result = DownloadModeResult.parse(object);
            if (TextUtils.isEmpty(result.getDownloadMode())) {
                AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERR_DATA_ERROR;
                sendFailResult(errorCode.getCode(), errorCode.getDescription(contextRef.get()), requestId);
                return;
            }
            sendSuccessResult(result, requestId);
        } catch (JSONException e) {
            VcPlayerLog.e(TAG, "" + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), response, "");
        } catch (Exception e) {
            VcPlayerLog.e(TAG, "" + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), e.getMessage(), "");
        }
    }
}
