// Stand-in for the Qupai recorder SDK: takes raw preview frames (with microsecond timestamps) for
// encoding; the writer owns the frame reference it is given and releases it when done.
package com.duanqu.qupai.recorder;

import com.duanqu.qupai.buffer.ShareableByteBuffer;

public interface VideoWriter {
    void write(ShareableByteBuffer frame, long timestampUs);
}
