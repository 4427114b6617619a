/*
 * Drives one playback preparation. startPrepare goes through notifyResult, which as written
 * reports success at once. loadPlayInfo then runs requestPlayInfo, whose asynchronous
 * MtsPlayInfoTask stores the returned VideoPlayInfo in playInfo. Every request parameter is read
 * from the UserInfo captured at construction, and each outcome is relayed to the base flow's
 * flowListener when one is set. buildTrackInfo and createQualityChooser read playInfo afterwards,
 * so before a successful request they see no stream list.
 */
package app.play;

import android.content.Context;

import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.b.b_2;
import com.aliyun.vodplayer.core2.QualitySelector;

import java.lang.ref.WeakReference;
import java.util.List;

import app.flow.BaseFlow;
import com.evnotra.crazy.https.BaseRequest;
import app.playinfo.PlayInfo;
import app.playinfo.PlayInfoList;
import app.playinfo.VideoBase;
import app.playinfo.VideoPlayInfo;
import app.model.ReportData;
import app.model.UserInfo;
import playinfo.request.MtsPlayInfoTask;

/**
 * Flow that requests the play info of a vid source and builds the quality chooser from it.
 */

public class PlayFlow extends BaseFlow {

    /**
     * Held weakly so the flow does not keep the caller's Context alive. get() can return null once
     * the Context has been collected, and that null is then passed on to the request.
     */
    public WeakReference<Context> contextRef;

    public UserInfo authInfo;
    public VideoPlayInfo playInfo;
    public String clientRand;

    /**
     * authInfo is read once here; every getter below reads this captured object, not the source
     * passed in.
     */
    public PlayFlow(Context context, b_2 vidSts) {
        contextRef = new WeakReference<>(context);
        authInfo = vidSts.f();
    }

    @Override
    public boolean hasAuthInfo() {
        if (authInfo != null){
            return true;
        }
        return false;
    }

    /**
     * Dereferences authInfo without a null check, so it must only be called when hasAuthInfo() is
     * true.
     */
    @Override
    public boolean isAuthValid() {
        return authInfo.isActive();
    }

    @Override
    public void startPrepare() {

        // notifyResult calls onSuccess synchronously before returning, so loadPlayInfo starts
        // while startPrepare is still running.
        notifyResult(contextRef.get(), new FlowListener() {
            @Override
            public void onSuccess(String msg) {
                clearState();
                loadPlayInfo();
            }

            @Override
            public void onFail(int errCode, String errMsg, String requestId) {
                if(flowListener != null){
                    flowListener.onFail(errCode, errMsg, requestId);
                }
            }
        });

    }

    @Override
    public String getFormatType() {
        // Falls back to "OD" when there is no UserInfo or its country is null; an empty country
        // string is returned as it is.
        if ((authInfo != null) && (authInfo.getCountry() != null)){
            return authInfo.getCountry();
        }
        return "OD";
    }

    @Override
    public ReportData buildTrackInfo() {
        ReportData trackInfo = new ReportData();
        PlayInfoList videoInfo = getVideoInfo();
        if(videoInfo != null){
            // Stays 0 when the stream list is null or empty; otherwise it ends up as the duration of
            // the last stream, since each pass overwrites it.
            int format = 0;
            List<PlayInfo> list = videoInfo.getPlayInfos();
            if(list != null) {
                for (PlayInfo item : list) {
                    String streamType = QualitySelector.d(item);
                    VcPlayerLog.d("VidFlow", "quality = " + streamType);
                    trackInfo.putValue(streamType, item.getSize());
                    format = item.getDuration();
                }
            }
            trackInfo.setCount(format);
        }
        // Read separately from the stream list, so the label fields are filled independently of
        // whether play info has arrived.
        VideoBase sourceInfo = getSourceInfo();
        if(sourceInfo != null){
            trackInfo.setLabel(sourceInfo.getTitle());
            trackInfo.setNote(sourceInfo.getCoverUrl());
            trackInfo.setName(sourceInfo.getVideoId());
            trackInfo.setType(sourceInfo.getStatus());
        }

        return trackInfo;
    }

    @Override
    public QualitySelector createQualityChooser() {
        PlayInfoList videoInfo = getVideoInfo();
        // The definition passed on is the video id once playInfo exists. Before a successful
        // request both this and videoInfo are null when handed to QualitySelector.
        String format = getPlayDefinition();
        VcPlayerLog.w("lfj1022", "createQualityChooser = VidFlow");
        return new QualitySelector(videoInfo, format, QualitySelector.b_2.Mts);
    }

    private void clearState(){
    }

    public final VideoBase getSourceInfo(){
        return null;
    }

    public void notifyResult(Context context, BaseFlow.FlowListener listener) {
        if(listener != null){
            listener.onSuccess("");
        }
    }

    public void requestPlayInfo(Context context, BaseFlow.FlowListener listener) {
        // Each of these values is null when authInfo is null, and all of them are passed to the
        // task without a check.
        String accessKeyId = getAccessKeyId();
        String accessKeySecret = getAccessKeySecret();
        String securityToken = getSecurityToken();
        String region = getRegion();
        String requestId = getRequestId();
        String userId = getUserId();
        String playAuth = getPlayAuthToken();
        String videoId = getVideoId();
        // the raw client rand is kept for the play info, the request carries its encrypted form
        clientRand = TBMPlayer.getClientRand();
        String tmUrl = TBMPlayer.getEncryptRand(clientRand);
        BaseRequest VidPlayAuthSource = new MtsPlayInfoTask(context, region, videoId, playAuth, accessKeyId, accessKeySecret, securityToken, requestId, tmUrl, userId, new BaseRequest.OnRequestListener<VideoPlayInfo>() {
            @Override
            public void onSuccess(VideoPlayInfo playInfo,String requestId) {
                // Stored on the flow before the listener fires, so a listener's onSuccess can
                // already call getVideoInfo or createQualityChooser. The token set next is read
                // from the clientRand field at callback time, which holds the value generated by
                // the most recent call.
                PlayFlow.this.playInfo = playInfo;
                playInfo.setToken(clientRand);
                if(listener != null){
                    listener.onSuccess(requestId);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, String requestId) {
                if(listener != null){
                    listener.onFail(errCode, errMsg, requestId);
                }
            }
        });

        // getRequestConfig comes from BaseFlow and is attached before start(), so the task already
        // has it when it runs.
        VidPlayAuthSource.setRequestConfig(getRequestConfig());
        VidPlayAuthSource.start();

    }

    public PlayInfoList getVideoInfo(){
        // null until a request has succeeded and set playInfo.
        return (playInfo != null)? playInfo.getPlayInfoList() : null;
    }

    public String getPlayDefinition(){
        return (playInfo != null)? getVideoId() : null;
    }

    public String getPlayAuthToken(){
        return (authInfo != null)? authInfo.getName() : null;
    }

    public String getAccessKeyId(){
        return (authInfo != null)? authInfo.getNickname() : null;
    }

    public String getAccessKeySecret(){
        return (authInfo != null)? authInfo.getEmail() : null;
    }

    public String getSecurityToken(){
        return (authInfo != null)? authInfo.getPhone() : null;
    }

    public String getRegion(){
        return (authInfo != null)? authInfo.getCity() : null;
    }

    public String getRequestId(){
        return (authInfo != null)? authInfo.getAvatar() : null;
    }

    public String getUserId() {
        return (authInfo != null)? authInfo.getAddress() : null;
    }

    public String getVideoId(){
        return (authInfo != null)? authInfo.getToken() : null;
    }

    /**
     * Declared final, so subclasses cannot change how results are forwarded. Each callback reaches
     * the outer flowListener only when one is set; otherwise the result is dropped.
     */
    public final void loadPlayInfo(){
        requestPlayInfo(contextRef.get(), new BaseFlow.FlowListener() {
            @Override
            public void onSuccess(String msg) {
                if(flowListener != null){
                    flowListener.onSuccess(msg);
                }
            }

            @Override
            public void onFail(int errCode, String errMsg, String requestId) {
                if(flowListener != null){
                    flowListener.onFail(errCode, errMsg, requestId);
                }
            }
        });
    }
}
