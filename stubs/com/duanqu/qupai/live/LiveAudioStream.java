// Stand-in for the Qupai recorder SDK: the live push's microphone capture and AAC encoder, writing
// into an AudioPacketWriter. No encoder engine here: it keeps its settings and mute state, opens no
// microphone and writes no packets.
package com.duanqu.qupai.live;

import com.duanqu.qupai.android.permission.PermissionChecker;
import com.duanqu.qupai.recorder.AudioPacketWriter;

public class LiveAudioStream {
    private final PermissionChecker _Permission;
    private int _SampleRate;
    private int _BitRate;
    private boolean _Mute;
    private AudioPacketWriter _Writer;

    public LiveAudioStream(PermissionChecker checker) {
        _Permission = checker;
    }

    public void init(int sampleRate, int bitRate, boolean mute) {
        _SampleRate = sampleRate;
        _BitRate = bitRate;
        _Mute = mute;
    }

    public void setMute(boolean mute) {
        _Mute = mute;
    }

    public void start(AudioPacketWriter writer) {
        _Writer = writer;
    }

    public void stop() {
        _Writer = null;
    }
}
