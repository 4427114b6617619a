/*
 * Runs one media download as a Runnable on the DownloadManager executor. run() gets play-auth data
 * from the VidSourceLoader (through a GetPlayAuthRequest) or, if there is none, from the
 * PlayAuthProvider, and parses it into PlayAuthInfo. It then queries the download mode, requests
 * play auth for the chosen encryption mode, and finally configures and starts a MediaDownloader.
 * Each stage returns early once wantStop is set, so stopDownload can cut the chain between steps.
 * Downloader events pass through inner listeners that update the shared AliyunDownloadMediaInfo
 * and then forward to the DownloadTaskListener, which must be set before startDownload; failures
 * at every stage go through notifyError.
 */
package com.aliyun.vodplayer.download.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alivc.player.AliyunErrorCode;
import com.alivc.player.TBMPlayer;
import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.core2.QualitySelector;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo.Status;
import com.aliyun.vodplayer.downloader.DownloadManager;

import auth.PlayAuthInfo;
import bean.DownloadModeResult;
import bean.PlayAuthResult;
import app.model.AppConfig;
import app.model.CycleRecord;
import playauth.GetPlayAuthRequest;
import provider.DownloadTaskListener;
import provider.PlayAuthProvider;
import provider.VidSourceLoader;
import com.evnotra.crazy.https.DownloadModeRequest;
import com.evnotra.crazy.https.BaseRequest;

import java.io.File;
import java.lang.ref.WeakReference;

public class DownloadMediaTask implements Runnable {

    /**
     * Static, so one handler is shared by all tasks; it is bound to the main looper, so posted
     * notifications run on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    private AliyunDownloadMediaInfo mediaInfo;

    private DownloadTaskListener taskListener;

    /**
     * Volatile because it is assigned on the executor thread in startDownloadWithConfig, while
     * stopDownload and cancel read it from the caller's thread.
     */
    private volatile MediaDownloader mediaDownloader;

    /**
     * Set by the download-mode query and read later by the play-auth callback when the download
     * starts.
     */
    private String downloadMode;
    /**
     * Detail of the last notifyError call; innerErrorListener also passes it as the fourth
     * argument, so downloader errors carry this earlier value, or null if notifyError never ran.
     */
    private String errorMessage;

    /**
     * Set to EncryptionNormal only for "on-encryption" and "on-normal"; for any other mode it
     * keeps its earlier value (null on a new task) and is passed as is to PlayAuthTask.
     */
    private QualitySelector.EncryptionMode encryptionType;
    private WeakReference<Context> contextRef;
    /**
     * Assigned in run(); queryDownloadMode reads its note and requestPlayAuth hands it to
     * PlayAuthTask, so run must assign it before those stages.
     */
    private CycleRecord playInfo;

    private static final String TAG = "b";

    /**
     * MediaDownloader calls these listeners from its main-looper handler, so the status update and
     * the forwarded call happen on the main thread.
     */
    private MediaDownloader.OnErrorListener innerErrorListener = new MediaDownloader.OnErrorListener() {
        @Override
        public void onError(String url, final int code, final String message) {
            if (mediaInfo != null) {
                mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Error);
                taskListener.onError(mediaInfo, code, message,errorMessage);
            }
        }
    };

    private MediaDownloader.OnCompletionListener innerCompletionListener = new MediaDownloader.OnCompletionListener() {

        @Override
        public void onCompletion(String url) {
            // Completion forces progress to 100, whatever was last reported, and marks the media
            // Complete, so startDownload later refuses to restart it.
            AliyunDownloadMediaInfo mediaInfo = DownloadMediaTask.this.mediaInfo;
            mediaInfo.setProgress(100);
            mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Complete);
            taskListener.onCompletion(mediaInfo);
        }
    };


    private MediaDownloader.OnProgressListener innerProgressListener = new MediaDownloader.OnProgressListener() {

        @Override
        public void onProgress(String url, int progress) {
            AliyunDownloadMediaInfo mediaInfo = DownloadMediaTask.this.mediaInfo;
            if (mediaInfo != null) {
                // The stored progress only grows, while the listener still gets the raw value:
                // stored 40 and reported 35 leaves 40 stored and passes 35 on.
                if (progress > mediaInfo.getProgress()) {
                    DownloadMediaTask.this.mediaInfo.setProgress(progress);
                }
                taskListener.onProgress(mediaInfo, progress);
            }
        }
    };

    private MediaDownloader.OnStartListener innerStartListener = new MediaDownloader.OnStartListener() {

        @Override
        public void onStart(String url) {
            AliyunDownloadMediaInfo mediaInfo = DownloadMediaTask.this.mediaInfo;
            if (mediaInfo != null) {
                // Once status is Start, startDownload ignores repeat calls and stopDownload asks
                // the downloader to stop instead of setting Stop itself.
                mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Start);
                taskListener.onStart(mediaInfo);
            }
        }
    };

    private MediaDownloader.OnStopListener innerStopListener = new MediaDownloader.OnStopListener() {

        @Override
        public void onStop(String url) {
            AliyunDownloadMediaInfo mediaInfo = DownloadMediaTask.this.mediaInfo;
            if (mediaInfo != null) {
                mediaInfo.setStatus(AliyunDownloadMediaInfo.Status.Stop);
                taskListener.onStop(mediaInfo);
            }
        }
    };
    private MediaDownloader.OnM3u8IndexUpdateListener innerIndexListener = new MediaDownloader.OnM3u8IndexUpdateListener() {

        @Override
        public void onM3u8IndexUpdate(String url, int index) {
            AliyunDownloadMediaInfo mediaInfo = DownloadMediaTask.this.mediaInfo;
            if (mediaInfo != null) {
                // The saved index is what startDownloadWithConfig passes to startDownload, so a
                // restarted m3u8 download resumes from it.
                mediaInfo.setM3u8Index(index);
                taskListener.onM3u8IndexUpdate(mediaInfo, index);
            }
        }
    };

    public DownloadMediaTask(AliyunDownloadMediaInfo mediaInfo, Context context) {
        this.mediaInfo = mediaInfo;
        // Held weakly, so get() may return null after the context is collected; every
        // DownloadManager.getInstance call here passes that result.
        this.contextRef = new WeakReference<Context>(context);
    }

    public AliyunDownloadMediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /**
     * Written by startDownload and stopDownload on the caller's thread and read on the executor
     * thread before each stage, so it is volatile.
     */
    private volatile boolean wantStop = false;

    /**
     * Runs on the executor thread; the stages that follow are chained from the request callbacks.
     */
    @Override
    public void run() {

        VcPlayerLog.d(TAG, "run() vid = " + mediaInfo.getVid() + " , wantStop  = " + wantStop   );
        // A stop issued after queuing but before the executor runs the task turns run into a
        // no-op.
        if (wantStop) {
            return;
        }

        // The VidSourceLoader takes priority; the PlayAuthProvider is consulted only when no
        // loader is registered.
        VidSourceLoader vidSourceLoader = DownloadManager.getInstance(contextRef.get()).getVidSourceLoader();

        if (vidSourceLoader != null) {
            AppConfig config = vidSourceLoader.getVidSource(mediaInfo.getVid(), mediaInfo.getQuality(),
                    mediaInfo.getFormat(), mediaInfo.getTitle(), mediaInfo.getEncrypted() == 1);

            if (config != null) {
                // Requests play auth using the config's path, key, secret and region; the response
                // text becomes the code of a CycleRecord.
                BaseRequest loader = new GetPlayAuthRequest(contextRef.get(), config.getPath(), config.getKey(), config.getSecret(), config.getRegion(),new BaseRequest.OnRequestListener<String>(){
                    @Override
                    public void onFail(int code,String message, String response){
                        AliyunErrorCode aliyunErrorCode = AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR;
                        notifyError(aliyunErrorCode.getCode(), aliyunErrorCode.getDescription(contextRef.get()), "");
                    }
                    @Override
                    public void onSuccess(String response, String rid){
                        // The record combines the config's enabled flag and path with this media's
                        // quality, format and encrypted value; it is kept in playInfo for the
                        // later stages.
                        CycleRecord.Builder builder = new CycleRecord.Builder();
                        builder.setEnabled(config.isEnabled());
                        builder.setCode(response);
                        builder.setLabel(mediaInfo.getQuality());
                        builder.setTitle(config.getPath());
                        builder.setColorName(mediaInfo.getFormat());
                        builder.setPeriod(mediaInfo.getEncrypted());
                        CycleRecord cycleRecord = builder.build();
                        playInfo = cycleRecord;

                        PlayAuthInfo out = PlayAuthInfo.parse(cycleRecord);

                        if (out != null) {
                            queryDownloadMode(out);
                        } else {
                            AliyunErrorCode aliyunErrorCode = AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR;
                            notifyError(aliyunErrorCode.getCode(), aliyunErrorCode.getDescription(contextRef.get()), "");
                        }
                    }

                });
                // Async mode is switched off before start, and the next stage is launched from
                // inside these callbacks.
                loader.setAsync(false);
                loader.start();
            } else {
                AliyunErrorCode aliyunErrorCode = AliyunErrorCode.ALIVC_ERR_REQUEST_ERROR;
                notifyError(aliyunErrorCode.getCode(), aliyunErrorCode.getDescription(contextRef.get()), "");
            }
        } else {
            // Fallback path: the provider returns the record directly, without a network request
            // in this class.
            PlayAuthProvider playAuthLoader = DownloadManager.getInstance(contextRef.get()).getPlayAuthProvider();
            if (playAuthLoader != null) {
                CycleRecord cycleRecord =  playAuthLoader.getPlayAuth(mediaInfo.getVid(), mediaInfo.getQuality(),mediaInfo.getFormat(), mediaInfo.getTitle(), mediaInfo.getEncrypted() == 1);
                playInfo = cycleRecord;

                PlayAuthInfo out = PlayAuthInfo.parse(cycleRecord);
                if (out != null) {
                    queryDownloadMode(out);
                    return;
                }
            }
            // Reached when no provider is registered or its record does not parse; this path
            // reports a parse-failure code, unlike the request-error code of the loader path.
            AliyunErrorCode aliyunErrorCode = AliyunErrorCode.ALIVC_ERROR_PLAYAUTH_PARSE_FAILED;
            notifyError(aliyunErrorCode.getCode(), aliyunErrorCode.getDescription(contextRef.get()), "");
        }
    }


    /**
     * A task in Wait, Stop or Error goes through the whole chain again from run(); Start and
     * Complete are left alone.
     */
    public void startDownload() {
        VcPlayerLog.d(TAG, "startDownloadMedia vid = " + mediaInfo.getVid()+ " , status  = " + mediaInfo.getStatus());

        Status status = mediaInfo.getStatus();

        if (status == Status.Start || status == Status.Complete) {
            return;
        }
        wantStop = false;
        taskListener.onQueued(mediaInfo);
        DownloadManager.getInstance(contextRef.get()).getExecutor().execute(this);
    }


    public void stopDownload() {
        wantStop = true;
        // Removes the task if it is still waiting in the executor; an already running task
        // continues until its next wantStop check.
        DownloadManager.getInstance(contextRef.get()).getExecutor().remove(this);
        Status status = mediaInfo.getStatus();

        VcPlayerLog.d(TAG, "stopDownloadMedia vid = " + mediaInfo.getVid()+ " , status  = " + mediaInfo.getStatus());

        // While Start with a live downloader, only the downloader is told to stop, and Stop
        // arrives later through its stop message; without a downloader this falls through and sets
        // Stop directly.
        if (status == Status.Start) {
            if (mediaDownloader != null) {
                mediaDownloader.stopDownloadMedia();
                return;
            }
        } else if (status == Status.Complete) {
            return;
        } else if (status == Status.Wait && mediaDownloader != null) {
            mediaDownloader.stopDownloadMedia();
        }
        mediaInfo.setStatus(Status.Stop);
        // Reports Stop with a null url on the caller's thread, not through the main handler.
        innerStopListener.onStop(null);
    }


    public void setTaskListener(DownloadTaskListener taskListener) {
        this.taskListener = taskListener;

    }


    /**
     * Stops first, then clears the downloader's data; if no downloader was ever created, nothing
     * is cleared.
     */
    public void cancel() {
        stopDownload();
        if (mediaDownloader != null) {
            mediaDownloader.clearDownloads();
        }
    }

    public int getProgress() {
        return mediaInfo.getProgress();
    }

    public int getDuration() {
        return mediaInfo.getDuration();
    }

    /**
     * Media are the same when vid, quality, format and encrypted flag all match; the argument's
     * vid, quality and format must be non-null for equals to be called.
     */
    public boolean isSameMedia(AliyunDownloadMediaInfo info) {

        return info != null && mediaInfo != null && info.getVid().equals(mediaInfo.getVid())
                && info.getQuality().equals(mediaInfo.getQuality()) && info.getFormat().equals(mediaInfo.getFormat())
                && info.getEncrypted() == mediaInfo.getEncrypted();
    }

    /**
     * Final auth stage: on success the download starts with the mode saved by queryDownloadMode.
     */
    private void requestPlayAuth(QualitySelector.EncryptionMode encryptionType) {
        if (wantStop) {
            return;
        }
        PlayAuthTask playAuthTask = new PlayAuthTask(contextRef.get(), playInfo, encryptionType);
        playAuthTask.setCallback(new PlayAuthTask.Callback() {
            @Override
            public void onFail(int errorCode, String msg, String response) {
                notifyError(errorCode, msg, response);
            }

            @Override
            public void onSuccess(final PlayAuthResult out) {
                startDownloadWithConfig(out, downloadMode);
            }
        });
        playAuthTask.start();
    }

    private void queryDownloadMode(PlayAuthInfo out) {
        if (wantStop) {
            return;
        }
        // The key, secret, token, region and video id come from the parsed play auth; the note
        // comes from playInfo.
        BaseRequest downloadFormatsLoader = new DownloadModeRequest(contextRef.get(),out.getKeyId() ,out.getKeySecret(), out.getToken(), out.getRegion(), out.getVideoId(), playInfo.getNote(),
                new BaseRequest.OnRequestListener<DownloadModeResult>(){
                    @Override
                    public void onFail(int errorCode,String errorMsg, String response){
                        notifyError(errorCode, errorMsg, response);
                    }
                    @Override
                    public void onSuccess(DownloadModeResult out, String requestId){
                        downloadMode = out.getDownloadMode();
                        VcPlayerLog.d("downloadMode", " downloadMode = " + downloadMode);
                        // "off" ends the chain with a no-permission error, and the request id is
                        // passed as the error detail.
                        if (downloadMode.equals("off")) {
                            AliyunErrorCode aliyunErrorCode = AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_PERMISSION;
                            notifyError(aliyunErrorCode.getCode(), aliyunErrorCode.getDescription(contextRef.get()), requestId);
                        } else {
                            if (downloadMode.equals("on-encryption") || downloadMode.equals("on-normal")) {
                                encryptionType = QualitySelector.EncryptionMode.EncryptionNormal;
                            }
                            // Passes the mode to TBMPlayer through a static call before play auth
                            // is requested.
                            TBMPlayer.setDownloadMode(downloadMode);
                            requestPlayAuth(encryptionType);
                        }
                    }
                });
        downloadFormatsLoader.setAsync(false);
        downloadFormatsLoader.start();
    }

    /**
     * errorMessage is set at once on the calling thread, while the Error status and the listener
     * call are posted to the main thread and happen later.
     */
    private void notifyError(final int errorType, final String reason, final String errorMsg) {
        errorMessage = errorMsg;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                mediaInfo.setStatus(Status.Error);
                taskListener.onError(mediaInfo, errorType, reason, errorMsg);
            }
        });
    }


    private void startDownloadWithConfig(final PlayAuthResult out, String downloadMode) {
        if (wantStop) {
            return;
        }

        // Only "on-encryption" needs the encrypt file reported by DownloadManager; every other
        // mode skips this check.
        if ("on-encryption".equals(downloadMode)) {
            boolean enabled = DownloadManager.getInstance(contextRef.get()).hasEncryptFile();

            if (!enabled) {
                AliyunErrorCode aliyunErrorCode = AliyunErrorCode.ALIVC_ERR_DOWNLOAD_NO_ENCRYPT_FILE;
                notifyError(aliyunErrorCode.getCode(), aliyunErrorCode.getDescription(contextRef.get()), "");
                return;
            }
        }

        // The status stays Wait until the posted start callback runs on the main thread and sets
        // Start, unless a stop came first.
        mediaInfo.setStatus(Status.Wait);
        // The start callback is posted before the downloader exists and is skipped if a stop
        // arrives before it runs.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!wantStop) {
                    innerStartListener.onStart(out.getUrl());
                }
            }
        });

        // A new downloader is made for every attempt and stored in the volatile field, so
        // stopDownload and cancel act on the latest one.
        mediaDownloader = new MediaDownloader(contextRef.get());
        mediaDownloader.setErrorListener(innerErrorListener);
        mediaDownloader.setProgressListener(innerProgressListener);
        mediaDownloader.setCompletionListener(innerCompletionListener);
        mediaDownloader.setStartListener(innerStartListener);
        mediaDownloader.setStopListener(innerStopListener);
        mediaDownloader.setM3u8IndexListener(innerIndexListener);

        mediaDownloader.setDownloadSourceKey(out.getResourcePath(), out.getSecondHlsKey());
        // The third argument is the saved progress; MediaDownloader treats any value above zero as
        // a cache download in its reports.
        mediaDownloader.setDownloadDefinition(mediaInfo.getEncrypted() != 0, mediaInfo.getQuality(),mediaInfo.getProgress());

        File file = new File(mediaInfo.getSavePath());
        // For m3u8 the save path is split into a base name and a folder: "/sdcard/dl/video.m3u8"
        // gives "video" and "/sdcard/dl".
        if ("m3u8".equalsIgnoreCase(mediaInfo.getFormat())) {
            String fileName = file.getName();

            fileName = fileName.substring(0, fileName.lastIndexOf("."));
            mediaDownloader.setSaveM3u8Path(fileName, file.getParentFile().getAbsolutePath());
        }

        // The mp4 path is set in every case, m3u8 included.
        mediaDownloader.setSaveMp4Path(file.getAbsolutePath());

        // A second check, so a stop that arrives during setup still prevents the download from
        // starting.
        if (wantStop) {
            return;
        }

        VcPlayerLog.e(TAG, "startDownloadMedia  url = " + out.getUrl());
        // Resumes from the saved m3u8 index; the return code is only logged.
        int ret = mediaDownloader.startDownload(out.getUrl(), mediaInfo.getFormat(), mediaInfo.getM3u8Index());
        VcPlayerLog.e(TAG, "startDownloadMedia ret = " + ret + " , url = " + out.getUrl());
    }
}
