// Stand-in for MobTech ShareSDK's Facebook platform (see cn.sharesdk.framework.Platform: never signed
// in, sign-in and share report an error).
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook extends Platform {
    public static final String NAME = "Facebook";

    @Override
    public String getName() {
        return NAME;
    }
}
