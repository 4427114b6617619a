/*
 * Signs and sends a GetPlayInfo GET request to the regional vod endpoint and reports the outcome
 * to the listener through BaseRequest's success and failure callbacks. runRequest builds the
 * common parameters from the access key pair, adds a Version, signs them together with the
 * GetPlayInfoRequest map, and fetches the URL with HttpUtil.doGet. The reply is then sorted into
 * three cases: an empty body, an error body carrying StatusCode and ResponseStr, or play info
 * parsed by VideoPlayInfo.parse.
 */
package playinfo.request;

import android.content.Context;
import android.text.TextUtils;

import app.playinfo.VideoPlayInfo;
import com.evnotra.crazy.https.BaseRequest;
import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;
import signature.CommonParams;
import com.aliyun.vodplayer.signing.SignedUrlBuilder;
import util.HttpUtil;
import app.util.JsonUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPlayInfoTask extends BaseRequest {

    public static final String TAG = "d";
    public String region, videoId, authInfo, accessKeyId, accessKeySecret, securityToken, playDomain, rand;
    /**
     * Held weakly so the task does not keep the Context alive; get() can return null once it is
     * collected, and that null is what getDescription then receives.
     */
    public WeakReference<Context> contextRef;

    public GetPlayInfoTask(Context context, String region, String videoId, String authInfo, String accessKeyId, String accessKeySecret, String securityToken,
                           String playDomain, String rand, BaseRequest.OnRequestListener listener) {
        super(listener);
        this.contextRef = new WeakReference<Context>(context);
        this.region = region;
        this.videoId = videoId;
        this.authInfo = authInfo;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.playDomain = playDomain;
        this.rand = rand;
    }

    @Override
    public void runRequest() {
        CommonParams credential = new CommonParams(accessKeyId, accessKeySecret);
        GetPlayInfoRequest playInfoRequest = new GetPlayInfoRequest(videoId, authInfo, securityToken, playDomain, rand);
        SignedUrlBuilder authentication = new SignedUrlBuilder(accessKeyId, accessKeySecret);
        String requestUrl = "https://vod." + region + ".aliyuncs.com/";
        Map<String, String> all = credential.toMap();
        // Version is added to the common map before signing, so it is part of the signed query.
        all.put("Version", "2017-03-21");
        String encodedGetUrl = authentication.buildSignedUrl(requestUrl, "GET", all, playInfoRequest.toMap());
        // the signed url carries the security token and signature, so only the endpoint is logged
        VcPlayerLog.d(TAG, "getPlayInfo url = " + requestUrl);
        // Declared outside the try so the JSON handler below can report the raw body it failed to
        // parse.
        String response = null;
        try {
            response = HttpUtil.doGet(encodedGetUrl);
            VcPlayerLog.d(TAG, "mts response : " + response);
            if (TextUtils.isEmpty(response)) {
                AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERR_DATA_ERROR;
                sendFailResult(errorCode.getCode(), errorCode.getDescription(contextRef.get()), "");
                return;
            }
            JSONObject obj = new JSONObject(response);
            String requestId = JsonUtil.getString(obj, "RequestId");
            // A reply is treated as a service error only when both keys are present; its RequestId
            // is still forwarded with the failure.
            if (obj.has("StatusCode") && obj.has("ResponseStr")) {
                int errCode = AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode();
                String errorMsg = JsonUtil.getString(obj, "ResponseStr");
                sendFailResult(errCode, errorMsg, requestId);
                return;
            }
            VideoPlayInfo videoPlayInfo = VideoPlayInfo.parse(obj);
            sendSuccessResult(videoPlayInfo, requestId);
        } catch (JSONException e) {
            VcPlayerLog.e(TAG, e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), response, "");
        } catch (Exception e) {
            VcPlayerLog.e(TAG, "" + e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), e.getMessage(), "");
        }
    }
}
