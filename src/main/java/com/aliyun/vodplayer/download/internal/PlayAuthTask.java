package com.aliyun.vodplayer.download.internal;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.aliyun.vodplayer.core2.QualitySelector;

import java.lang.ref.WeakReference;
import java.util.List;

import app.flow.BaseFlow;
import app.model.CycleRecord;
import app.playinfo.PlayInfo;
import bean.PlayAuthResult;

/**
 * Finds the stream that a download task takes: runs the play auth flow of the task's record
 * (title = vid, label = quality, colorName = format, period = encrypted) and picks the stream of
 * that quality, format and encryption, if the encryption mode allows it.
 */
public class PlayAuthTask {

    /** The stream found, or why there is none. */
    public interface Callback {
        void onFail(int errorCode, String msg, String requestId);

        void onSuccess(PlayAuthResult result);
    }

    public WeakReference<Context> contextRef;
    public CycleRecord record;
    public QualitySelector.EncryptionMode encryptionMode;
    public Callback callback;

    public PlayAuthTask(Context context, CycleRecord record, QualitySelector.EncryptionMode encryptionMode) {
        this.contextRef = new WeakReference<>(context);
        this.record = record;
        this.encryptionMode = encryptionMode;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        final BaseFlow flow = BaseFlow.create(contextRef.get(), record);
        flow.setFlowListener(new BaseFlow.FlowListener() {
            @Override
            public void onSuccess(String requestId) {
                QualitySelector chooser = flow.createQualityChooser();
                PlayInfo stream = findStream(chooser.a != null ? chooser.a.getPlayInfos() : null);
                if (stream == null) {
                    AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH;
                    notifyFail(errorCode.getCode(), errorCode.getDescription(contextRef.get()), requestId);
                    return;
                }
                String vid = chooser.c();
                String key = TBMPlayer.getKey(vid, stream.getRand(), stream.getPlaintext());
                int circleCount = TBMPlayer.getCircleCount(vid, stream.getRand(), "");
                if (callback != null) {
                    callback.onSuccess(new PlayAuthResult(stream.getPlayUrl(), key, circleCount));
                }
            }

            @Override
            public void onFail(int code, String msg, String requestId) {
                notifyFail(code, msg, requestId);
            }
        });
        flow.startPrepare();
    }

    private PlayInfo findStream(List<PlayInfo> streams) {
        if (streams == null || encryptionMode == null) {
            return null;
        }
        for (PlayInfo stream : streams) {
            boolean allowed = stream.isEncrypted()
                    ? encryptionMode != QualitySelector.EncryptionMode.NormalOnly : encryptionMode != QualitySelector.EncryptionMode.EncryptionOnly;
            if (allowed && record.getLabel() != null && record.getLabel().equals(QualitySelector.j(stream))
                    && stream.getFormat() != null && stream.getFormat().equalsIgnoreCase(record.getColorName())
                    && (stream.isEncrypted() ? 1 : 0) == record.getPeriod()) {
                return stream;
            }
        }
        return null;
    }

    private void notifyFail(int code, String msg, String requestId) {
        if (callback != null) {
            callback.onFail(code, msg, requestId);
        }
    }
}
