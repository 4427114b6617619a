// Stand-in for the Qupai recorder SDK: writes raw PCM audio into a RecorderTask's output (the task
// encodes it). No native engine here, so samples are dropped.
package com.duanqu.qupai.recorder;

import java.nio.ByteBuffer;

public class AudioWriter {
    private long _ByteCount;

    public AudioWriter(RecorderTask task) {
    }

    public void configure(int sampleRate, int channelCount) {
    }

    /** Writes the buffer's remaining bytes. */
    public void write(ByteBuffer buffer, long timestampUs) {
        _ByteCount += buffer.remaining();
    }

    public void write(ByteBuffer buffer, int size, long timestampUs) {
        _ByteCount += size;
    }

    public void writeEOS() {
    }
}
