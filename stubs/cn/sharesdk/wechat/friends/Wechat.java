// Stand-in for MobTech ShareSDK's Wechat platform (see cn.sharesdk.framework.Platform: never signed
// in; sign-in and share report an error, or wait for WeChat's answer when WeChat is installed).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isClientValid() {
        return installed("com.tencent.mm");
    }
}
