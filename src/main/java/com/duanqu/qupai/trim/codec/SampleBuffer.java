/*
 * Bounded blocking FIFO of SampleData between a producer and a consumer thread: removeFirst waits
 * while the queue is empty and addLast waits while it holds mMaxSampleCount items. Both call
 * notifyAll after every change so the opposite side wakes.
 */
package com.duanqu.qupai.trim.codec;

import java.util.ArrayDeque;

public final class SampleBuffer {

    private final static String TAG = "SampleBuffer";

    private ArrayDeque<SampleData> mSampleBuffers = new ArrayDeque<>();
    private final int mMaxSampleCount;

    public SampleBuffer(int maxSampleCount) {
        mMaxSampleCount = maxSampleCount;
    }

    /**
     * An interrupt is printed and the wait resumes, so this only returns with a sample in hand.
     */
    public SampleData removeFirst() {
        synchronized (mSampleBuffers) {
            while (mSampleBuffers.isEmpty()) {
                try {
                    mSampleBuffers.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            SampleData sampleData = mSampleBuffers.removeFirst();
            mSampleBuffers.notifyAll();
            return sampleData;
        }
    }

    public void addLast(SampleData sampleData) {
        synchronized (mSampleBuffers) {
            // With a limit of 5, a sixth addLast blocks until removeFirst takes one.
            while (mSampleBuffers.size() >= mMaxSampleCount) {
                try {
                    mSampleBuffers.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            mSampleBuffers.addLast(sampleData);
            mSampleBuffers.notifyAll();
        }
    }
}
