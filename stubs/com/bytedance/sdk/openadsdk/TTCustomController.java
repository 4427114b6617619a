// Stand-in for the Pangle (ByteDance) ad SDK's TTCustomController: the privacy switches an app overrides.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseWriteExternal() {
        return true;
    }
}
