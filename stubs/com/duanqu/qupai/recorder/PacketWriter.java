// Stand-in for the Qupai recorder SDK: writes encoded video packets into a RecorderTask's output. No
// native muxer here, so packets are dropped.
package com.duanqu.qupai.recorder;

import java.nio.ByteBuffer;

public class PacketWriter {
    public PacketWriter(RecorderTask task) {
    }

    public void configure(int width, int height, byte[] configData) {
    }

    public void write(ByteBuffer buffer, int size, int offset, long timestampUs, boolean keyFrame) {
    }

    public void writeEOS() {
    }
}
