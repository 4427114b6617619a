// Stand-in for MobTech ShareSDK's OnekeyShare (the share menu): no menu is shown. With a platform
// set, the content is customised and shared on it, which ends in the callback's onError (the
// stand-in platforms can't share); without one, nobody picks a platform and the callback gets
// onCancel for the first platform not hidden.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final Platform.ShareParams params = new Platform.ShareParams();
    private final Set<String> hiddenPlatforms = new HashSet<>();
    private String platform;
    private boolean silent;
    private boolean disableSSO;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.setImagePath(imagePath);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setSite(String site) {
        params.setSite(site);
    }

    public void setSiteUrl(String siteUrl) {
        params.setSiteUrl(siteUrl);
    }

    public void setAddress(String address) {
        params.setAddress(address);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void disableSSOWhenAuthorize() {
        disableSSO = true;
    }

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
        Platform chosen = platform != null ? ShareSDK.getPlatform(platform) : null;
        if (chosen != null) {
            if (customizeCallback != null) {
                customizeCallback.onShare(chosen, params);
            }
            chosen.SSOSetting(disableSSO);
            chosen.setPlatformActionListener(callback);
            chosen.share(params);
            return;
        }
        Platform first = null;
        for (Platform candidate : ShareSDK.getPlatformList()) {
            if (!hiddenPlatforms.contains(candidate.getName())) {
                first = candidate;
                break;
            }
        }
        final Platform cancelled = first;
        final PlatformActionListener target = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null && cancelled != null) {
                    target.onCancel(cancelled, Platform.ACTION_SHARE);
                }
            }
        });
    }
}
