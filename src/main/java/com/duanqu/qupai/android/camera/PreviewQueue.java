/*
 * Defines a queue of preview frame buffers held as ByteArrayHolder objects. setBuffersGeometry
 * sets the buffer size and format. dequeueBuffer takes a buffer, and enqueueBuffer or cancelBuffer
 * hands it back. The listener is told when a buffer becomes available for dequeuing.
 */
package com.duanqu.qupai.android.camera;

import com.duanqu.qupai.buffer.ByteArrayHolder;

public interface PreviewQueue {

    public void setBuffersGeometry(int w, int h, int format);

    public interface OnBufferAvailableListener {
        /**
         * <p>Called when a new buffer becomes available for dequeuing.</p>
         *
         * <p>This can be used in conjunction with
         * {@link #dequeueBuffer()} to wait for the next frame
         * before dequeuing a buffer to use.</p>
         *
         * @param queue The PreviewQueue that a new buffer is available in.
         */
        void onBufferAvailable(PreviewQueue queue);
    }

    public void setOnBufferAvailableListener(OnBufferAvailableListener listener);

    public ByteArrayHolder dequeueBuffer();

    public void enqueueBuffer(ByteArrayHolder buffer);

    public void cancelBuffer(ByteArrayHolder buffer);

}
