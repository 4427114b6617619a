// Stand-in for the Qupai recorder SDK: base of the classes backed by a native engine object. No native
// libraries here, so it holds no handle and initCheck answers that the native side is not there.
package com.duanqu.qupai.jni;

public abstract class ANativeObject {
    /** Whether the native object behind this one exists: never, without the native engine. */
    protected boolean initCheck() {
        return false;
    }
}
