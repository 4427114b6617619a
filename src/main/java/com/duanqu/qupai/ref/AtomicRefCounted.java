/*
 * Counts references with an atomic integer that starts at one, so ref and release need no outside
 * lock. The release that brings the count to zero calls onLastRef, and only after that may reset
 * set the count back to one.
 */
package com.duanqu.qupai.ref;

import com.duanqu.qupai.utils.Assert;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicRefCounted implements Releasable{
    private final AtomicInteger _RefCount = new AtomicInteger();

    public AtomicRefCounted() {
        _RefCount.set(1);
    }

    public void reset() {
        Assert.assertEquals(0, _RefCount.get());
        _RefCount.set(1);
    }

    public final void ref() {
        final int refCount = _RefCount.incrementAndGet();
        Assert.assertGreaterThan(refCount, 1);
    }

    public final void release() {
        final int refCount = _RefCount.decrementAndGet();
        if (refCount == 0) {
            onLastRef();
        } else {
            Assert.assertGreaterThan(refCount, 0);
        }
    }

    protected abstract void onLastRef();
}
