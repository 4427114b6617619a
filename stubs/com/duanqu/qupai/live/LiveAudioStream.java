// Stand-in for the Qupai recorder SDK: the live push's microphone capture and AAC encoder, writing
// into an AudioPacketWriter. No encoder engine here: it opens no microphone and writes no
// packets.
package com.duanqu.qupai.live;

import com.duanqu.qupai.android.permission.PermissionChecker;
import com.duanqu.qupai.recorder.AudioPacketWriter;

public class LiveAudioStream {
    public LiveAudioStream(PermissionChecker checker) {
    }

    public void init(int sampleRate, int bitRate, boolean mute) {
    }

    public void setMute(boolean mute) {
    }

    public void start(AudioPacketWriter writer) {
    }

    public void stop() {
    }
}
