/*
 * Holds stream parameters set by package code and turns them into decoder MediaFormats, splitting
 * the H.264 SPS and PPS out of extraData into csd-0 and csd-1.
 */
package com.duanqu.qupai.trim.codec;

import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
class MediaFormatHolder {
    String videoMime;
    String audioMime;
    long duration;
    int rotate;
    int width;
    int height;
    int frameSize;
    int frameRate;
    int channelCount;
    int bitRate;
    int extraSize;
    int profile;
    byte[] extraData;
    int audioExtraSize;
    byte[] audioExtraData;
    int sampleRate;

    MediaFormat getVideoFormat() {
        final MediaFormat format =  new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC);
        format.setInteger(MediaFormat.KEY_WIDTH, width);
        format.setInteger(MediaFormat.KEY_HEIGHT, height);
        format.setInteger(MediaFormat.KEY_ROTATION, rotate);
        format.setLong(MediaFormat.KEY_DURATION, duration);
        // Falls back to 20 fps when no positive frame rate is stored.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate > 0 ? frameRate : 20);
        // sps
        int spsSize = extraData[7];
        byte[] sps = new byte[spsSize + 4];
        sps[0] = 0;
        sps[1] = 0;
        sps[2] = 0;
        sps[3] = 1;
        System.arraycopy(extraData, 8, sps, 4, spsSize);
        format.setByteBuffer("csd-0", ByteBuffer.wrap(sps));
        // pps
        int ppsSize = extraData[7 + spsSize + 3];
        byte[] pps = new byte[ppsSize + 4];
        pps[0] = 0;
        pps[1] = 0;
        pps[2] = 0;
        pps[3] = 1;
        System.arraycopy(extraData, 7 + spsSize + 4, pps, 4, ppsSize);
        format.setByteBuffer("csd-1", ByteBuffer.wrap(pps));
        return format;
    }

    MediaFormat getAudioFormat() {
        MediaFormat audioFormat = new MediaFormat();
        audioFormat.setString(MediaFormat.KEY_MIME, "audio/mp4a-latm");
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        audioFormat.setByteBuffer("csd-0", ByteBuffer.wrap(audioExtraData));
        return audioFormat;
    }
}
