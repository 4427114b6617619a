/*
 * Builds an AudioRecord and returns it only if it initialized, otherwise null.
 */
package com.duanqu.qupai.media;

import android.media.AudioRecord;
import android.util.Log;

public class AudioUtil {
    private static final String TAG = "AudioUtil";

    public static AudioRecord getRecorder(int audioSource,int sampleRate,int channelConfig,int audioFormat,int bufferSize){
        AudioRecord recorder = null;
        try {
            recorder = new AudioRecord(
                    audioSource,
                    sampleRate,
                    channelConfig,
                    audioFormat,
                    bufferSize);

        } catch (Throwable e) {
            Log.e(TAG,"AudioRecord creation failure",e);
        }
        if (recorder!=null)
            if (recorder.getState()!= AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG,"AudioRecord initialization failure: " + recorder.getState());
                recorder.release();
                recorder = null;
            }

        return recorder;
    }
}
