/*
 * Wraps a native Downloader for a single download and turns its raw status callbacks into typed
 * listener calls. The Downloader reports through IDownloadHandler.onStatus, which re-posts each
 * status as a Message to a main-looper Handler, so all parsing, reporting and listener calls run
 * on the main thread. handleMessage routes by message code to the progress, info and error
 * handlers. These parse the JSON customData, send DownloadReporter reports with this instance's
 * PublicPraram, and call inner listeners that forward to whatever the owner set. Paths, source key
 * and definition should be set before startDownload, which resets the progress high-water mark.
 */
package com.aliyun.vodplayer.download.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alivc.player.VcPlayerLog;
import com.alivc.player.downloader.Downloader;
import com.alivc.player.downloader.IDownloadHandler;
import com.alivc.player.logreport.PublicPraram;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import com.aliyun.vodplayer.report.DownloadReporter;

public class MediaDownloader {
    private WeakReference<Context> contextRef;

    /**
     * Created in the constructor with downloadHandler as its status sink.
     */
    private Downloader downloader;
    /**
     * Shared by every report this instance sends; the constructor sets the "download" submodule
     * and a fresh request id.
     */
    private PublicPraram publicParams;
    /**
     * Filled by setDownloadDefinition and sent with the start report.
     */
    private DownloadReporter.DownloadInfo downloadInfo;

    private static final String TAG = "a";


    /**
     * Set only when a completion info arrives; passed to reportClear to tell whether the download
     * had finished.
     */
    private boolean started = false; //是否下载成功

    /**
     * Once set, later start infos and progress messages send no further start report, so the start
     * report goes out once per instance.
     */
    private int status = 0; // 13开始

    /**
     * Bound to the main looper, so owner listeners run on the main thread whatever thread the
     * Downloader calls onStatus from.
     */
    private  Handler  handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
             int arg0 = msg.arg1;
             int arg1 = msg.arg2;
            // A null obj becomes the text "null", which is not a JSON object; the handlers then
            // fall back to their defaults.
            String customData = msg.obj + "";
            VcPlayerLog.w(TAG, "底层返回出来的消息消息：: what = " + what + " , arg0 = " + arg0 + " , arg1 = " + arg1 + "， customData = " + customData);

            switch (what) {
                // Only code 19 is handled; the local arg0 holds msg.arg1 and selects the handler,
                // while arg1 holds msg.arg2 and is passed on as the info or error code.
                case 19:
                        if(arg0 == 24){
                            // 下载进度
                            handleDownloadProgress(arg1, customData);
                            return;
                        }else if(arg0 == 26){
                            // 下载信息
                            handleInfo(arg1, customData);
                            return;
                        }else if(arg0 == 25){
                            // 下载错误
                            handleDownloadError(arg1, customData);
                            return;
                    }
                    VcPlayerLog.w(TAG, "没有处理的底层状态消息：: what = " + what + " , arg0 = " + arg0 + " , arg1 = " + arg1);
                    break;
                default:
                    VcPlayerLog.w(TAG, "没有处理的底层消息：: what = " + what + " , arg0 = " + arg0 + " , arg1 = " + arg1);
            }
        }
    };


    /**
     * Highest progress seen since the last startDownload.
     */
    int progress = 0;
    private IDownloadHandler downloadHandler = new IDownloadHandler(){

        @Override
        public int onStatus(int what, int arg0, int arg1, String customData){
            // Each status is forwarded unchanged as a Message, and the method always returns 0.
            Message msg = handler.obtainMessage(what, arg0, arg1, customData);
            handler.sendMessage(msg);
            return 0;
        }

    };

    /**
     * 开始下载的回调
     */
    private OnStartListener innerStartListener = new OnStartListener() {

        // Each inner listener logs and then forwards only if the owner registered a listener;
        // events with no listener set are dropped.
        @Override
        public void onStart(String url) {
            VcPlayerLog.d(TAG, "innerDownloadStartListener , url = "+ url);

            if (startListener != null) {
                startListener.onStart(url);
            }
        }
    };
    private OnStartListener startListener = null;


    /**
     * 下载的进度回调
     */
    private OnProgressListener innerProgressListener = new OnProgressListener() {

        @Override
        public void onProgress(String url, int progress) {
            VcPlayerLog.d(TAG, "innerDownloadProgressListener , url = "+ url
                    +" , progress = "+progress+"kb/s");

            if (progressListener != null) {
                progressListener.onProgress(url, progress);
            }
        }
    };
    private OnProgressListener progressListener = null;

    private OnErrorListener innerErrorListener = new OnErrorListener() {
        @Override
        public void onError(String url, int code, String msg) {

            VcPlayerLog.d(TAG, "innerDownloadErrorListener , url = "+ url +", code = "+code+", msg = "+msg);

            if (errorListener != null) {
                errorListener.onError(url, code, msg);
            }
        }
    };
    private OnErrorListener errorListener = null;


    private OnStopListener innerStopListener = new OnStopListener() {

        @Override
        public void onStop(String url) {
            VcPlayerLog.d(TAG, "innerDownloadStopListener , url = "+ url);

            if (stopListener != null) {
                stopListener.onStop(url);
            }
        }
    };
    private OnStopListener stopListener = null;

    private OnCompletionListener innerCompletionListener = new OnCompletionListener() {

        @Override
        public void onCompletion(String url) {
            VcPlayerLog.d(TAG, "innerDownloadCompletionListener , url = " + url);

            if (completionListener != null) {
                completionListener.onCompletion(url);
            }
        }
    };
    private OnCompletionListener completionListener = null;

    private OnM3u8IndexUpdateListener innerM3u8IndexListener = new OnM3u8IndexUpdateListener() {

        @Override
        public void onM3u8IndexUpdate(String url, int index) {
            VcPlayerLog.d(TAG, "innerOnDownloadM3u8IndexUpdateListener , url = " + url+"  , index = "+index);

            if (m3u8IndexListener != null) {
                m3u8IndexListener.onM3u8IndexUpdate(url, index);
            }

        }
    };
    private OnM3u8IndexUpdateListener m3u8IndexListener = null;

    /**
     * 下载电影的监听
     */
    public interface OnStartListener {
        void onStart(String url);
    }

    public interface OnProgressListener {
        void onProgress(String url, int progress);
    }

    public interface OnErrorListener {
        void onError(String url, int code, String msg);
    }

    public interface OnStopListener {
        void onStop(String url);
    }

    public interface OnCompletionListener {
        void onCompletion(String url);
    }

    public interface OnM3u8IndexUpdateListener {
        void onM3u8IndexUpdate(String url, int index);
    }
    /**
     * Info信息的处理
     */
    private void handleInfo(int arg0, String customData) {
        // arg0 here is msg.arg2, the info code from the downloader.
        switch (arg0) {
            // 下载完成
            case 12:
                // Marks success and reports the finish before the owner hears of completion.
                started = true;
                DownloadReporter.reportDownloadFinish(publicParams);
                innerCompletionListener.onCompletion(customData);
                break;
            // 下载开始
            case 13:
                // The start report is sent only once, but the start listener is called on every
                // start info.
                if(status != 13){
                    status = 13;
                    DownloadReporter.reportDownloadStart(downloadInfo, publicParams);
                }

                innerStartListener.onStart(customData);
                break;
            // 下载停止
            case 14:
                // A stop report is sent for every stop info.
                DownloadReporter.reportDownloadStop(publicParams);
                innerStopListener.onStop(customData);
                break;

            // m3u8索引更新
            case  16:
                try {
                    // customData must be a JSON object with "url" and "index"; on any parse
                    // failure the stack trace is printed and no index callback is made.
                    JSONObject jsonObject = new JSONObject(customData);
                    String url = jsonObject.getString("url");
                    int index = jsonObject.getInt("index");

                    innerM3u8IndexListener.onM3u8IndexUpdate(url, index);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                VcPlayerLog.w(TAG, "没有处理的Info消息：: errorType = "+ arg0);
                break;
        }
    }


    /**
     * 错误的处理
     */
    private  void handleDownloadError(int arg0, String customData) {
        // Unparseable data leaves url and message empty, but the error is still reported and
        // passed on, so every error message produces one callback.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(customData);
        } catch (JSONException e) {
            VcPlayerLog.d(TAG, "handleDownloadError exception = " + e.getMessage());

        }

        String url = "";
        String errorMsg = "";
        if (jsonObject != null) {
            try {
                url = jsonObject.getString("url");
            } catch (JSONException e) {
                VcPlayerLog.d(TAG, "handleDownloadError exception url = " + e.getMessage());

            }
            try {
                errorMsg = jsonObject.getString("msg");
            } catch (JSONException e) {
                VcPlayerLog.d(TAG, "handleDownloadError exception errorMsg= " + e.getMessage());
            }
        }

        DownloadReporter.ErrorInfo errorInfo = new DownloadReporter.ErrorInfo();
        // The downloader's code is reported and forwarded unchanged.
        errorInfo.errorCode = arg0;
        errorInfo.errorMsg = errorMsg;
        DownloadReporter.reportDownloadError(errorInfo, publicParams);

        innerErrorListener.onError(url, arg0, errorMsg);
    }

    /**
     * 进度的处理
     */
    private void handleDownloadProgress(int arg0, String customData ) {
        // Starts from the stored value, so a message without a readable progress repeats the last
        // one: stored 30 and no "progress" key reports 30.
        int progress = this.progress;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(customData);
        } catch (JSONException e) {
            VcPlayerLog.d(TAG, "handleDownloadProgress exception = "+e.getMessage());

        }

        String url = "";
        if (jsonObject != null) {

            try {
                url = jsonObject.getString("url");
            } catch (JSONException e) {
                VcPlayerLog.d(TAG, "handleDownloadProgress exception url = "+e.getMessage());

            }
            try {
                progress = jsonObject.getInt("progress");
            } catch (JSONException e) {
                VcPlayerLog.d(TAG, "handleDownloadProgress exception progress= "+e.getMessage());
            }

        }
        // Keeps the maximum: 50 followed by 45 reports 50 both times.
        if (progress > this.progress) {
            this.progress = progress;
        }
        innerProgressListener.onProgress(url, this.progress);

        // A progress message also counts as the start for reporting if no start info came first.
        if(status != 13){
            status = 13;
            DownloadReporter.reportDownloadStart(downloadInfo, publicParams);
        }
    }

    public MediaDownloader(Context context) {
        contextRef = new WeakReference<Context>(context);

        downloader = new Downloader(downloadHandler);
        publicParams = new PublicPraram(context);
        publicParams.submodule = "download";
        publicParams. changeRequestId();
        downloadInfo = new DownloadReporter.DownloadInfo();
    }

    public void setCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setM3u8IndexListener(OnM3u8IndexUpdateListener listener) {
        this.m3u8IndexListener = listener;
    }

    public void setProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public void setStartListener(OnStartListener listener) {
        this.startListener = listener;
    }

    public void setStopListener(OnStopListener listener) {
        this.stopListener = listener;
    }
    public void setSaveMp4Path(String savePath) {
        downloader.setSaveMp4Path(savePath);
    }

    public void setDownloadSourceKey(String resourcePath, int secondHlsKey) {
        downloader.setDownloadSourceKey(resourcePath, secondHlsKey);
    }

    /**
     * 设置M3u8保存文件夹和文件名
     *
     * @param saveFileName 文件名称
     * @param saveDir 文件夹绝对路径
     */
    public void setSaveM3u8Path(String saveFileName, String saveDir) {
        downloader.setSaveM3u8Path(saveFileName, saveDir);
    }

    /**
     * 设置清晰度
     *
     * @param desc 清晰度
     */
    public void setDownloadDefinition(boolean isMPS, String desc, int format) {
        // DownloadMediaTask passes its saved progress as format, so a resumed download is reported
        // as a cache download.
        downloadInfo.encrypted = isMPS;
        publicParams.setDefinition(desc);
        downloadInfo.definition = desc;
        downloadInfo.cacheDownload = format > 0;
    }


    public void clearDownloads()
    {
        // Reports the clear, together with whether the download had finished, before the
        // downloader removes its media.
        DownloadReporter.reportClear(started, publicParams);

        downloader.clearDownloadMedias();
    }

    /**
     * 开始下载
     */
    public int startDownload(String sourceUrl, String fromat, int m3u8Index) {
        // Resets the high-water mark so a new attempt is not held above its real progress by the
        // last one.
        progress = 0;
        VcPlayerLog.d(TAG, "sourceUrl = " + sourceUrl+" , fromat = "+fromat + " , m3u8Index = "+m3u8Index);

        publicParams.setVideoUrl(sourceUrl);
        // The downloader's return code is passed back unchanged.
        return downloader.startDownloadMedia(sourceUrl, fromat, m3u8Index);
    }

    public void stopDownloadMedia() {
        downloader.stopDownloadMedia();
    }

}
