// Stand-in for MobTech ShareSDK's QQ platform (see cn.sharesdk.framework.Platform: never signed
// in, sign-in and share report an error).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
