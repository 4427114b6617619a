// Stand-in for MobTech ShareSDK's WechatMoments platform (see cn.sharesdk.framework.Platform: never signed
// in; sign-in and share report an error, or wait for WeChat's answer when WeChat is installed).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isClientValid() {
        return installed("com.tencent.mm");
    }
}
