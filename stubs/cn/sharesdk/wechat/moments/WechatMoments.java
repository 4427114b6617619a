// Stand-in for MobTech ShareSDK's WechatMoments platform (see cn.sharesdk.framework.Platform: never signed
// in, sign-in and share report an error).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
