// Stand-in for MobTech ShareSDK's QZone platform (see cn.sharesdk.framework.Platform: never signed
// in, sign-in and share report an error).
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
