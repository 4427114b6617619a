/*
 * Fixed-capacity circular queue of SampleData guarded by its own array's monitor, with offer
 * blocking while full and both readers blocking while empty. mFront indexes the oldest slot and
 * mRear the next free one. Because the indices are equal both when empty and when full, whether
 * the slot at that index is null tells the two apart.
 */
package com.duanqu.qupai.trim.codec;

// Fixed-size ring buffer: poll() returns the head without removing it, peek() removes it.
public final class SampleRollingBuffer {

    private final int mLength;

    private int mFront;
    private int mRear;

    private SampleData[] mBuffers;

    public SampleRollingBuffer(int length) {
        mLength = length;
        mBuffers = new SampleData[mLength];
        mFront = 0;
        mRear = 0;
    }


    public boolean isEmpty() {
        synchronized (mBuffers) {
            // Equal indices with a null slot means empty; a non-null slot there means full.
            return mRear == mFront && mBuffers[mRear] == null;
        }
    }

    public boolean isFull() {
        synchronized (mBuffers) {
            return mRear == mFront && mBuffers[mFront] != null;
        }
    }

    public void offer(SampleData sampleData) {
        synchronized (mBuffers) {
            while (mRear == mFront && mBuffers[mFront] != null) {
                try {
                    mBuffers.wait();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Advances mRear and wraps it to 0 at mLength; for example, with length 4, a rear of 3
            // becomes 0 after the store.
            mBuffers[mRear++] = sampleData;
            mRear = mRear == mLength ? 0 : mRear;
            mBuffers.notifyAll();
        }
    }

    public SampleData poll() {
        synchronized (mBuffers) {
            while (mRear == mFront && mBuffers[mRear] == null) {
                try {
                    mBuffers.wait();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // mFront is left unchanged, so repeated calls return the same sample until peek takes
            // it.
            return mBuffers[mFront];
        }
    }

    public SampleData peek() {
        synchronized (mBuffers) {
            while (mRear == mFront && mBuffers[mRear] == null) {
                try {
                    mBuffers.wait();

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            SampleData sampleData =  mBuffers[mFront];

            // Clearing the slot is what lets isEmpty and offer see it as free once the indices
            // meet again.
            mBuffers[mFront++] = null; ;
            mFront = mFront == mLength ? 0 : mFront;
            mBuffers.notifyAll();

            return sampleData;
        }
    }


    public int size() {
        synchronized (mBuffers) {
            if(mRear == mFront && mBuffers[mRear] == null) {
                return 0;
            }

            // When mRear has wrapped behind mFront the count is mLength - mFront + mRear; for
            // example, length 8, front 6 and rear 2 give 8 - 4 = 4. When full the indices are
            // equal and this yields mLength.
            int largest  =  mRear > mFront ? mRear :mLength;
            int smallest =  mRear > mFront  ? mFront:mFront - mRear;

            return  largest - smallest;
        }
    }
}
