/*
 * Builds and launches ShareSDK shares. Most static entry points fill a ShareCrazy instance, whose
 * public fields hold the title, links, image and platform filter, and pass it to showShare, which
 * configures an OnekeyShare dialog. shareToWechat and shareToPlatformWithPaths configure their
 * shares directly. Results flow through a CompositeActionListener that hands each callback to a
 * ShareResultListener and to any caller listener. The ShareResultListener toasts, broadcasts a
 * ShareCallback locally (0 complete, 1 error, 2 cancel) and records an analytics event.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ShareCallback;

import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

public class ShareCrazy {

    // 分享弹框关闭回调
    public interface OnShareDialogFinished {
        void onShareDialogFinished();
    }

    //分享标题
    public String title = "疯狂造人分享";
    //标题链接
    public String titleUrl = "https://app.example";
    //一般可以填写站点名称
    public String site = "疯狂造人";
    //一般可以填写站点网址
    public String siteUrl = "https://app.example";
    //分享链接 ，微信分享URl
    public String url = "https://app.example";
    //分享图片链接
    public String imageUrl = "https://image.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg";
    /**
     * Caller listener for share results; showShare adds it after the built-in ShareResultListener,
     * so it runs second.
     */
    public PlatformActionListener actionListener = null;
    /**
     * Platform names to keep visible; null or empty means no filter beyond hiding Facebook.
     */
    public ArrayList<String> platformNames = null;
    /**
     * Local image file, applied by showShare only when non-empty.
     */
    public String imagePath;
    /**
     * Runs after showShare sets the per-platform text, so it can override that text.
     */
    public ShareContentCustomizeCallback customizeCallback;


    @NonNull
    @Override
    public String toString() {
        // Covers only the six text fields; listeners, platform names and image path are left out.
        return "ShareCrazy{" + "title=" + title
                + ",titleUrl=" + titleUrl
                + ",site=" + site
                + ",siteUrl=" + siteUrl
                + ",url=" + url
                + ",imageUrl=" + imageUrl;
    }

    /**
     * Called by ShareResultListener with result 0 for complete, 1 for error and 2 for cancel.
     */
    public static void sendShareCallback(Platform platform, int result) {
        broadcastShareResult(platform, result);
    }

    public static void shareWithCustomizer(Context context, String title, String text, String url,
                                           ShareContentCustomizeCallback customizeCallback, String shareWay) {
        // The one url fills url, siteUrl and titleUrl. imageUrl keeps the field default, and
        // shareWay later becomes the analytics label.
        ShareCrazy share = new ShareCrazy();
        share.title = title;
        share.url = url;
        share.siteUrl = url;
        share.titleUrl = url;
        share.customizeCallback = customizeCallback;

        showShare(context, text, share, shareWay);
    }

    public static void shareLink(Context context, String title, String text, String imageUrl, String url, String shareWay) {
        shareLinkWithPlatforms(context, title, text, imageUrl, url, shareWay, null);
    }

    public static void shareLinkWithPlatforms(Context context, String title, String text, String imageUrl, String url,
                                              String shareWay, @Nullable List<String> platforms) {
        ShareCrazy share = new ShareCrazy();
        share.title = title;
        share.titleUrl = url;
        share.siteUrl = url;
        share.url = url;
        share.imageUrl = imageUrl;
        // Copied into a new list only when Tools.isNotEmpty accepts platforms. Otherwise
        // platformNames stays null and every platform but Facebook is offered.
        if (Tools.isNotEmpty(platforms)) {
            share.platformNames = new ArrayList<>(platforms);
        }

        showShare(context, text, share, shareWay);
    }

    /**
     * 分享图片
     *
     * @param imageUrl 图片网址
     */
    public static void shareImageWithPlatforms(Context context, String title, String text, String imageUrl,
                                               @Nullable ArrayList<String> platforms) {
        ShareCrazy share = new ShareCrazy();
        share.title = title;
        // Links are blanked so that only the title, text and image go out. shareWay is empty, so
        // the result listener records no analytics event.
        share.titleUrl = "";
        share.siteUrl = "";
        share.url = "";
        share.imageUrl = imageUrl;
        share.platformNames = platforms;

        showShare(context, text, share, "");
    }

    public static void shareWithListener(Context context, String text, @Nullable ArrayList<String> platforms,
                                         PlatformActionListener actionListener,
                                         ShareContentCustomizeCallback customizeCallback, String shareWay) {
        // Title, links and image keep the field defaults; only the text, filter, listener and
        // customizer come from the caller.
        ShareCrazy share = new ShareCrazy();
        share.actionListener = actionListener;
        share.platformNames = platforms;
        share.customizeCallback = customizeCallback;

        showShare(context, text, share, shareWay);
    }

    public static void shareToWechat(final String title, final String text, final String imgurl, final String url,
                                     final String path, final @NonNull String userName,
                                     final @Nullable PlatformActionListener listener) {
        // Normalized once up front, so both the default-image check and the https retry use the
        // rewritten host.
        final String shareImgUrl = normalizeImageHost(imgurl);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        CompositeActionListener callback = new CompositeActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The composite passes the error to the caller's listener before any retry starts.
                super.onError(platform, i, throwable);
                // https 握手失败时改用 http 图片地址重试
                if (throwable instanceof SSLHandshakeException && shareImgUrl != null
                        && shareImgUrl.startsWith("https")) {
                    // Only the first "https" is swapped for "http". The retry's URL then no longer
                    // starts with "https", so a second handshake error cannot trigger another retry.
                    shareToWechat(title, text, shareImgUrl.replaceFirst("https", "http"),
                            url, path, userName, listener);
                }
            }
        };

        if (listener != null) {
            callback.addListener(listener);
        }

        wechat.setPlatformActionListener(callback);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxMiniProgramType(0);
        sp.setWxUserName(userName);
        sp.setWxPath(path);
        sp.setTitle(title);
        sp.setText(text);
        //图片为空时使用默认图片
        if (shareImgUrl == null) {
            sp.setImageUrl("https://image.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg");
        } else {
            // Any value containing http is sent as a remote URL and anything else as a local file
            // path, so a plain file path goes to setImagePath.
            if (shareImgUrl.contains("http")) {
                sp.setImageUrl(shareImgUrl);
            } else {
                sp.setImagePath(shareImgUrl);
            }
        }
        sp.setUrl(url);
        sp.setShareType(11);
        wechat.share(sp);
    }

    public static void shareToPlatform(Context context, String platform, String title, String url, String imgurl, String text) {
        shareToPlatformWithPaths(context, platform, title, url, imgurl, text, "");
    }

    public static void shareToPlatformWithPaths(Context context, String platform, String title,
                                                String url, String imgurl, String text, String imagePath) {
        imgurl = normalizeImageHost(imgurl);

        OnekeyShare oks = new OnekeyShare();
        Platform sharePlatform = ShareSDK.getPlatform(platform);
        // When ShareSDK yields no platform for that name, no platform is fixed and the dialog
        // shows its normal list.
        String platformName = sharePlatform != null ? sharePlatform.getName() : null;
        if (platformName != null) {
            oks.setPlatform(platformName);
        }

        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // titleUrl是标题的网络链接，QQ和QQ空间等平台使用
        oks.setTitleUrl(url);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(text);

        // imageUrl是网络图片的本地路径，在支付宝朋友圈、微信朋友圈、微信好友、QQ、QQ空间等平台使用
        oks.setImageUrl(isGifUrl(imgurl) ? "https://image.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg" : imgurl);
        // GIF images are swapped for the default image. GIF local paths are left out.
        oks.setImagePath(isGifUrl(imagePath) ? "" : imagePath);
        oks.setUrl(url);

        // The instance initializer registers a ShareResultListener with empty content, so results
        // toast and broadcast but record logs nothing. No caller listener can be attached here.
        oks.setCallback(new CompositeActionListener() {
            {
                addListener(new ShareResultListener(""));
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Copies shareData into a OnekeyShare and wires the result callbacks and the platform filter.
     * It opens the dialog only when shareContent is non-empty; with null or empty text nothing is
     * shown.
     */
    public static void showShare(@NonNull Context context, @Nullable String shareContent,
                                 @NonNull ShareCrazy shareData, @Nullable String shareWay) {

        final OnekeyShare oks = new OnekeyShare();

        oks.setTitle(shareData.title);
        oks.setTitleUrl(shareData.titleUrl);
        oks.setAddress("");
        oks.setSite(shareData.site);
        oks.setSiteUrl(shareData.siteUrl);
        oks.setImageUrl(shareData.imageUrl);
        oks.setUrl(shareData.url);
        if (!TextUtils.isEmpty(shareData.imagePath)) {
            oks.setImagePath(shareData.imagePath);
        }

        CompositeActionListener callback = new CompositeActionListener();
        // Order matters: the built-in listener toasts and broadcasts before the caller's listener
        // runs. A null actionListener is dropped by addListener.
        callback.addListener(new ShareResultListener(shareWay));
        callback.addListener(shareData.actionListener);

        oks.setCallback(callback);
        hidePlatformsExcept(oks, shareData.platformNames);

        if (!TextUtils.isEmpty(shareContent)) {
            oks.setText(shareContent);
            oks.setSilent(false);

            // Weibo text gets shareData.url appended with no separator, so Hello becomes Hello
            // directly followed by the url; other platforms get the text alone. The caller's
            // customizer runs afterwards and can replace either.
            oks.setShareContentCustomizeCallback((platform, paramsToShare) -> {
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    paramsToShare.setText(shareContent + shareData.url);
                } else {
                    paramsToShare.setText(shareContent);
                }
                if (shareData.customizeCallback != null) {
                    shareData.customizeCallback.onShare(platform, paramsToShare);
                }
            });
            oks.show(context);
        }
    }

    public static String normalizeImageHost(@Nullable String src) {
        // Rewrites four legacy image hosts to one host by plain substring replacement anywhere in
        // the string. The third pattern also drops the /image path segment that follows its host.
        // Null passes through as null.
        return src == null ? null : src.replace("//legacy-image.example", "//img.example")
                .replace("//legacy-img.example", "//img.example")
                .replace("//imgshare.example/image", "//img.example")
                .replace("//image.example", "//img.example");
    }

    public static void hidePlatformsExcept(@NonNull OnekeyShare oks, @Nullable ArrayList<String> platformNames) {
        // Facebook is hidden on every call, even when there is no filter.
        oks.addHiddenPlatform(Facebook.NAME);
        if (platformNames == null || platformNames.isEmpty()) {
            // none platforms filter
            return;
        }

        if (platformNames.size() == 1) {
            // With exactly one name, that platform is set as the target instead of hiding others.
            // With several names, every registered platform not listed is hidden; e.g. a list of
            // Wechat and QZone hides all the rest.
            oks.setPlatform(platformNames.get(0));
        }
        else {
            for (Platform platform : ShareSDK.getPlatformList()) {
                String name = platform.getName();
                if (!platformNames.contains(name)) {
                    oks.addHiddenPlatform(name);
                }
            }
        }
    }

    public static boolean isGifUrl(@Nullable String src) {
        // Matches on a lowercased suffix, so a.GIF counts, and so does any string ending in gif
        // without a dot.
        return src != null && src.toLowerCase().endsWith("gif");
    }

    public static void broadcastShareResult(Platform platform, int result) {
        // Sent through LocalBroadcastManager on the application instance, so only receivers
        // registered in this process for this action string get the ShareCallback.
        Intent intent = new Intent("com.evnotra.crazy.activity.AboutActivity.ShareCallBackReceiver");
        intent.putExtra("share", new ShareCallback(result, ShareCallback.getPlantformByName(platform.getName())));
        LocalBroadcastManager.getInstance(CrazyApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * content is the share-way label; it both gates and labels the analytics event in record.
     */
    public static class ShareResultListener implements PlatformActionListener {

        public String content;

        public ShareResultListener(@Nullable String content) {
            this.content = content;
        }

        @Override
        public void onCancel(Platform platform, int i) {
            // Toasts are suppressed for Wechat and WechatMoments, but the broadcast and record
            // still run.
            if (!Wechat.NAME.equals(platform.getName()) && !WechatMoments.NAME.equals(platform.getName())) {
                ToastUtils.showShort("取消分享");
            }

            sendShareCallback(platform, 2);
            record(platform);
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (!Wechat.NAME.equals(platform.getName()) && !WechatMoments.NAME.equals(platform.getName())) {
                ToastUtils.showShort("分享成功");
            }

            sendShareCallback(platform, 0);
            record(platform);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (!Wechat.NAME.equals(platform.getName()) && !WechatMoments.NAME.equals(platform.getName())) {
                ToastUtils.showShort("分享失败");
            }

            sendShareCallback(platform, 1);
            record(platform);
        }

        public final void record(Platform platform) {
            // Null or empty content, as from shareImageWithPlatforms or shareToPlatformWithPaths,
            // records nothing.
            if (TextUtils.isEmpty(content)) {
                return;
            }

            String from = "";
            if (Wechat.NAME.equals(platform.getName())) {
                // 微信好友
                from = "微信";
            } else if (WechatMoments.NAME.equals(platform.getName())) {
                // 朋友圈
                from = "朋友圈";
            } else if (QZone.NAME.equals(platform.getName())) {
                // QQ空间
                from = "QQ空间";
            } else if (SinaWeibo.NAME.equals(platform.getName())) {
                // 微博
                from = "微博";
            }

            // Only Wechat, WechatMoments, QZone and SinaWeibo map to a label; other platforms
            // leave from empty and log no event.
            if (!TextUtils.isEmpty(from)) {
                AnalyticsEvents.onEvent("分享V2", content, from);
            }
        }
    }

    /**
     * Passes each callback to its listeners in insertion order. addListener drops nulls, so
     * listeners added through it are never null.
     */
    public static class CompositeActionListener implements PlatformActionListener {
        public ArrayList<PlatformActionListener> listeners = new ArrayList<>();

        public void addListener(@Nullable PlatformActionListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            for (PlatformActionListener listener : listeners) {
                listener.onCancel(platform, i);
            }
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            for (PlatformActionListener listener : listeners) {
                listener.onComplete(platform, i, hashMap);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            for (PlatformActionListener listener : listeners) {
                listener.onError(platform, i, throwable);
            }
        }
    }
}
