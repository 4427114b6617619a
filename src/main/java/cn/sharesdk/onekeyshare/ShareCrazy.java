/*
 * Builds and shows share dialogs through ShareSDK's OnekeyShare, and sends WeChat mini program
 * cards directly. Most static overloads fill a fresh ShareCrazy with a title, URLs, an image and a
 * platform whitelist, then pass it to one of two core showShareDialog methods. Those copy the
 * fields into an OnekeyShare, hide platforms that are not listed, install a per-platform text
 * customiser and attach a MixedPlatformActionListener. That listener passes each result first to
 * an UmengStatisticsListener, which toasts, sends a local broadcast and tracks analytics, and then
 * to the caller's listener. The instance fields serve only as a parameter bundle for one dialog.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ShareCallback;
import com.evnotra.crazy.entity.ShareContent;

import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.AnalyticsEvents;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import javax.net.ssl.SSLHandshakeException;

public class ShareCrazy {
    /**
     * Defaults for the share card. Each overload overwrites only the fields it receives, so the
     * rest keep these values. None of the static overloads change site.
     */
    public String title = "疯狂造人分享";
    public String titleUrl = "https://home.vendor.example";
    public String site = "疯狂造人";
    public String siteUrl = "https://home.vendor.example";
    public String url = "https://home.vendor.example";
    public String imageUrl ="https://image.vendor.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg";

    /**
     * Local image file. Among the overloads only showShareDialog2 sets it, and only the
     * four-argument core method applies it, and only when it is non-empty.
     */
    public String imagePath;
    /**
     * The caller's result listener, added after the statistics listener.
     * MixedPlatformActionListener drops it when it is null.
     */
    public PlatformActionListener actionListener = null;
    /**
     * Runs after the built-in text rules in the four-argument core method, so it can override
     * them.
     */
    public ShareContentCustomizeCallback customizeCallback = null;
    /**
     * Whitelist of ShareSDK platform names. Null or empty means no filter beyond always hiding
     * Facebook.
     */
    public ArrayList<String> platformList = null;

    public static void showShare(Context context, String platName, String title, String titleUrl,
                                 String logoImgPath, String content) {
        // isGif returns false for an empty string, so the empty imgPath here is passed through as
        // the image path.
        showShare(context, platName, title, titleUrl, logoImgPath, content, "");
    }

    /**
     * 分享详细参数
     */
    public static void showShare(Context context, String platName, String title, String titleUrl,
                                 String logoImgPath, String content, String imgPath) {
        // Only the logo is host-normalised; imgPath is used as given.
        logoImgPath = fixImgUrl(logoImgPath);
        OnekeyShare oks = new OnekeyShare();
        // The name of the platform looked up by platName selects that single platform in the
        // dialog. An unknown platName gives no platform and no name.
        Platform platform = ShareSDK.getPlatform(platName);
        String name = platform != null ? platform.getName() : null;
        if (name != null) {
            oks.setPlatform(name);

        }

        oks.disableSSOWhenAuthorize();

        oks.setTitle(title);
        oks.setTitleUrl(titleUrl);
        oks.setText(content);
        // GIF logos are replaced with the fixed default JPG URL. For example, "a.GIF" ends in
        // "gif" after lowercasing, so it is swapped out.
        String logo = isGif(logoImgPath) ?
                "https://image.vendor.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg"
                : logoImgPath;

        oks.setImageUrl(logo);
        String imagePath = isGif(imgPath) ?
                "https://image.vendor.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg"
                : imgPath;
        oks.setImagePath(imagePath);
        // The share link reuses titleUrl.
        oks.setUrl(titleUrl);
        MixedPlatformActionListener listener = new MixedPlatformActionListener();
        // An empty key makes the statistics listener skip analytics, but it still shows toasts and
        // sends broadcasts.
        listener.addPlatformActionListener(new UmengStatisticsListener(""));
        oks.setCallback(listener);
        oks.show(context);
    }


    /**
     * Case-insensitive suffix test on "gif" that does not require a dot, so "x.Gif" and "pathgif"
     * both match. Null gives false.
     */
    public static boolean isGif(@Nullable String url) {
        if (url == null) {
            return false;
        }
        return url.toLowerCase().endsWith("gif");
    }
    /**
     * 分享简单参数
     */
    public static void showShareDialog(Context context, String title, String content, String rothUrl,
                                       ShareContentCustomizeCallback callback,
                                       String type) {
        // All three URL fields point at rothUrl, while imageUrl keeps its default.
        ShareCrazy shareCrazy = new ShareCrazy();
        shareCrazy.title = title;
        shareCrazy.url = rothUrl;
        shareCrazy.siteUrl = rothUrl;
        shareCrazy.titleUrl = rothUrl;
        shareCrazy.customizeCallback = callback;

        showShareDialog(context, content, shareCrazy, type);
    }

    public static void showShareDialog(Context context, String title, String content, String imageUrl,
                                       String url, String type) {
        // Passes a null whitelist, so every platform except Facebook is offered.
        showShareDialog(context, title, content, imageUrl, url, type, null);
    }

    public static void showShareDialog(Context context, String title, String content, String imageUrl,
                                       String url, String type, ArrayList<String> platformList) {
        ShareCrazy shareCrazy = new ShareCrazy();
        shareCrazy.title = title;
        shareCrazy.titleUrl = url;
        shareCrazy.siteUrl = url;
        shareCrazy.url = url;
        shareCrazy.imageUrl = imageUrl;
        // Stays null unless Tools.isNotEmpty accepts the list, which leaves the dialog unfiltered.
        if (Tools.isNotEmpty(platformList)) {
            shareCrazy.platformList = platformList;
        }
        showShareDialog(context, content, shareCrazy, type);
    }

    public static void showShareDialog(Context context, String title, String content, String imageUrl,
                                       String url, String type, ArrayList<String> shareTypes,
                                       ShareContent shareContent) {
        ShareCrazy shareCrazy = new ShareCrazy();
        shareCrazy.title = title;
        shareCrazy.titleUrl = url;
        shareCrazy.siteUrl = url;
        shareCrazy.url = url;
        shareCrazy.imageUrl = imageUrl;
        // Maps the four known ShareType names to platform names and ignores any other name. If
        // none match, platformList ends up empty and hiddenPlatform applies no filter. For
        // example, ["ShareTypeFoo"] shows every platform except Facebook.
        if (shareTypes != null && shareTypes.size() != 0) {
            DebugLog.logDebugWithTag("test", "" + shareTypes.size());
            // 将 ShareType 名称转换为 ShareSDK 的平台名
            shareCrazy.platformList = new ArrayList<>();
            for (String shareType : shareTypes) {
                if (shareType.equals("ShareTypeSinaWeibo")) {
                    shareCrazy.platformList.add(SinaWeibo.NAME);
                }
                if (shareType.equals("ShareTypeQQSpace")) {
                    shareCrazy.platformList.add(QZone.NAME);
                }
                if (shareType.equals("ShareTypeWeixinTimeline")) {
                    shareCrazy.platformList.add(WechatMoments.NAME);
                }
                if (shareType.equals("ShareTypeWeixinSession")) {
                    shareCrazy.platformList.add(Wechat.NAME);
                }
            }
        }
        // Goes to the ShareContent variant, which takes per-platform fields from shareContent
        // instead of using customizeCallback.
        showShareDialog(context, content, shareCrazy, type, shareContent);
    }

    public static void showShareDialog(Context context, String shareTitle, String content, String imageUrl,
                                       String url, ShareContentCustomizeCallback callback, String type) {
        ShareCrazy shareCrazy = new ShareCrazy();
        shareCrazy.title = shareTitle;
        shareCrazy.titleUrl = url;
        shareCrazy.siteUrl = url;
        shareCrazy.url = url;
        shareCrazy.imageUrl = imageUrl;
        shareCrazy.customizeCallback = callback;
        showShareDialog(context, content, shareCrazy, type);
    }

    public static void showShareDialog(Context context, String title, String content, String imageUrl,
                                       ArrayList<String> platformList) {
        ShareCrazy shareCrazy = new ShareCrazy();
        shareCrazy.title = title;
        // The URLs are set to empty strings rather than left at the defaults.
        shareCrazy.titleUrl = "";
        shareCrazy.siteUrl = "";
        shareCrazy.url = "";
        shareCrazy.imageUrl = imageUrl;
        shareCrazy.platformList = platformList;
        showShareDialog(context, content, shareCrazy, "");
    }

    public static void showShareDialog(Context context, String content, ArrayList<String> platformList,
                                       PlatformActionListener actionListener,
                                       ShareContentCustomizeCallback callback, String type) {
        // Title, URLs and image keep the field defaults.
        ShareCrazy shareCrazy = new ShareCrazy();
        shareCrazy.actionListener = actionListener;
        shareCrazy.platformList = platformList;
        shareCrazy.customizeCallback = callback;
        showShareDialog(context, content, shareCrazy, type);
    }

    public static void showShareDialog2(Context context, String title, String content, String imagePath,
                                        String url, PlatformActionListener actionListener) {
        ShareCrazy shareCrazy = new ShareCrazy();
        shareCrazy.title = title;
        shareCrazy.titleUrl = url;
        shareCrazy.siteUrl = url;
        shareCrazy.url = url;
        // The only overload that sets imagePath, which the four-argument core method then applies.
        shareCrazy.imagePath = imagePath;
        shareCrazy.actionListener = actionListener;
        showShareDialog(context, content, shareCrazy, "");
    }

    public static void showShareDialog(Context context, String content, String siteUrl, ArrayList<String> platformList,
                                       PlatformActionListener actionListener,
                                       ShareContentCustomizeCallback customizeCallback, String from) {
        ShareCrazy shareCrazy = new ShareCrazy();
        shareCrazy.actionListener = actionListener;
        shareCrazy.platformList = platformList;
        shareCrazy.customizeCallback = customizeCallback;
        shareCrazy.siteUrl = siteUrl;
        shareCrazy.url = siteUrl;
        showShareDialog(context, content, shareCrazy, from);
    }

    public static void showShareDialog(Context context, String jianshu, String siteUrl, ArrayList<String> platformList,
                                       PlatformActionListener actionListener,
                                       ShareContentCustomizeCallback customizeCallback,
                                       OnShareDialogFinished finished, String type) {
        ShareCrazy shareCrazy = new ShareCrazy();
        shareCrazy.actionListener = actionListener;
        shareCrazy.platformList = platformList;
        shareCrazy.customizeCallback = customizeCallback;
        shareCrazy.siteUrl = siteUrl;
        shareCrazy.url = siteUrl;
        // The callback is stored on the bundle, and the core method is then called as in the other
        // overloads.
        shareCrazy.onShareDialogFinished = finished;
        showShareDialog(context, jianshu, shareCrazy, type);
    }

    /**
     * Core dialog for callers that supply a ShareContent. Every platform starts with jianshu as
     * its text, and WeChat, WeChat Moments and QZone then replace fields with values from
     * shareContent. shareContent is read only when one of those three platforms is picked. Unlike
     * the four-argument variant, this method does not apply imagePath and does not run
     * customizeCallback. When jianshu is empty, nothing is shown.
     */
    public static void showShareDialog(Context context, String jianshu, ShareCrazy code, String type,
                                       ShareContent shareContent) {

        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setTitle(code.title);
        onekeyShare.setTitleUrl(code.titleUrl);
        onekeyShare.setAddress("");
        onekeyShare.setSite(code.site);
        onekeyShare.setSiteUrl(code.siteUrl);
        onekeyShare.setImageUrl(code.imageUrl);
        onekeyShare.setUrl(code.url);

        MixedPlatformActionListener listener = new MixedPlatformActionListener();
        // The statistics listener is added first, so its toast and broadcast come before the
        // caller's listener. A null caller listener is dropped.
        listener.addPlatformActionListener(new UmengStatisticsListener(type));
        listener.addPlatformActionListener(code.actionListener);

        onekeyShare.setCallback(listener);

        // Hides Facebook, plus any platform outside code.platformList when that list is non-empty.
        hiddenPlatform(onekeyShare, code.platformList);
        // With null or empty text the dialog is never shown, and the prepared settings and
        // listeners are discarded without any callback.
        if (!TextUtils.isEmpty(jianshu)) {
            onekeyShare.setText(jianshu);
            // 是否直接分享（true则直接分享）
            onekeyShare.setSilent(false);
            // 分享弹出框样式的较内容分享时加此监听定制
            onekeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    // Default text for every platform; the branches below replace it for specific
                    // platforms.
                    paramsToShare.setText(jianshu);
                    if (Wechat.NAME.equals(platform.getName())) {
                        // A WeChat session takes its text, image, title and link all from
                        // shareContent.
                        paramsToShare.setText(shareContent.optWeixinSessionContent());
                        String imagePath = shareContent.optWeixinSessionImage();
                        paramsToShare.setImageUrl(imagePath);
                        paramsToShare.setTitle(shareContent.optWeixinSessionTitle());
                        paramsToShare.setUrl(shareContent.optWeixinSessionUrl());
                    } else if (WechatMoments.NAME.equals(platform.getName())) {
                        // Moments keeps jianshu as its text and takes the title, image and link
                        // from shareContent.
                        paramsToShare.setTitle(shareContent.optWeixinTimelineTitle());
                        String imagePath = shareContent.optWeixinTimelineImage();
                        paramsToShare.setImageUrl(imagePath);
                        paramsToShare.setUrl(shareContent.optWeixinTimelineUrl());
                    } else if (QZone.NAME.equals(platform.getName())) {
                        // QZone gets its link through titleUrl, not url.
                        paramsToShare.setTitle(shareContent.optQqSpaceTitle());
                        String imagePath = shareContent.optQqSpaceImage();
                        paramsToShare.setImageUrl(imagePath);
                        paramsToShare.setTitleUrl(shareContent.optQqSpaceUrl());
                    } else if (SinaWeibo.NAME.equals(platform.getName())) {
                        // 新浪微博的正文后附带链接
                        paramsToShare.setText(jianshu + code.url);
                    }
                }
            });
            onekeyShare.show(context);
        }
    }

    /**
     * Same flow as the ShareContent variant, but every platform shares jianshu unchanged, except
     * Sina Weibo, which gets code.url appended. The caller's customizeCallback, when set, runs
     * after that.
     */
    public static void showShareDialog(Context context, String jianshu, ShareCrazy code, String type) {

        OnekeyShare onekeyShare = new OnekeyShare();
        onekeyShare.setTitle(code.title);
        onekeyShare.setTitleUrl(code.titleUrl);
        onekeyShare.setAddress("");
        onekeyShare.setSite(code.site);
        onekeyShare.setSiteUrl(code.siteUrl);
        onekeyShare.setImageUrl(code.imageUrl);
        onekeyShare.setUrl(code.url);
        // The local image path is set only when it is non-empty, while imageUrl is set in every
        // case.
        if (!TextUtils.isEmpty(code.imagePath)) {
            onekeyShare.setImagePath(code.imagePath);
        }
        MixedPlatformActionListener listener = new MixedPlatformActionListener();
        listener.addPlatformActionListener(new UmengStatisticsListener(type));
        listener.addPlatformActionListener(code.actionListener);

        onekeyShare.setCallback(listener);

        hiddenPlatform(onekeyShare, code.platformList);
        if (!TextUtils.isEmpty(jianshu)) {
            onekeyShare.setText(jianshu);
            // 是否直接分享（true则直接分享）
            onekeyShare.setSilent(false);
            // 分享弹出框样式的较内容分享时加此监听定制
            onekeyShare.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
                @Override
                public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                    if (SinaWeibo.NAME.equals(platform.getName())) {
                        // 新浪微博的正文后附带链接
                        paramsToShare.setText(jianshu + code.url);
                    } else {
                        paramsToShare.setText(jianshu);
                    }
                    // The caller's hook runs last and sees the text already set, so it can replace
                    // it for any platform.
                    if (code.customizeCallback != null) {
                        code.customizeCallback.onShare(platform, paramsToShare);
                    }
                }
            });
            onekeyShare.show(context);
        }
    }

    /**
     * 屏蔽掉未批准渠道
     */
    public static void hiddenPlatform(OnekeyShare onekeyShare, ArrayList<String> huidiao) {
        // Facebook is hidden in every case, even when it appears on the whitelist, because nothing
        // below removes it from the hidden set.
        onekeyShare.addHiddenPlatform(Facebook.NAME);
        if (huidiao != null && !huidiao.isEmpty()) {
            // Hides each registered platform whose name is not in the list. For example, a list
            // holding only Wechat.NAME leaves WeChat as the only platform not hidden.
            Platform[] platforms = ShareSDK.getPlatformList();
            for (Platform plat : platforms) {
                String name = plat.getName();
                if (!huidiao.contains(name)) {
                    onekeyShare.addHiddenPlatform(name);
                }
            }
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "ShareCrazy{" +
                "title=" + title +
                ",titleUrl=" + titleUrl +
                ",site=" + site +
                ",siteUrl=" + siteUrl +
                ",url=" + url +
                ",imageUrl=" + imageUrl;
    }

    public PlatformActionListener getActionListener() {
        return actionListener;
    }

    public void setActionListener(PlatformActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setOnShareDialogFinished(OnShareDialogFinished onShareDialogFinished) {
        this.onShareDialogFinished = onShareDialogFinished;
    }

    public OnShareDialogFinished onShareDialogFinished;

    public interface OnShareDialogFinished {

        void onShareDialogFinished();
    }

    /**
     * Passes each ShareSDK callback to every added listener in insertion order. If one listener
     * throws, the listeners after it are not reached.
     */
    public static class MixedPlatformActionListener implements PlatformActionListener {

        /**
         * addPlatformActionListener never adds null, so the loops below need no null check.
         */
        public ArrayList<PlatformActionListener> listenerList = new ArrayList<>();

        public void addPlatformActionListener(PlatformActionListener listener) {
            if (listener != null) {
                listenerList.add(listener);
            }
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            for (PlatformActionListener listener : listenerList) {
                listener.onComplete(platform, action, res);
            }
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            for (PlatformActionListener listener : listenerList) {
                listener.onError(platform, action, throwable);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            for (PlatformActionListener listener : listenerList) {
                listener.onCancel(platform, action);
            }
        }
    }


    public static String fixImgUrl(@Nullable String imgUrl) {
        return imgUrl != null ? imgUrl.replace("//image.partner.example", "//img.vendor.example")
                .replace("//img.partner.example", "//img.vendor.example")
                .replace("//imgshare.vendor.example/image", "//img.vendor.example")
                .replace("//image.vendor.example", "//img.vendor.example") : null;
    }

    /**
     * Shares a WeChat mini program card straight through the WeChat platform, without the dialog.
     * The image URL is host-normalised first, and a TLS handshake failure on an https image
     * triggers a resend with the scheme rewritten.
     */
    public static void shareMini(String title, String text, String imageUrl, String url, String path, String userName, @Nullable PlatformActionListener listener) {
        // Running this again on the retry URL changes nothing, because the rewrite gives the same
        // result when repeated.
        imageUrl = fixImgUrl(imageUrl);
        final String finalImageUrl = imageUrl;
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // An anonymous subclass that adds a single retry. super.onError first passes the failure
        // to the caller's listener, and then an https image URL is resent as http.
        MixedPlatformActionListener mixedPlatformActionListener = new MixedPlatformActionListener() {
            @Override
            public void onError(Platform errorPlatform, int action, Throwable throwable) {
                super.onError(errorPlatform, action, throwable);
                // 握手失败时改用 http 图片地址重试
                if (throwable instanceof SSLHandshakeException && finalImageUrl != null
                        && finalImageUrl.startsWith("https")) {
                    shareMini(title, text, finalImageUrl.replaceFirst("https", "http"), url, path, userName, listener);
                }
            }
        };
        if (listener != null) mixedPlatformActionListener.addPlatformActionListener(listener);
        // Replaces whatever listener the platform object had; the retry call replaces this one in
        // turn.
        platform.setPlatformActionListener(mixedPlatformActionListener);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxMiniProgramType(0);
        sp.setWxUserName(userName);
        sp.setWxPath(path);
        sp.setTitle(title);
        sp.setText(text);

        // A null image falls back to the fixed default URL.
        if (imageUrl == null) {
            sp.setImageUrl("https://image.vendor.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg");
        } else {
            // Any string containing "http" is treated as a remote URL. Anything else, such as
            // "/sdcard/a.jpg", is treated as a local file path.
            if (imageUrl.contains("http")) {
                sp.setImageUrl(imageUrl);
            } else {
                sp.setImagePath(imageUrl);
            }
        }
        sp.setUrl(url);
        sp.setShareType(11);
        platform.share(sp);
    }

    /**
     * State codes as UmengStatisticsListener passes them: 0 on complete, 1 on error, 2 on cancel.
     */
    public static void sendShareBroadcast(Platform platform, int state) {
        Intent intent = new Intent("com.evnotra.crazy.activity.AboutActivity.ReflashBroadcastReceiver");
        intent.putExtra("share", new ShareCallback(state, ShareCallback.getPlantformByName(platform.getName())));
        // LocalBroadcastManager delivers the intent only to receivers registered inside this app
        // process, with the application instance as context.
        LocalBroadcastManager.getInstance(CrazyApplication.getInstance()).sendBroadcast(intent);
    }

    /**
     * Per-dialog listener that gives the user feedback, notifies in-app receivers and records
     * analytics under umengKey.
     */
    static class UmengStatisticsListener implements PlatformActionListener {

        public String umengKey;

        public UmengStatisticsListener(String umengKey) {
            this.umengKey = umengKey;
        }

        private void statistics(Platform platform) {
            // An empty key turns tracking off; showShare passes "" for this.
            if (TextUtils.isEmpty(umengKey)) {
                return;
            }
            final String type;
            if (Wechat.NAME.equals(platform.getName())) {
                type = "微信";
            } else if (WechatMoments.NAME.equals(platform.getName())) {
                type = "朋友圈";
            } else if (QZone.NAME.equals(platform.getName())) {
                type = "QQ空间";
            } else if (SinaWeibo.NAME.equals(platform.getName())) {
                type = "微博";
            } else {
                // Platforms other than the four known ones get an empty type and are not tracked.
                type = "";
            }
            if (!TextUtils.isEmpty(type)) {
                AnalyticsEvents.track("分享V2", umengKey, type);
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            // WeChat and Moments get no toast, but the broadcast and statistics still run for
            // every platform.
            if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())) {
                // 微信渠道不弹提示
            } else {
                ToastUtils.showShort("取消分享");
            }
            sendShareBroadcast(platform, 2);
            statistics(platform);
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            // Same toast rule as onCancel, with state 0 for the broadcast.
            if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())) {
                // 微信渠道不弹提示
            } else {
                ToastUtils.showShort("分享成功");
            }
            sendShareBroadcast(platform, 0);
            statistics(platform);
        }

        @Override
        public void onError(Platform platform, int action, Throwable throwable) {
            // Same toast rule as onCancel, with state 1 for the broadcast.
            if (Wechat.NAME.equals(platform.getName()) || WechatMoments.NAME.equals(platform.getName())) {
                // 微信渠道不弹提示
            } else {
                ToastUtils.showShort("分享失败");
            }
            sendShareBroadcast(platform, 1);
            statistics(platform);
        }
    }

}
