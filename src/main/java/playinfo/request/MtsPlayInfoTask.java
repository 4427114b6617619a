/*
 * Signs and sends a PlayInfo GET request for a media id to the regional mts endpoint and reports
 * the result to the listener through BaseRequest's callbacks. Its flow matches GetPlayInfoTask:
 * common parameters from the access key pair plus the PlayInfoRequest map are signed into one URL,
 * fetched with HttpUtil.doGet, and the reply is classified as empty, a service error or parsed
 * play info. It differs in adding no Version parameter, in passing an optional HLS URI token, and
 * in prefixing failure messages with the endpoint URL.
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

import org.json.JSONException;
import org.json.JSONObject;

public class MtsPlayInfoTask extends BaseRequest {

    public static final String TAG = "b";
    public String region, mediaId, authInfo, accessKeyId, accessKeySecret, securityToken, playDomain, rand, hlsUriToken;
    /**
     * Weak so the task does not outlive the Context; a collected Context passes null to
     * getDescription.
     */
    public WeakReference<Context> contextRef;

    public MtsPlayInfoTask(Context context, String region, String mediaId, String authInfo, String accessKeyId, String accessKeySecret,
                           String securityToken, String playDomain, String rand, String hlsUriToken, BaseRequest.OnRequestListener listener) {
        super(listener);
        this.contextRef = new WeakReference<Context>(context);
        this.region = region;
        this.mediaId = mediaId;
        this.authInfo = authInfo;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.playDomain = playDomain;
        this.rand = rand;
        this.hlsUriToken = hlsUriToken;
    }

    @Override
    public void runRequest() {
        CommonParams credential = new CommonParams(accessKeyId, accessKeySecret);
        // PlayInfoRequest leaves out playDomain and hlsUriToken when they are null or empty.
        PlayInfoRequest playInfoRequest = new PlayInfoRequest(mediaId, authInfo, securityToken, playDomain, rand, hlsUriToken);
        SignedUrlBuilder authentication = new SignedUrlBuilder(accessKeyId, accessKeySecret);
        String requestUrl = "https://mts." + region + ".aliyuncs.com/";
        // The common map is signed as CommonParams returns it; no Version key is added on this
        // path.
        String encodedGetUrl = authentication.buildSignedUrl(requestUrl, "GET", credential.toMap(), playInfoRequest.toMap());
        // the signed url carries the security token and signature, so only the endpoint is logged
        VcPlayerLog.d(TAG, "mts url = " + requestUrl);
        // Kept outside the try so the JSON handler can include the unparsed body in its message.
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
            // Both keys must be present for the reply to count as a service error; RequestId is
            // still forwarded.
            if (obj.has("StatusCode") && obj.has("ResponseStr")) {
                int errCode = AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode();
                String errorMsg = JsonUtil.getString(obj, "ResponseStr");
                sendFailResult(errCode, errorMsg, requestId);
                return;
            }
            VideoPlayInfo videoPlayInfo = VideoPlayInfo.parse(obj);
            sendSuccessResult(videoPlayInfo, requestId);
        } catch (JSONException e) {
            VcPlayerLog.d(TAG, e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), requestUrl + "request failed, response :" + response, "");
        } catch (Exception e) {
            VcPlayerLog.d(TAG, e.getMessage());
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), requestUrl + " request failed , error :" + e.getMessage(), "");
        }
    }

}
