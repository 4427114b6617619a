// Stand-in for MobTech ShareSDK's SinaWeibo platform (see cn.sharesdk.framework.Platform: never signed
// in, sign-in and share report an error).
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
