/*
 * Wraps the ShareSDK one-key share dialog and a direct WeChat mini program share. An instance is
 * only a bag of share fields with defaults. The static entry points fill a new instance and pass
 * it to showShare or showShareWithContent. Those copy the fields into an OnekeyShare, limit the
 * platform list, install a per-platform text customizer and show the dialog. Dialog results go
 * through a CompositePlatformListener that holds a ShareResultListener plus the caller's listener.
 * The ShareResultListener shows a toast, broadcasts a result code locally (0 done, 1 error, 2
 * cancelled) and reports analytics.
 */
package com.evnotra.crazy.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.util.ToastUtils;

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
import com.evnotra.crazy.entity.ShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

public class ShareHelper {
    /**
     * Defaults used when an entry point leaves a field unset. For example, shareWithCallbacks sets
     * only the site and share URLs, so it keeps this title and title URL.
     */
    public String shareTitle = "疯狂造人分享";
    public String shareTitleUrl = "https://home.example";
    public String siteName = "疯狂造人";
    public String siteUrl = "https://home.example";
    public String shareUrl = "https://home.example";
    /**
     * Default image URL. The same URL is the fallback image in shareWithDefaultCallback and
     * shareWeixinMiniProgram.
     */
    public String imageUrl="https://pics.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg";
    /**
     * Local image path. showShare applies it only when it is non-empty, and showShareWithContent
     * never applies it.
     */
    public String imagePath;
    public PlatformActionListener platformActionListener = null;
    /**
     * Run by showShare's content customizer for each platform after the text is set, so it can
     * override the text. showShareWithContent does not run it.
     */
    public ShareContentCustomizeCallback customizeCallback = null;
    /**
     * Platform names to offer. Null or empty leaves the dialog's full list; see restrictPlatforms.
     */
    public ArrayList<String> platforms = null;
    public ShareDoneAction shareCallback;

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    public void setShareCallback(ShareDoneAction callback) {
        this.shareCallback = callback;
    }

    public interface ShareDoneAction {
        void onShareDone();
    }

    /**
     * Forwards each SDK callback to every added listener, in the order they were added.
     * setCallback accepts one listener, so this lets the result reporter and a caller's listener
     * both run.
     */
    public static class CompositePlatformListener implements PlatformActionListener {
        public ArrayList<PlatformActionListener> listeners = new ArrayList<>();

        public CompositePlatformListener() {
        }

        /**
         * Null is dropped here, so entry points can pass an optional caller listener without
         * checking it first.
         */
        public void addListener(@Nullable PlatformActionListener listener) {
            if (listener != null) {
                listeners.add(listener);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            // An exception thrown by one listener stops the later listeners from being called.
            for (PlatformActionListener listener : listeners) {
                listener.onCancel(platform, action);
            }
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            for (PlatformActionListener listener : listeners) {
                listener.onComplete(platform, action, res);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            for (PlatformActionListener listener : listeners) {
                listener.onError(platform, action, t);
            }
        }
    }

    /**
     * Default result handler for dialog shares. It shows a toast except for WeChat and WeChat
     * Moments, broadcasts the result code, and then reports analytics for its source.
     */
    public static class ShareResultListener implements PlatformActionListener {
        @Nullable
        public String source;

        public ShareResultListener(@Nullable String source) {
            this.source = source;
        }

        /**
         * Reports only when source is non-empty and the platform is one of the four mapped ones.
         * Any other platform sends nothing. Example: a non-empty source with QZone sends the event
         * with the QQ Zone medium label.
         */
        public final void reportShareEvent(Platform platform) {
            if (TextUtils.isEmpty(source)) return;

            String shareMedium = "";
            if (Wechat.NAME.equals(platform.getName())) {
                shareMedium = "微信";
            } else if (WechatMoments.NAME.equals(platform.getName())) {
                shareMedium = "朋友圈";
            } else if (QZone.NAME.equals(platform.getName())) {
                shareMedium = "QQ空间";
            } else if (SinaWeibo.NAME.equals(platform.getName())) {
                shareMedium = "微博";
            }

            if (!TextUtils.isEmpty(shareMedium)) {
                AnalyticsEvents.reportEvent("分享V2", source, shareMedium);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            // All three callbacks follow this pattern. For the two WeChat platforms no toast is
            // shown, but the broadcast and the analytics report still happen.
            if (!Wechat.NAME.equals(platform.getName()) && !WechatMoments.NAME.equals(platform.getName())) {
                ToastUtils.postShowShort("取消分享");
            }
            // Code 2 means cancelled. onComplete sends 0 and onError sends 1.
            notifyShareResult(platform, 2);
            reportShareEvent(platform);
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (!Wechat.NAME.equals(platform.getName()) && !WechatMoments.NAME.equals(platform.getName())) {
                ToastUtils.postShowShort("分享成功");
            }
            notifyShareResult(platform, 0);
            reportShareEvent(platform);
        }

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            if (!Wechat.NAME.equals(platform.getName()) && !WechatMoments.NAME.equals(platform.getName())) {
                ToastUtils.postShowShort("分享失败");
            }
            notifyShareResult(platform, 1);
            reportShareEvent(platform);
        }
    }

    /**
     * Lists the title, the URLs, the site and the image URL. imagePath and the listeners are left
     * out.
     */
    @Override
    @NonNull
    public String toString() {
        return "ShareCrazy{" +
                "title=" + shareTitle +
                ",titleUrl=" + shareTitleUrl +
                ",site=" + siteName +
                ",siteUrl=" + siteUrl +
                ",url=" + shareUrl +
                ",imageUrl=" + imageUrl;
    }

    /**
     * 分享入口
     *
     * @param context     context
     * @param title       分享标题
     * @param content     分享内容
     * @param imagePath   分享图片路径
     * @param url         分享链接
     * @param platformActionListener 分享结果监听
     */
    public static void shareWithImagePath(Context context, String title, String content, String imagePath, String url,@Nullable PlatformActionListener platformActionListener) {
        // Keeps the default site name and image URL. The source is empty, so ShareResultListener
        // sends no analytics event for this share.
        ShareHelper shareCrazy = new ShareHelper();
        shareCrazy.shareTitle = title;
        shareCrazy.shareTitleUrl = url;
        shareCrazy.siteUrl = url;
        shareCrazy.shareUrl = url;
        shareCrazy.imagePath = imagePath;
        shareCrazy.platformActionListener = platformActionListener;

        showShare(context, content, shareCrazy, "");
    }

    /**
     * 通知分享结果
     */
    public static void notifyShareResult(Platform platform, int resultCode) {
        // Called by ShareResultListener for every dialog result. It does nothing besides the
        // broadcast.
        broadcastShareResult(platform, resultCode);
    }

    /**
     * share with customized Image, Text, Url and Title on the given platform
     *
     * @param context        context
     * @param sharePlatform  platform name
     * @param title          Title
     * @param url            url
     * @param imageUrl       imageUrl
     * @param shareText      Content
     * @param imagePath      imagePath
     */
    public static void shareWithDefaultCallback(Context context, String sharePlatform, String title,
                                                String url, String imageUrl, String shareText, String imagePath) {
        // A GIF image URL is swapped for the default JPG image; a GIF image path is left out.
        imageUrl = replaceImageHost(imageUrl);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // When getPlatform returns null, no platform is set and the dialog keeps its full platform
        // list.
        Platform platform = ShareSDK.getPlatform(sharePlatform);
        String platformName = platform != null ? platform.getName() : null;
        if (platformName != null) {
            oks.setPlatform(platformName);
        }

        oks.setTitle(title);
        oks.setTitleUrl(url);
        oks.setText(shareText);
        // Example: a URL ending in ".GIF" is lowercased, matches the GIF test, and the default JPG
        // URL is sent instead.
        oks.setImageUrl(isGifUrl(imageUrl) ? "https://pics.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg" : imageUrl);
        // A null or empty path passes this test and is still given to setImagePath. shareQuick
        // always passes an empty path.
        if (!isGifUrl(imagePath)) {
            oks.setImagePath(imagePath);
        }

        oks.setUrl(url);
        CompositePlatformListener compositePlatformListener = new CompositePlatformListener();
        // With an empty source the result is toasted and broadcast but not reported to analytics,
        // and no caller listener is attached.
        compositePlatformListener.addListener(new ShareResultListener(""));
        oks.setCallback(compositePlatformListener);

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Matches any text ending in gif in any case, including names without a dot such as
     * "imagegif". Null gives false.
     */
    public static boolean isGifUrl(@Nullable String url){
        return url != null && url.toLowerCase().endsWith("gif");
    }

    /**
     * Same as shareWithDefaultCallback with an empty image path.
     */
    public static void shareQuick(Context context, String sharePlatform, String title,
                                  String url, String imageUrl, String shareText) {
        shareWithDefaultCallback(context, sharePlatform, title, url, imageUrl, shareText, "");
    }

    /**
     * Rewrites four host prefixes, each preceded by "//", to one media host. The rewrite is plain
     * text replacement, applied in order. Other URLs pass through unchanged, and null returns
     * null.
     */
    public static String replaceImageHost(@Nullable String imageUrl) {
        if (imageUrl!=null) {
            return imageUrl.replace("//photos.example", "//media.example")
                    .replace("//assets.example", "//media.example")
                    .replace("//files.example/image", "//media.example")
                    .replace("//pics.example", "//media.example");
        }
        return null;
    }

    /**
     * 显示分享
     *  @param context     context
     * @param shareText  分享文字
     * @param shareCrazy  Bean
     * @param source     统计来源
     */
    public static void showShare(@NonNull Context context, @Nullable String shareText, @NonNull ShareHelper shareCrazy, @Nullable String source) {
        // Copies the bean into a new dialog and attaches a ShareResultListener for source,
        // followed by the bean's own listener. The dialog is shown only when shareText is
        // non-empty. Otherwise the method returns without showing anything, so no listener is ever
        // called.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareCrazy.shareTitle);
        oks.setTitleUrl(shareCrazy.shareTitleUrl);
        oks.setAddress("");
        oks.setSite(shareCrazy.siteName);
        oks.setSiteUrl(shareCrazy.siteUrl);
        oks.setImageUrl(shareCrazy.imageUrl);
        oks.setUrl(shareCrazy.shareUrl);
        if (!TextUtils.isEmpty(shareCrazy.imagePath)) {
            oks.setImagePath(shareCrazy.imagePath);
        }
        CompositePlatformListener compositePlatformListener = new CompositePlatformListener();
        compositePlatformListener.addListener(new ShareResultListener(source));
        compositePlatformListener.addListener(shareCrazy.platformActionListener);
        oks.setCallback(compositePlatformListener);
        // The customizeCallback field, when set, runs after applySinaParams in the dialog's
        // content customizer.
        restrictPlatforms(oks, shareCrazy.platforms);

        if (!TextUtils.isEmpty(shareText)) {
            oks.setText(shareText);
            oks.setSilent(false);

            // The lambda holds the bean itself, so the bean's shareUrl and customizeCallback are
            // read when the dialog calls it, not when it is created.
            oks.setShareContentCustomizeCallback((platform, shareParams) -> {
                applySinaParams(shareText, shareCrazy, platform, shareParams);
                if (shareCrazy.customizeCallback != null) {
                    shareCrazy.customizeCallback.onShare(platform, shareParams);
                }
            });
            oks.show(context);
        }
    }

    /**
     * A single name fixes the dialog to that platform. Two or more names hide every registered
     * platform that is not named. Duplicates count toward the size, so a list holding the same
     * name twice takes the hiding path and leaves only that platform visible. In the hiding path,
     * a name that no registered platform has is never matched and has no effect.
     */
    public static void restrictPlatforms(@NonNull OnekeyShare oks, @Nullable ArrayList<String> platforms) {
        if (platforms != null && !platforms.isEmpty()) {
            if (platforms.size() == 1) {
                oks.setPlatform(platforms.get(0));
            } else {
                Platform[] platforms_All = ShareSDK.getPlatformList();
                for (Platform platform_All : platforms_All) {
                    String name = platform_All.getName();
                    if (!platforms.contains(name)) {
                        oks.addHiddenPlatform(name);
                    }
                }
            }
        }
    }

    /**
     * Weibo gets the share URL appended right after the text with no separator. For example, text
     * "Look: " and URL "u" give "Look: u". Every other platform gets the text unchanged. A null
     * shareUrl appends the word null.
     */
    public static void applySinaParams(String shareText, ShareHelper shareCrazy, Platform platform, Platform.ShareParams shareParams) {
        if (SinaWeibo.NAME.equals(platform.getName())) {
            shareParams.setText(shareText + shareCrazy.shareUrl);
        } else {
            shareParams.setText(shareText);
        }
    }

    /**
     * 显示分享
     *  @param context     context
     * @param shareText  分享文字
     * @param shareCrazy  Bean
     * @param source     统计来源
     */
    public static void showShareWithContent(Context context, @Nullable String shareText, @NonNull ShareHelper shareCrazy, @Nullable String source, @NonNull ShareContent shareContent) {
        // Like showShare, but without imagePath or customizeCallback. The per-platform fields come
        // from shareContent through applyContentParams. It also shows nothing when shareText is
        // empty.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareCrazy.shareTitle);
        oks.setTitleUrl(shareCrazy.shareTitleUrl);
        oks.setAddress("");
        oks.setSite(shareCrazy.siteName);
        oks.setSiteUrl(shareCrazy.siteUrl);
        oks.setImageUrl(shareCrazy.imageUrl);
        oks.setUrl(shareCrazy.shareUrl);
        CompositePlatformListener compositePlatformListener = new CompositePlatformListener();
        compositePlatformListener.addListener(new ShareResultListener(source));
        compositePlatformListener.addListener(shareCrazy.platformActionListener);
        oks.setCallback(compositePlatformListener);
        restrictPlatforms(oks, shareCrazy.platforms);

        if (!TextUtils.isEmpty(shareText)) {
            oks.setText(shareText);
            oks.setSilent(false);

            oks.setShareContentCustomizeCallback((platform, shareParams) -> applyContentParams(shareText, shareContent, shareCrazy, platform, shareParams));
            oks.show(context);
        }
    }

    /**
     * Sets shareText first as the default, then overrides it per platform. WeChat chat takes its
     * text, image, title and URL from shareContent. Moments and QZone take a title, an image and a
     * link but keep shareText. Weibo appends the bean's shareUrl. Other platforms keep shareText
     * and the dialog-level values.
     */
    public static void applyContentParams(String shareText, ShareContent shareContent, ShareHelper shareCrazy, Platform platform, Platform.ShareParams shareParams) {
        shareParams.setText(shareText);
        if (Wechat.NAME.equals(platform.getName())) {
            shareParams.setText(shareContent.optWeixinSessionContent());
            shareParams.setImageUrl(shareContent.optWeixinSessionImage());
            shareParams.setTitle(shareContent.optWeixinSessionTitle());
            shareParams.setUrl(shareContent.optWeixinSessionUrl());
        } else if (WechatMoments.NAME.equals(platform.getName())) {
            shareParams.setTitle(shareContent.optWeixinTimelineTitle());
            shareParams.setImageUrl(shareContent.optWeixinTimelineImage());
            shareParams.setUrl(shareContent.optWeixinTimelineUrl());
        } else if (QZone.NAME.equals(platform.getName())) {
            shareParams.setTitle(shareContent.optQqSpaceTitle());
            shareParams.setImageUrl(shareContent.optQqSpaceImage());
            shareParams.setTitleUrl(shareContent.optQqSpaceUrl());
        } else if (SinaWeibo.NAME.equals(platform.getName())) {
            shareParams.setText(shareText + shareCrazy.shareUrl);
        }
    }

    /**
     * @param context                activity context
     * @param shareTitle             title
     * @param shareText              shareText
     * @param url                    page url
     * @param customizeCallback      customizeCallback
     * @param source                 event source
     */
    public static void shareWithCustomizer(Context context, String shareTitle, String shareText,
                                           String url, ShareContentCustomizeCallback customizeCallback, String source) {

        // Keeps the default image URL and site name. customizeCallback runs for each platform
        // after the text is set.
        ShareHelper shareCrazy = new ShareHelper();
        shareCrazy.shareTitle = shareTitle;
        shareCrazy.shareUrl = url;
        shareCrazy.siteUrl = url;
        shareCrazy.shareTitleUrl = url;
        shareCrazy.customizeCallback = customizeCallback;
        showShare(context, shareText, shareCrazy, source);
    }

    public static void shareWithImageAndCustomizer(Context context, String shareTitle, String shareText,
                                                   String imageUrl, String url, ShareContentCustomizeCallback customizeCallback, String source) {
        ShareHelper shareCrazy = new ShareHelper();
        shareCrazy.shareTitle = shareTitle;
        shareCrazy.shareTitleUrl = url;
        shareCrazy.siteUrl = url;
        shareCrazy.shareUrl = url;
        shareCrazy.imageUrl = imageUrl;
        shareCrazy.customizeCallback = customizeCallback;
        showShare(context, shareText, shareCrazy, source);
    }

    /**
     * Passes null platforms, so the dialog offers its full list.
     */
    public static void shareWithoutPlatforms(Context context, String shareTitle, String shareText, String imageUrl, String url, String source) {
        shareWithPlatformList(context, shareTitle, shareText, imageUrl, url, source, null);
    }

    public static void shareWithContentTypes(Context context, String shareTitle, String shareText, String imageUrl,
                                             String url, String source, @Nullable ArrayList<String> contentTypes, @NonNull ShareContent content) {
        ShareHelper shareCrazy = new ShareHelper();
        shareCrazy.shareTitle = shareTitle;
        shareCrazy.shareTitleUrl = url;
        shareCrazy.siteUrl = url;
        shareCrazy.shareUrl = url;
        shareCrazy.imageUrl = imageUrl;
        // Maps the four known content type names to SDK platform names and ignores any others. If
        // none are known, the list stays empty, which restrictPlatforms treats as no restriction.
        // Example: "ShareTypeWeixinSession" and "ShareTypeSinaWeibo" give two names, so every
        // other platform is hidden.
        if (contentTypes != null && contentTypes.size() != 0) {
            DebugLog.logVerboseWithTag("test", "" + contentTypes.size());
            shareCrazy.platforms = new ArrayList<>();
            for (String contentType : contentTypes) {
                if (contentType.equals("ShareTypeSinaWeibo")) {
                    shareCrazy.platforms.add(SinaWeibo.NAME);
                }
                if (contentType.equals("ShareTypeQQSpace")) {
                    shareCrazy.platforms.add(QZone.NAME);
                }
                if (contentType.equals("ShareTypeWeixinTimeline")) {
                    shareCrazy.platforms.add(WechatMoments.NAME);
                }
                if (contentType.equals("ShareTypeWeixinSession")) {
                    shareCrazy.platforms.add(Wechat.NAME);
                }
            }
        }
        showShareWithContent(context, shareText, shareCrazy, source, content);
    }


    public static void shareWithPlatformList(Context context, String shareTitle, String shareText,
                                             String imageUrl, String url, String source, @Nullable List<String> platforms) {
        ShareHelper shareCrazy = new ShareHelper();
        shareCrazy.shareTitle = shareTitle;
        shareCrazy.shareTitleUrl = url;
        shareCrazy.siteUrl = url;
        shareCrazy.shareUrl = url;
        shareCrazy.imageUrl = imageUrl;
        // Copies the caller's List into the ArrayList type the bean field needs. Otherwise
        // platforms stays null and every platform is offered.
        if (Tools.isNotEmpty(platforms)) {
            shareCrazy.platforms = new ArrayList<>(platforms);
        }
        showShare(context, shareText, shareCrazy, source);
    }

    public static void shareWithPlatformNames(Context context, String shareTitle, String shareText,
                                              String imageUrl, @Nullable ArrayList<String> platforms) {
        ShareHelper shareCrazy = new ShareHelper();
        shareCrazy.shareTitle = shareTitle;
        // All three link fields are blanked, so the URL appended for Weibo adds nothing to the
        // text.
        shareCrazy.shareTitleUrl = "";
        shareCrazy.siteUrl = "";
        shareCrazy.shareUrl = "";
        shareCrazy.imageUrl = imageUrl;
        shareCrazy.platforms = platforms;
        showShare(context, shareText, shareCrazy, "");
    }

    public static void shareWithCallbacks(Context context, String shareText, String url, @Nullable ArrayList<String> platforms,
                                          PlatformActionListener platformActionListener, ShareContentCustomizeCallback callback,
                                          ShareDoneAction shareDoneAction, String source) {
        // The title and title URL keep their defaults. shareDoneAction is only stored in the bean.
        ShareHelper shareCrazy = new ShareHelper();
        shareCrazy.setPlatformActionListener(platformActionListener);
        shareCrazy.platforms = platforms;
        shareCrazy.customizeCallback = callback;
        shareCrazy.siteUrl = url;
        shareCrazy.shareUrl = url;
        shareCrazy.shareCallback = shareDoneAction;
        showShare(context, shareText, shareCrazy, source);
    }

    public static void shareWithListeners(Context context, String shareText, String url, ArrayList<String> platformNames, PlatformActionListener platformActionListener,
                                          ShareContentCustomizeCallback contentCustomizeCallback, String source) {
        ShareHelper shareCrazy = new ShareHelper();
        shareCrazy.setPlatformActionListener(platformActionListener);
        shareCrazy.platforms = platformNames;
        shareCrazy.customizeCallback = contentCustomizeCallback;
        shareCrazy.siteUrl = url;
        shareCrazy.shareUrl = url;
        showShare(context, shareText, shareCrazy, source);
    }

    public static void broadcastShareResult(Platform platform, int shareResult) {
        // Sent through LocalBroadcastManager on the application instance, so only receivers in
        // this process registered for this exact action string get it. The "share" extra carries
        // the result code and the platform id from ShareCallback.getPlantformByName.
        Intent intent = new Intent("com.evnotra.crazy.activity.AboutActivity.ShareCallBackReceiver");
        ShareCallback value = new ShareCallback(shareResult, ShareCallback.getPlantformByName(platform.getName()));
        intent.putExtra("share", value);
        LocalBroadcastManager.getInstance(CrazyApplication.getInstance()).sendBroadcast(intent);
    }

    public static void shareWithCustomizerAndListener(Context context, String shareText, @Nullable ArrayList<String> platformNames, PlatformActionListener platformActionListener, ShareContentCustomizeCallback contentCustomizeCallback, String source) {
        // No URL or title is passed, so every link field and the title keep their defaults.
        ShareHelper shareCrazy = new ShareHelper();
        shareCrazy.setPlatformActionListener(platformActionListener);
        shareCrazy.platforms = platformNames;
        shareCrazy.customizeCallback = contentCustomizeCallback;
        showShare(context, shareText, shareCrazy, source);
    }

    public static void shareWeixinMiniProgram(final String shareTitle, final String shareText, String imageUrl,
                                              final String url, final String path, @NonNull final String originalId, @Nullable final PlatformActionListener platformActionListener) {
        // The host is rewritten before anything else, and the retry in the listener reuses this
        // rewritten value.
        imageUrl=replaceImageHost(imageUrl);
        final String processedImageUrl=imageUrl;
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // Retries after an SSL handshake failure, using the first "https" in the image URL
        // replaced with "http". Each failure retries again while the URL still contains "https".
        // The caller's listener also sees the error before the retry starts.
        CompositePlatformListener compositePlatformListener = new CompositePlatformListener() {
            @Override
            public void onError(Platform platform, int i, Throwable t) {
                super.onError(platform, i, t);
                // 图片地址握手失败时改用http重新分享
                if (t instanceof SSLHandshakeException) {
                    // With no image, the default image URL that was shared is used.
                    String usedImageUrl = processedImageUrl == null ? "https://pics.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg" : processedImageUrl;
                    if (usedImageUrl.contains("https")) {
                        String replaceFirst = usedImageUrl.replaceFirst("https", "http");
                        // Each retry calls this method again, which builds a new listener and new
                        // share params for the WeChat platform.
                        shareWeixinMiniProgram(shareTitle, shareText, replaceFirst, url, path, originalId, platformActionListener);
                    }
                }
            }
        };
        if (null != platformActionListener) {
            compositePlatformListener.addListener(platformActionListener);
        }
        // The listener is set on the WeChat platform object, and no ShareResultListener is part of
        // it. This path shows no toast, sends no broadcast and reports no analytics unless the
        // caller's listener does so.
        platform.setPlatformActionListener(compositePlatformListener);

        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setWxMiniProgramType(0);
        shareParams.setWxUserName(originalId);
        shareParams.setWxPath(path);
        shareParams.setTitle(shareTitle);
        shareParams.setText(shareText);
        // Image choice: null gives the default image URL, any value containing "http" is sent as a
        // URL, and anything else is sent as a local file path. For example, "/sdcard/a.png" goes
        // to setImagePath.
        if (processedImageUrl == null) {
            shareParams.setImageUrl("https://pics.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg");
        } else if (processedImageUrl.contains("http")) {
            shareParams.setImageUrl(processedImageUrl);
        } else {
            shareParams.setImagePath(processedImageUrl);
        }
        shareParams.setUrl(url);
        shareParams.setShareType(11);
        platform.share(shareParams);
    }
}
