/*
 * Fetches a playback credential for one video from the VOD service over a signed HTTP GET.
 * runRequest merges the shared access-key parameters (plus a Version entry) with the per-video
 * action parameters from PlayAuthParams, signs them into a URL, and parses the JSON reply. It
 * reports exactly one outcome through the base class: success with the PlayAuth string and
 * RequestId, or a failure code with a message and, when known, a request id.
 */
package playauth;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.VcPlayerLog;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.evnotra.crazy.https.BaseRequest;
import signature.CommonParams;
import com.aliyun.vodplayer.signing.SignedUrlBuilder;
import util.HttpUtil;
import app.util.JsonUtil;

/**
 * 视频凭证
 */
public class GetPlayAuthRequest extends BaseRequest {

    /**
     * TAG
     */
    public static final String TAG = "a";

    /**
     * 待播放视频的id及访问凭证，用于获取播放凭证
     */
    public String videoId , accessKeyId , accessKeySecret , securityToken;

    /**
     * context 上下文
     */
    public WeakReference<Context> contextRef;

    /**
     * Instantiates a new Get play auth request.
     *
     * @param context         the context
     * @param videoId         the video id
     * @param accessKeyId     the access key id
     * @param accessKeySecret the access key secret
     * @param securityToken   the security token
     * @param listener        the listener
     */
    public GetPlayAuthRequest(Context context , String videoId , String accessKeyId , String accessKeySecret , String securityToken ,
                              BaseRequest.OnRequestListener<String> listener) {
        super(listener);
        // Held weakly so a pending request does not keep the context alive; get() may return null
        // once it is collected, and that value is what reaches getDescription.
        this.contextRef =new WeakReference<>(context);
        this.videoId = videoId;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
    }

    @Override
    public void runRequest() {
        //获取公共参数
        CommonParams publicParams = new CommonParams(accessKeyId, accessKeySecret);
        //获取请求参数
        PlayAuthParams params = new PlayAuthParams(videoId, securityToken);
        Map<String, String> publicParamMap = publicParams.toMap();
        // Version goes into the shared map, not the action map; both maps are passed to the signer
        // together.
        publicParamMap.put("Version", "2017-03-21");
        //获取签名的URL
        String url = new SignedUrlBuilder(accessKeyId, accessKeySecret).buildSignedUrl("https://vod.cn-shanghai.aliyuncs.com/", "GET", publicParamMap,
                                                                params.buildPlayAuthParams());
        // 签名后的URL含有访问凭证，不写入日志
        VcPlayerLog.d(TAG, "GetPlayAuthRequest url composed");

        // Declared outside the try so the JSONException handler can report the raw body it failed
        // to parse.
        String responseString = null;
        try {
            responseString = HttpUtil.doGet(url);
            // 响应中含有播放凭证，不写入日志
            VcPlayerLog.d(TAG, "GetPlayAuthRequest response received");
            // Covers both a null and an empty body; the failure has no request id to report.
            if (TextUtils.isEmpty(responseString)) {
                AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERR_DATA_ERROR;
                sendFailResult(errorCode.getCode(), errorCode.getDescription(contextRef.get()), "");
                return;
            }
            JSONObject response = new JSONObject(responseString);
            // Any StatusCode key, whatever its value, marks a failure; the details sit in
            // ResponseStr as a JSON string, so it is parsed a second time.
            if (response.has("StatusCode")) {
                //有状态码返回，说明失败了
                String errorResponse = response.getString("ResponseStr");
                JSONObject jsonResult = new JSONObject(errorResponse);
                String requestId = JsonUtil.getString(jsonResult, "RequestId");
                // The service's Code string is passed as the message, paired with the generic
                // request-error code.
                sendFailResult(AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR.getCode(), JsonUtil.getString(jsonResult, "Code"), requestId);
            } else {
                //请求成功，解析数据
                String requestId = JsonUtil.getString(response, "RequestId");
                // The success payload is the PlayAuth value and the second argument is the
                // RequestId.
                sendSuccessResult(JsonUtil.getString(response, "PlayAuth"), requestId);
            }
        } catch (JSONException e) {
            VcPlayerLog.e(TAG, e.getMessage());
            // Reached when either the outer body or the nested ResponseStr is not valid JSON, or a
            // required key is missing; the raw response is passed as the message.
            sendFailResult(AliyunErrorCode.ALIVC_ERR_DATA_ERROR.getCode(), responseString, "");
        } catch (Exception e) {
            VcPlayerLog.e(TAG, "" + e.getMessage());
            // Every other failure, including errors thrown by HttpUtil.doGet, is reported with the
            // no-network code.
            sendFailResult(AliyunErrorCode.ALIVC_ERR_NO_NETWORK.getCode(), e.getMessage(), "");
        }
    }
}
