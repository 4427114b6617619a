// Stand-in for the Qupai recorder SDK: writes raw PCM audio into a RecorderTask's output (the task
// encodes it). No native engine here, so samples are counted and dropped.
package com.duanqu.qupai.recorder;

import java.nio.ByteBuffer;

public class AudioWriter {
    private final RecorderTask _Task;
    private int _SampleRate;
    private int _ChannelCount;
    private long _ByteCount;
    private boolean _EOS;

    public AudioWriter(RecorderTask task) {
        _Task = task;
    }

    public void configure(int sampleRate, int channelCount) {
        _SampleRate = sampleRate;
        _ChannelCount = channelCount;
    }

    /** Writes the buffer's remaining bytes. */
    public void write(ByteBuffer buffer, long timestampUs) {
        _ByteCount += buffer.remaining();
    }

    public void write(ByteBuffer buffer, int size, long timestampUs) {
        _ByteCount += size;
    }

    public void writeEOS() {
        _EOS = true;
    }
}
