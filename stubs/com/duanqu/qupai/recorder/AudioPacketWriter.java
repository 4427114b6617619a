// Stand-in for the Qupai recorder SDK: writes encoded (AAC) audio packets into a RecorderTask's output.
// No native muxer here, so packets are dropped.
package com.duanqu.qupai.recorder;

import java.nio.ByteBuffer;

public class AudioPacketWriter {
    public AudioPacketWriter(RecorderTask task) {
    }

    public void configure(int sampleRate, int channelCount, byte[] extraData) {
    }

    public void write(ByteBuffer buffer, long timestampUs, int size, int offset, int sampleCount) {
    }

    public void writeEOS() {
    }
}
