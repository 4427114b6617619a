/*
 * Stand-in for MP3Recorder (com.czt.mp3recorder), whose native MP3 encoder is not available: it
 * records the microphone into the given file with the platform's MediaRecorder (AAC in an ADTS
 * stream). Failures are reported to the error handler as message MSG_ERROR.
 */
package com.czt.mp3recorder;

import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    public static final int MSG_ERROR = 22;

    private final File mRecordFile;
    private MediaRecorder mRecorder;
    private Handler mErrorHandler;
    private boolean mPaused;

    public MP3Recorder(File recordFile) {
        mRecordFile = recordFile;
    }

    public void setErrorHandler(Handler errorHandler) {
        mErrorHandler = errorHandler;
    }

    public void start() throws IOException {
        if (mRecorder != null) return;
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(mRecordFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            reportError();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        mRecorder = recorder;
        mPaused = false;
    }

    public void stop() {
        if (mRecorder == null) return;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            reportError();
        } finally {
            mRecorder.release();
            mRecorder = null;
        }
    }

    /** Pauses or resumes a running recording (Android 7 and later). */
    public void setPause(boolean pause) {
        if (mRecorder == null || pause == mPaused || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return;
        if (pause) mRecorder.pause();
        else mRecorder.resume();
        mPaused = pause;
    }

    private void reportError() {
        if (mErrorHandler != null) mErrorHandler.sendEmptyMessage(MSG_ERROR);
    }
}
