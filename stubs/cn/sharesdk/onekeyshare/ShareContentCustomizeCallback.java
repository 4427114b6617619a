// Stand-in for MobTech ShareSDK OnekeyShare's ShareContentCustomizeCallback: lets the app adjust
// the share parameters for the chosen platform.
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
