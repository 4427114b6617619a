/*
 * Uses the same counting rules on a plain int, so callers must keep ref and release on one thread
 * or lock around them; the count starts at one and onLastRef runs when it reaches zero.
 */
package com.duanqu.qupai.ref;

import com.duanqu.qupai.utils.Assert;

public abstract class RefCounted implements Releasable{
    private int _RefCount = 1;

    public void reset() {
        Assert.assertEquals(0, _RefCount);;
        _RefCount = 1;
    }

    public final void ref() {
        Assert.assertGreaterThan(_RefCount, 0);
        _RefCount += 1;
    }

    public final void release() {
        _RefCount -= 1;
        if (_RefCount == 0) {
            onLastRef();
        } else {
            Assert.assertGreaterThan(_RefCount, 0);
        }
    }

    protected abstract void onLastRef();
}
