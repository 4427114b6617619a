package net;

import android.content.Context;
import android.text.TextUtils;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.aliyun.vodplayer.core2.QualitySelector;
import com.evnotra.crazy.https.BaseRequest;

import java.lang.ref.WeakReference;

import app.flow.BaseFlow;
import app.model.CycleRecord;
import app.model.ReportData;
import app.playinfo.PlayInfo;
import app.playinfo.VideoBase;
import app.playinfo.VideoPlayInfo;
import auth.PlayAuthInfo;
import playinfo.request.GetPlayInfoTask;

/**
 * The flow of a play auth record: the record's code (a play auth) holds the credentials with which
 * GetPlayInfo is asked for the video's meta and streams.
 */
public class AuthFlow extends BaseFlow {

    public WeakReference<Context> contextRef;
    public CycleRecord record;
    public PlayAuthInfo authInfo;
    public VideoPlayInfo playInfo;

    public AuthFlow(Context context, CycleRecord record) {
        this.contextRef = new WeakReference<>(context);
        this.record = record;
        this.authInfo = PlayAuthInfo.parse(record);
    }

    @Override
    public boolean hasAuthInfo() {
        return authInfo != null;
    }

    @Override
    public boolean isAuthValid() {
        return record != null && record.isEnabled();
    }

    @Override
    public String getFormatType() {
        if (record != null && !TextUtils.isEmpty(record.getLabel())) {
            return record.getLabel();
        }
        return "OD";
    }

    /**
     * An unparsable play auth fails at once with an empty request id.
     */
    @Override
    public void startPrepare() {
        if (authInfo == null) {
            if (flowListener != null) {
                AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERROR_PLAYAUTH_PARSE_FAILED;
                flowListener.onFail(errorCode.getCode(), errorCode.getDescription(contextRef.get()), "");
            }
            return;
        }
        String rand = TBMPlayer.getEncryptRand(TBMPlayer.getClientRand());
        BaseRequest request = new GetPlayInfoTask(contextRef.get(), authInfo.getRegion(), authInfo.getVideoId(),
                authInfo.getAuthInfo(), authInfo.getKeyId(), authInfo.getKeySecret(), authInfo.getToken(),
                record.getNote(), rand, new BaseRequest.OnRequestListener<VideoPlayInfo>() {
                    @Override
                    public void onSuccess(VideoPlayInfo result, String requestId) {
                        playInfo = result;
                        if (flowListener != null) {
                            flowListener.onSuccess(requestId);
                        }
                    }

                    @Override
                    public void onFail(int code, String message, String requestId) {
                        if (flowListener != null) {
                            flowListener.onFail(code, message, requestId);
                        }
                    }
                });
        request.setRequestConfig(getRequestConfig());
        request.start();
    }

    /**
     * The video's meta: name = video id, label = title, note = cover url, count = duration in
     * seconds, type = status, and each stream's size under its quality label. Empty before the
     * play info arrived.
     */
    @Override
    public ReportData buildTrackInfo() {
        ReportData info = new ReportData();
        if (playInfo == null) {
            return info;
        }
        VideoBase videoBase = playInfo.videoBase;
        if (videoBase != null) {
            info.setName(videoBase.getVideoId());
            info.setLabel(videoBase.getTitle());
            info.setNote(videoBase.getCoverUrl());
            info.setCount((int) videoBase.duration);
            info.setType(videoBase.getStatus());
        }
        if (playInfo.getPlayInfoList() != null && playInfo.getPlayInfoList().getPlayInfos() != null) {
            for (PlayInfo item : playInfo.getPlayInfoList().getPlayInfos()) {
                String quality = QualitySelector.j(item);
                if (quality != null) {
                    info.putValue(quality, item.getSize());
                }
            }
        }
        return info;
    }

    @Override
    public QualitySelector createQualityChooser() {
        String vid = authInfo != null ? authInfo.getVideoId() : record.getTitle();
        return new QualitySelector(playInfo != null ? playInfo.getPlayInfoList() : null, vid);
    }
}
