/*
 * Prepares media for download in a chain of asynchronous steps. It parses auth info from the
 * cached record, asks the server for the download mode, runs a BaseFlow auth/prepare step, and
 * finally turns the selected streams into download entries reported to a single DownloadListener.
 * Each step starts the next only from its success callback, so downloadMode, encryptionMode,
 * reportInfo and mediaFilter are filled in that order and read by later steps. A failure at any
 * step is passed to the listener, if one is set, and the chain stops there.
 */
package app.download;

import android.content.Context;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;

import auth.PlayAuthInfo;
import com.evnotra.crazy.https.DownloadModeRequest;
import entity.DownloadItem;
import bean.DownloadModeResult;
import app.model.CycleRecord;
import app.model.ReportData;
import app.flow.BaseFlow;
import com.evnotra.crazy.https.BaseRequest;
import app.playinfo.PlayInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 下载流程类
 */

public class DownloadFlow {

    /**
     * Source record for the whole chain: it is parsed for auth info, its note is sent with the
     * mode request, and it seeds the BaseFlow.
     */
    public CycleRecord cycleRecord;
    /**
     * get() may return null, and that null is passed straight on to requests, the download manager
     * and error descriptions.
     */
    public WeakReference<Context> contextRef;
    /**
     * Set to EncryptionNormal only for the modes "on-encryption" and "on-normal". For any other
     * non-"off" mode it keeps its prior value, which is null on a new flow, and is still passed to
     * mediaFilter.e.
     */
    public com.aliyun.vodplayer.core2.QualitySelector.EncryptionMode encryptionMode;
    public DownloadListener listener;
    /**
     * Null until the mode request succeeds.
     */
    public String downloadMode = null;
    /**
     * Set in the auth success callback; supplies cover URL, title and vid for every built entry.
     */
    public ReportData reportInfo;
    /**
     * Set in the auth success callback; buildDownloadTasks dereferences it, so it must be non-null
     * by then.
     */
    public com.aliyun.vodplayer.core2.QualitySelector mediaFilter;

    /**
     * Keeps only the application context, so the flow does not hold on to the caller's context.
     */
    public DownloadFlow(Context context, CycleRecord record) {
        contextRef = new WeakReference<>(context.getApplicationContext());
        cycleRecord = record;
    }

    /**
     * Entry point of the chain. If the record cannot be parsed, it reports PLAYAUTH_PARSE_FAILED
     * with an empty request id, because no request was sent, and nothing else runs.
     */
    public void startWithCachedAuth() {
        PlayAuthInfo authInfo = PlayAuthInfo.parse(cycleRecord);
        if (authInfo == null) {
            if (listener != null) {
                Context context = contextRef.get();
                AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERROR_PLAYAUTH_PARSE_FAILED;
                listener.onFail(errorCode.getCode(), errorCode.getDescription(context), "");
            }
            return;
        }
        startDownloadRequest(authInfo);
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the tasks before checking the listener, so entries are created and saved even with no
     * listener. Tasks whose media info is null are skipped. A null or empty result reports
     * DOWNLOAD_NO_MATCH with the auth request id. Otherwise the whole list goes to onSuccess in
     * one call.
     */
    public final void reportDownloadList(String requestId) {
        List<DownloadItem> downloadFlowList = buildDownloadTasks();
        List<AliyunDownloadMediaInfo> mediaList = new ArrayList<>();
        if (downloadFlowList != null && !downloadFlowList.isEmpty()) {
            for (DownloadItem flow : downloadFlowList) {
                AliyunDownloadMediaInfo mediaInfo = flow.getMediaInfo();
                if (mediaInfo != null) {
                    mediaList.add(mediaInfo);
                }
            }
        }

        if (listener == null) {
            return;
        }
        if (mediaList.isEmpty()) {
            AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_MATCH;
            listener.onFail(errorCode.getCode(), errorCode.getDescription(contextRef.get()), requestId);
        } else {
            listener.onSuccess(mediaList);
        }
    }

    /**
     * Sends the download-mode request with the parsed keys, token, region and video id, plus the
     * record's note.
     */
    public final void startDownloadRequest(PlayAuthInfo authInfo) {
        DownloadModeRequest request = new DownloadModeRequest(contextRef.get(), authInfo.getKeyId(),
                authInfo.getKeySecret(), authInfo.getToken(),
                authInfo.getRegion(), authInfo.getVideoId(), cycleRecord.getNote(),
                new BaseRequest.OnRequestListener<DownloadModeResult>() {
                    @Override
                    public void onSuccess(DownloadModeResult result, String requestId) {
                        downloadMode = result.getDownloadMode();
                        VcPlayerLog.d("downloadMode", " downloadMode = " + downloadMode);
                        // "off" reports NO_PERMISSION and returns before the mode reaches the
                        // player and before auth starts.
                        if (downloadMode.equals("off")) {
                            if (listener != null) {
                                Context context = contextRef.get();
                                AliyunErrorCode errorCode = AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_PERMISSION;
                                listener.onFail(errorCode.getCode(), errorCode.getDescription(context), requestId);
                            }
                            return;
                        } else if (downloadMode.equals("on-encryption") || downloadMode.equals("on-normal")) {
                            encryptionMode = com.aliyun.vodplayer.core2.QualitySelector.EncryptionMode.EncryptionNormal;
                        }

                        // Sets the player's download mode globally before the auth flow runs.
                        TBMPlayer.setDownloadMode(downloadMode);
                        requestAuthInfo();
                    }

                    @Override
                    public void onFail(int code, String s, String requestId) {
                        if (listener != null) {
                            listener.onFail(code, s, requestId);
                        }
                    }
                });

        request.start();
    }

    /**
     * Runs a BaseFlow for the same record. On success it captures the track info and quality
     * chooser first, then builds and reports the entries, since buildDownloadTasks reads both
     * fields. The listener is attached before startPrepare, so no callback is missed.
     */
    public final void requestAuthInfo() {
        BaseFlow authFlow = BaseFlow.create(contextRef.get(), cycleRecord);

        authFlow.setFlowListener(new BaseFlow.FlowListener() {
            @Override
            public void onSuccess(String requestId) {
                reportInfo = authFlow.buildTrackInfo();
                mediaFilter = authFlow.createQualityChooser();
                reportDownloadList(requestId);
            }

            @Override
            public void onFail(int code, String s, String requestId) {
                if (listener != null) {
                    listener.onFail(code, s, requestId);
                }
            }
        });

        authFlow.startPrepare();
    }

    /**
     * Returns null, not an empty list, when mediaFilter.e yields nothing. Each returned stream
     * gets its own media info in Prepare status at progress 0, with its save path set, and that
     * info is saved through DownloadMediaUtils before it is paired with the stream URL, key and
     * circle count.
     */
    public final List<DownloadItem> buildDownloadTasks() {
        List<PlayInfo> mediaInfoList = mediaFilter.e(encryptionMode);

        if (mediaInfoList == null || mediaInfoList.isEmpty()) {
            return null;
        }

        List<DownloadItem> listFlow = new ArrayList<DownloadItem>();

        for (PlayInfo mediaInfo : mediaInfoList) {
            String rand = mediaInfo.getRand();
            String publicKey = mediaInfo.getPlaintext();

            String vid = mediaFilter.c();

            String key = TBMPlayer.getKey(vid, rand, publicKey);
            // Passes an empty string where getKey received the stream's plaintext.
            int circleCount = TBMPlayer.getCircleCount(vid, rand, "");

            DownloadItem downloadFlow = new DownloadItem();
            downloadFlow.setCircleCount(circleCount);
            downloadFlow.setKey(key);
            downloadFlow.setUrl(mediaInfo.getPlayUrl());
            AliyunDownloadMediaInfo infoItem = new AliyunDownloadMediaInfo();
            infoItem.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
            infoItem.setProgress(0);
            infoItem.setQuality(com.aliyun.vodplayer.core2.QualitySelector.j(mediaInfo));
            infoItem.setFormat(mediaInfo.getFormat());
            infoItem.setDuration(mediaInfo.getDuration());
            infoItem.setSize(mediaInfo.getSize());
            infoItem.setEncrypted(mediaInfo.isEncrypted() ? 1 : 0);
            infoItem.setCoverUrl(reportInfo.getNote());
            infoItem.setTitle(reportInfo.getLabel());
            infoItem.setVid(reportInfo.getName());
            // The path is built from the vid, quality and format, so those setters must run first.
            // Two streams with equal quality and format would get the same path.
            infoItem.setSavePath(DownloadMediaUtils.buildDownloadPath(infoItem, contextRef.get()));

            VcPlayerLog.d("aa", "downloadNetFlow ..title = " + infoItem.getTitle());

            // Saves the entry record to the download directory during building, not when a
            // transfer starts.
            DownloadMediaUtils.startDownload(infoItem, contextRef.get());

            downloadFlow.setMediaInfo(infoItem);
            listFlow.add(downloadFlow);
        }
        return listFlow;
    }

}
