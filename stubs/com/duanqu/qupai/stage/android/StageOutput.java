// Stand-in for the Qupai recorder SDK: base of the outputs (windows, bitmap) a Stage renders into.
// The rendering is the native engine's; this base holds no handle.
package com.duanqu.qupai.stage.android;

import com.duanqu.qupai.jni.ANativeObject;

public abstract class StageOutput extends ANativeObject {
}
