// Stand-in for the Qupai recorder SDK: writes encoded (AAC) audio packets into a RecorderTask's output.
// No native muxer here, so packets are counted and dropped.
package com.duanqu.qupai.recorder;

import java.nio.ByteBuffer;

public class AudioPacketWriter {
    private final RecorderTask _Task;
    private int _SampleRate;
    private int _ChannelCount;
    private byte[] _ExtraData;
    private long _PacketCount;
    private boolean _EOS;

    public AudioPacketWriter(RecorderTask task) {
        _Task = task;
    }

    public void configure(int sampleRate, int channelCount, byte[] extraData) {
        _SampleRate = sampleRate;
        _ChannelCount = channelCount;
        _ExtraData = extraData;
    }

    public void write(ByteBuffer buffer, long timestampUs, int size, int offset, int sampleCount) {
        _PacketCount++;
    }

    public void writeEOS() {
        _EOS = true;
    }
}
