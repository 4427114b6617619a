/*
 * Connects audio recording and playback to a WebView page, which hears every outcome as a
 * JavaScript URL built by JsCallbackBuilder and loaded into the WebView. The constructor sets up
 * an MP3Recorder and an MP3RadioStreamPlayer on a timestamped cache file. The player's delegate
 * sends start, stop and error events back to the page. startRecordingAsync replaces the file and
 * recorder, and stopRecording finishes the recording and later uploads the file and reports its
 * URL. playRecordingAsync plays a given URL, and when the Activity is a LifecycleOwner, its pause
 * and destroy events stop the player and recorder.
 */
package com.evnotra.crazy.utils;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.crazy.https.DialogObserver;
import com.evnotra.crazy.https.HttpApi;
import com.evnotra.crazy.https.ProgressSingleObserver;
import util.DateUtils;
import app.util.ToastUtils;
import com.czt.mp3recorder.MP3Recorder;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;

import java.io.File;

public class RecordUtil implements LifecycleObserver {
    /**
     * Static and bound to the main looper, so it is shared by all instances; every toast and
     * WebView call is posted here so it runs on the main thread whichever thread made the request.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebView webView;
    private MP3Recorder recorder;
    private File recordFile;
    private MP3RadioStreamPlayer player;
    private Activity activity;

    public RecordUtil(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;

        // The file name comes from the current time in seconds, cast to int and formatted with the
        // pattern; startRecording builds a fresh name the same way each time it runs.
        recordFile = new File(activity.getCacheDir(), DateUtils.format("yyyy_MM_dd_mm_ss", (int) (System.currentTimeMillis() / 1000)) + "_record.mp3");
        recorder = new MP3Recorder(recordFile);
        recorder.setErrorHandler(new Handler());

        player = new MP3RadioStreamPlayer();
        // The player starts out pointing at the local recording path; playRecording replaces this
        // source with the URL it is given.
        player.setUrlString(recordFile.getAbsolutePath());
        player.setLoop(false);
        player.setDelegate(new MP3RadioStreamDelegate() {
            @Override
            public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
                // Delegate events are reposted to the main handler before the toast and the
                // WebView are touched.
                mainHandler.post(() -> onPlaybackStarted(webView));
            }

            private void onPlaybackStarted(WebView webView) {
                ToastUtils.showShort("开始播放");
                webView.loadUrl(JsCallbackBuilder.create("playVoice").build());
            }

            @Override
            public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
                mainHandler.post(() -> onPlaybackStopped(webView));
            }

            private void onPlaybackStopped(WebView webView) {
                ToastUtils.showShort("播放结束");
                webView.loadUrl(JsCallbackBuilder.create("stopVoice").build());
            }

            @Override
            public void onRadioPlayerError(MP3RadioStreamPlayer player) {
                mainHandler.post(() -> onPlaybackError(webView));
            }

            private void onPlaybackError(WebView webView) {
                ToastUtils.showShort("播放出错啦!请重试");
                // A failure reuses the playVoice callback name with error code 1, so the page
                // tells success from failure by the error fields.
                webView.loadUrl(JsCallbackBuilder.create("playVoice").error(1, "播放录音出错, 请重试: ").build());
            }

            @Override
            public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {

            }
        });

        // The pause and destroy handlers run automatically only for LifecycleOwner activities;
        // with any other Activity, stopVoice and onDestroy must be called by hand.
        if (activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().addObserver(this);
            Log.i("record util", "record util bind lifecycle");
        }
    }

    public void startRecordingAsync() {
        // Posting lets callers on any thread start a recording, because startRecording touches the
        // WebView.
        mainHandler.post(this::startRecording);
    }

    private void startRecording() {
        ToastUtils.showShort("开始录音");
        try {
            // A new file and recorder replace the previous ones, so stopRecording, the upload and
            // onDestroy always act on the most recent recording.
            recordFile = new File(activity.getCacheDir(), DateUtils.format("yyyy_MM_dd_mm_ss", (int) (System.currentTimeMillis() / 1000)) + "_record.mp3");
            recorder = new MP3Recorder(recordFile);
            recorder.start();
            String js = JsCallbackBuilder.create("startRecord").build();
            webView.loadUrl(js);
        } catch (Exception e) {
            e.printStackTrace();
            String js = JsCallbackBuilder.create("startRecord").error(1, "录音出错, 请重试: " + e.getMessage()).build();
            webView.loadUrl(js);
        }
    }

    /**
     * Unlike the other actions this is not posted, so the recorder calls run on the caller's
     * thread; only the callback and the upload are deferred.
     */
    public void stopRecording() {
        recorder.stop();
        recorder.setPause(true);

        // After 500 ms on the main thread the page first gets stopRecord, then the upload starts;
        // the file is captured now, so a recording started within that window does not change
        // which file is uploaded.
        final File finishedFile = recordFile;
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String js = JsCallbackBuilder.create("stopRecord").build();
                webView.loadUrl(js);

                HttpApi.uploadAudio(activity, finishedFile)
                        .compose(new DialogObserver(activity, "上传中..."))
                        .subscribe(new ProgressSingleObserver<UploadFile>() {
                            @Override
                            public void onNext(UploadFile uploadFile) {
                                super.onNext(uploadFile);
                                // On success the page receives uploadRecord with the server's url
                                // field; on failure it receives the same callback with error code
                                // 1 and the server message.
                                String js = JsCallbackBuilder.create("uploadRecord").put("url", uploadFile.getUrl()).build();
                                webView.loadUrl(js);
                            }

                            @Override
                            public void onError(int errorCode, String errorMsg) {
                                super.onError(errorCode, errorMsg);
                                String js = JsCallbackBuilder.create("uploadRecord").error(1, "上传录音出错, 请重试: " + errorMsg).build();
                                webView.loadUrl(js);
                            }
                        });
            }
        }, 500);

    }

    public void playRecordingAsync(String url) {
        mainHandler.post(() -> playRecording(url));
    }

    /**
     * pause() and stop() are called and the source is set to url before the state check; play()
     * runs only if the state is not Playing, otherwise the user gets a "too frequent" toast and
     * nothing is played.
     */
    private void playRecording(String url) {
        player.pause();
        player.stop();
        player.setUrlString(url);
        try {
            if (!player.getState().equals(MP3RadioStreamPlayer.State.Playing)) {
                player.play();
            } else {
                ToastUtils.showShort("你的操作过于频繁, 请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A thrown exception is reported as a playVoice error with code 1, just like the
            // delegate's error path.
            String js = JsCallbackBuilder.create("playVoice").error(1, "播放录音出错, 请重试: " + e.getMessage()).build();
            webView.loadUrl(js);
        }
    }

    /**
     * Called on ON_PAUSE when registered, so playback does not continue behind a paused Activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void stopVoice() {
        player.pause();
        player.stop();
    }

    /**
     * Called on ON_DESTROY, releasing both the player and the current recorder.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        player.stop();
        recorder.stop();
    }
}
