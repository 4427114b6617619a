// Stand-in for the Qupai recorder SDK: base of the classes the native engine holds on to. No native
// libraries here, so it holds no handle.
package com.duanqu.qupai.jni;

public abstract class ANativeHandle {
}
