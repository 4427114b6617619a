// Stand-in for the Qupai recorder SDK: writes encoded video packets into a RecorderTask's output. No
// native muxer here, so packets are counted and dropped.
package com.duanqu.qupai.recorder;

import java.nio.ByteBuffer;

public class PacketWriter {
    private final RecorderTask _Task;
    private int _Width;
    private int _Height;
    private byte[] _ConfigData;
    private long _PacketCount;
    private boolean _EOS;

    public PacketWriter(RecorderTask task) {
        _Task = task;
    }

    public void configure(int width, int height, byte[] configData) {
        _Width = width;
        _Height = height;
        _ConfigData = configData;
    }

    public void write(ByteBuffer buffer, int size, int offset, long timestampUs, boolean keyFrame) {
        _PacketCount++;
    }

    public void writeEOS() {
        _EOS = true;
    }
}
