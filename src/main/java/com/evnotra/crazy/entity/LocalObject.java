/*
 * Connects a WebView page with the app. The page calls the @JavascriptInterface methods, and the
 * app answers by running global page functions (uploadImageCallback, setShareStatus,
 * saveBZAlbumResult) through loadUrl. A share payload from getJson either opens the share bottom
 * sheet directly or, for WeChat-login payloads, first checks the forum account. If that account
 * has no WeChat binding, it runs a ShareSDK authorization whose token is posted to the server.
 * uploadImage stores the target URL and class name in fields that the photo picker's callback
 * later reads on an IO thread. The activity is cast to FragmentActivity, and to
 * BaseFragmentActivity for uploads, so it must be one.
 */
package com.evnotra.crazy.entity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.BaseHttpStringOnSubscribe;
import com.evnotra.crazy.https.DialogErrorObserver;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.BBSActionDialogFactory;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.PermissionFlowHelper;
import com.evnotra.crazy.utils.PhotoPickerHelper;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ShareHelper;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.WebJsInjector;
import com.evnotra.crazy.views.webview.WebJsInterface;
import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.utils.CustomerExection;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;

import app.util.JsonUtil;
import app.util.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.Observable;

import kotlin.Unit;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

/**
 * Webview 与JS 交互bridge，分享
 */
@SuppressLint("JavascriptInterface")
public class LocalObject extends WebJsInterface {
    public static final String TAG = "LocalObject";

    /**
     * Receives parsed share content and header-refresh requests. It may be null, and both places
     * that use it check for null.
     */
    OnWebCallBack onWebCallBack;

    /**
     * callBack may be null and can be supplied later through setOnWebCallBack.
     */
    public LocalObject(@NonNull Activity activity, @NonNull WebView webview, @Nullable OnWebCallBack callBack) {
        super(activity, webview);
        this.onWebCallBack = callBack;
    }

    @Nullable
    @WorkerThread
    private Bitmap base64ToBitmap(String base64Data) {
        try {
            // Takes the text after the last comma, so a data URI such as
            // "data:image/png;base64,AAAA" yields "AAAA" and a bare base64 string is used whole.
            String[] arr = base64Data.split(",");
            byte[] decode = Base64.decode(arr[arr.length - 1], Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, and any exception (bad
            // base64, null input) also ends in null.
            return BitmapFactory.decodeByteArray(decode, 0, decode.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void checkOauth(final ShareContent shareContent) {
        // Looks up the forum account. A WeChat-bound account goes straight to the share dialog; an
        // unbound one starts WeChat authorization, which reports its outcome to the page through
        // setShareStatus.
        TServerImpl.getBbsUserInfo(webview.getContext())
                .subscribe(new DialogErrorObserver<BBSUserInfo>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Code -9998 returns without calling super, so the base observer's error
                        // handling is skipped only for that code.
                        if (errorCode == -9998) {
                            return;
                        }
                        super.onError(errorCode, errorMessage);
                    }

                    @Override
                    public void onNext(@NonNull BBSUserInfo userInfo) {
                        if (userInfo.hasBindWechat()) { // 已经绑定微信账号
                            shareAction(shareContent);
                        } else { // 微信未授权
                            loginWithOther(Wechat.NAME);
                        }
                        super.onNext(userInfo);
                    }

                });
    }

    /**
     * Set by uploadImage just before the picker opens and read when the upload runs, so a second
     * uploadImage call before the pick finishes changes where the first image goes.
     */
    private String uploadClassName;
    private String uploadUrl;
    private PhotoPickerHelper imageSelectHelper;

    /**
     * Does nothing for a null or empty path. Otherwise it uploads on an IO thread and always
     * reports back to the page's uploadImageCallback on the main thread, with either the server
     * JSON or an error object.
     */
    private void handlerChooseImageResult(@Nullable final String absoluteFile) {
        if (TextUtils.isEmpty(absoluteFile)) return;
        Observable.create(new BaseHttpStringOnSubscribe(webview.getContext()) {
            @Override
            public String requestHttp() throws Exception {
                ImageUploadParams imageUploadParams = new ImageUploadParams(uploadClassName);
                JSONObject re = JsonUtil.toJSONObject(ApiClient.getInstance(webview.getContext().getApplicationContext()).uploadImage(uploadUrl, absoluteFile, imageUploadParams));
                // A response that JsonUtil cannot turn into an object becomes error code -1, which
                // reaches onError below.
                if (re == null) throw new CustomerExection(new BaseFiled<>(-1, "上传失败!"));
                return re.toString();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DialogErrorObserver<String>() {
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // For code 500 and message bad "x", this builds
                        // {"error_code":500,"error_message":"bad \"x\""}. JSONObject.quote escapes
                        // the message so the object stays valid. super is not called, so the page
                        // gets the error instead of the base observer's dialog.
                        String returnStr = "{\"error_code\":" + errorCode + ",\"error_message\":" + JSONObject.quote(errorMessage) + "}";
                        webview.loadUrl("javascript:uploadImageCallback(" + toJsStringLiteral(returnStr) + ")");
                    }

                    @Override
                    public void onNext(@NonNull String stringBaseFiled) {
                        webview.loadUrl("javascript:uploadImageCallback(" + toJsStringLiteral(stringBaseFiled) + ")");
                        super.onNext(stringBaseFiled);
                    }
                });
    }

    @NonNull
    private static String toJsStringLiteral(@Nullable String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }

    private boolean isWebViewSiteExist(WebView webview) {
        // Accepts any non-empty URL containing "http" anywhere, so http and https pages pass while
        // about:blank or a null URL fail.
        String siteUrl = webview.getUrl();
        return !TextUtils.isEmpty(siteUrl) && siteUrl.contains("http");
    }

    /**
     * 拉起第三方平台授权
     *
     * @param platFormName - 平台名字，如 {@link cn.sharesdk.wechat.friends.Wechat#NAME}
     */
    private void loginWithOther(final String platFormName) {
        Platform platform = ShareSDK.getPlatform(platFormName);
        platform.SSOSetting(false);
        // A platform that is already authorized has its cookies and stored account removed first,
        // so authorize() always asks the user again.
        if (platform.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
            platform.removeAccount(true);
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {    //获取用户资料
                String userId = platform.getDb().getUserId();
                String accessToken = platform.getDb().getToken();

                BaseBundle bundle = new Bundle(3);
                bundle.putString("PlatformToken", accessToken);
                bundle.putString("PlatformId", userId);
                bundle.putString("Platform", platFormName);

                String unionId = "";
                // unionid is read from the platform's exported data JSON. optString gives "" when
                // the key is missing, and a parse failure also leaves it "".
                String platformDB = platform.getDb().exportData();
                try {
                    JSONObject jsonObject = new JSONObject(platformDB);
                    unionId = jsonObject.optString("unionid");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The user id and token come from the platform's stored data after authorization,
                // not from the res map.
                getAccessToken(userId, accessToken, platFormName, unionId);
            }

            public void onError(Platform plat, int action, Throwable t) {      //授权错误
                DebugLog.logDebugWithTag(TAG, "onError:" + t.getMessage());
                setResult(new ShareCallback(4));
            }

            public void onCancel(Platform plat, int action) {      //取消授权
                DebugLog.logVerboseWithTag(TAG, "onCancel--CHANGE_ACCOUNT-->");
                setResult(new ShareCallback(4));
            }
        });
        platform.authorize();
    }

    /**
     * 获取access_token
     *
     * @param outId    授权用户id
     * @param token    授权token
     * @param platform 平台名字
     * @param gid      unionid，QQ平台使用
     */
    public void getAccessToken(final String outId, String token, final String platform, String gid) {
        // Chooses endpoint and parameter names by platform: QQ uses qqid/qq_token plus qq_unionid,
        // WeChat uses openid/token plus type=1, and any other name falls back to the Weibo URL
        // with sinaid/sina_token. For example, WeChat with id o1 and token t1 posts {type:1,
        // openid:o1, token:t1} to WECHAT_SHARE_URL.
        String url = ApiUrls.WEIBO_SHARE_URL;
        //增加参数
        ArrayMap<String, String> params = new ArrayMap<>(3);
        String outIdName = "sinaid", tokenName = "sina_token";

        if (QQ.NAME.equals(platform)) {
            url = ApiUrls.QZONE_SHARE_URL;
            outIdName = "qqid";
            tokenName = "qq_token";
            params.put("qq_unionid", gid);
        } else if (Wechat.NAME.equals(platform)) {
            url = ApiUrls.WECHAT_SHARE_URL;
            outIdName = "openid";
            tokenName = "token";
            params.put("type", "1");
        }
        params.put(outIdName, outId);
        params.put(tokenName, token);

        TServerImpl.postJsonWithMap(webview.getContext(), url, params).subscribe(new DialogErrorObserver<JsonElement>() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                // Only WeChat reports status 4 to the page; every platform shows the error message
                // as a toast.
                if (Wechat.NAME.equals(platform)) setResult(new ShareCallback(4));
                ToastUtils.postShowShort(errorMessage);
            }

            @Override
            public void onNext(@NonNull JsonElement jsonElement) {
                // Status 3 is sent only for WeChat and only when the response's string form is
                // non-empty.
                if (!TextUtils.isEmpty(jsonElement.toString()))
                    if (Wechat.NAME.equals(platform)) setResult(new ShareCallback(3));
                super.onNext(jsonElement);
            }
        });
    }


    private void setResult(ShareCallback resultData) {
        // Calls the page's setShareStatus with the callback's status and platform values inserted
        // unquoted into the script.
        if (webview != null)
            webview.loadUrl("javascript:setShareStatus(" + resultData.getStatus() + "," + resultData.getPlantform() + ")");
    }

    private void shareAction(final ShareContent shareContent) {
        // The static flag on WebJsInterface can turn off every share dialog from this bridge.
        if (!WebJsInterface.isShowShareDialog) return;
        activity.runOnUiThread(() -> {
            // Missing fields fall back to the page itself: title to the page title, url to the
            // page URL, image to a fixed default picture, and content to the page title and URL
            // joined together.
            final String title = TextUtils.isEmpty(shareContent.getTitle()) ? webview.getTitle() : shareContent.getTitle();
            final String url = TextUtils.isEmpty(shareContent.getUrl()) ? webview.getUrl() : shareContent.getUrl();
            final String imageUrl = TextUtils.isEmpty(shareContent.getImage()) ? "https://image.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg" : shareContent.getImage();
            final String content = TextUtils.isEmpty(shareContent.getContent()) ? webview.getTitle() + webview.getUrl() : shareContent.getContent();
            BBSActionDialogFactory.createWebViewActionDialog(((FragmentActivity) activity).getSupportFragmentManager(), shareContent, (basebottomsheet, v, action) -> {
                // Actions are matched by their visible label text, so renaming a label in the
                // dialog factory breaks its case here.
                switch (action.txt) {
                    case "复制链接":
                        if (isWebViewSiteExist(webview)) {
                            ClipboardManager cm = (ClipboardManager) webview.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(webview.getUrl(), webview.getUrl());
                            cm.setPrimaryClip(clip);
                            ToastUtils.postShowShort("已复制到剪贴板");
                        } else {
                            ToastUtils.postShowShort("当前网页未知，请刷新后再操作～");
                        }
                        break;
                    case "浏览器打开":
                        if (isWebViewSiteExist(webview)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(webview.getUrl()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            webview.getContext().startActivity(intent);
                        } else {
                            ToastUtils.postShowShort("当前网页未知，请刷新后再操作～");
                        }
                        break;
                    case "微信好友":
                        ShareHelper.shareQuick(webview.getContext(), Wechat.NAME, title, url, imageUrl, content);
                        break;
                    case "朋友圈":
                        ShareHelper.shareQuick(webview.getContext(), WechatMoments.NAME, title, url, imageUrl, content);
                        break;
                    case "新浪微博":
                        ShareHelper.shareQuick(webview.getContext(), SinaWeibo.NAME, title, url, imageUrl, content);
                        break;
                    case "QQ好友":
                        ShareHelper.shareQuick(webview.getContext(), QQ.NAME, title, url, imageUrl, content);
                        break;
                    case "QQ空间":
                        ShareHelper.shareQuick(webview.getContext(), QZone.NAME, title, url, imageUrl, content);
                        break;
                    case "刷新":
                        webview.reload();
                        break;
                    default:
                        //do nothing
                }
                // The sheet is dismissed after every action, including unknown labels.
                basebottomsheet.dismiss();
            });
        });
    }

    @JavascriptInterface
    public String getBZToken() {
        // WebView.getUrl must run on the main thread, while bridge methods run on another thread.
        // The URL is therefore read on the main thread and this thread blocks until it arrives, so
        // the method must never be called from the main thread itself.
        String s = (String) Single.create(emitter -> emitter.onSuccess(webview.getUrl())).subscribeOn(AndroidSchedulers.mainThread()).blockingGet();
        // The stored access token is returned only when isTrustedUrl accepts the current URL
        // against the application's host list; otherwise the page gets "".
        boolean ret = Tools.isTrustedUrl(s, CrazyApplication.getInstance().getTrustedHosts());
        if (ret) {
            return SPUtil.getInstance().getAccessToken();
        }
        return "";
    }

    @JavascriptInterface
    public String getPhoneInfo() {
        return WebJsInjector.buildPhoneInfoJson(webview.getContext());
    }

    /**
     * @param json    json格式字符串
     * @param encrypt 是否加密 false - 加密
     */
    @JavascriptInterface
    public void getJson(String json, boolean encrypt) {
        try {
            // The flag is inverted: when encrypt is false the text is URL-decoded as UTF-8 first,
            // and when it is true the text is parsed as sent.
            if (!encrypt) json = URLDecoder.decode(json, "UTF-8");
            if (!TextUtils.isEmpty(json)) {
                ShareContent shareContent = new Gson().fromJson(json, ShareContent.class);
                if (onWebCallBack != null) onWebCallBack.onGetShareContent(shareContent);
                // WeChat handling is chosen when either weixinLogin equals 1 or type names the
                // weixinLogin enum constant. Every other payload goes to the share dialog, whose
                // own flag may still suppress it.
                if (shareContent.getWeixinLogin() == 1
                        || ShareContent.WebType.weixinLogin.toString().equals(shareContent.getType())) {
                    DebugLog.logVerboseWithTag(TAG, "weixin : " + (shareContent.getWeixinLogin() == 1) + " " + ShareContent.WebType.weixinLogin.toString().equals(shareContent.getType()));
                    checkOauth(shareContent); // 检查微信登录
                } else {
                    shareAction(shareContent);
                }
                // With debug set to 1, the raw JSON is shown in a dialog that can only be closed
                // with OK.
                if (shareContent.getDebug() == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle(shareContent.getTitle())
                            .setMessage(json)
                            .setPositiveButton(android.R.string.ok, null)
                            .setCancelable(false).create().show();
                }
                DebugLog.logVerboseWithTag(TAG, "mShareContent : " + shareContent.toString());
            } else {
                ToastUtils.postShowShort("分享出错，请刷新后再试 ");
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /******************
     * 工具模块
     *******************/

    /**
     * 判断链接能否被应用打开
     *
     * @param jumpLink 链接
     * @return 1 - 可以打开, 0 - 不能打开
     */
    @JavascriptInterface
    public int getSchemeCanOpen(String jumpLink) {
        if (TextUtils.isEmpty(jumpLink) || !jumpLink.contains("://")) return 0;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(jumpLink));
        PackageManager packageManager = webview.getContext().getPackageManager();
        // Returns 1 when at least one installed activity can handle an ACTION_VIEW for the link.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.GET_META_DATA);
        return activities.size() > 0 ? 1 : 0;
    }

    // 保存图片至相册
    @JavascriptInterface
    public void saveBZAlbum(String picBase64String) {
        // Results must reach the page on the main thread, while the permission request and the
        // save start on an IO thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        io.reactivex.Completable.fromAction(() -> {
            PermissionFlowHelper.requestPermission((FragmentActivity) activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, PermissionFlowHelper.PermissionOptions.defaultOptions(), new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = base64ToBitmap(picBase64String);
                    // Success (2) needs both a decoded bitmap and a non-empty saved path. A null
                    // bitmap or an empty path reports 1, with the file named crazy_ plus the
                    // current milliseconds.
                    if (bitmap != null && ImagePicUtils.saveBitmapToPictures(webview.getContext(), bitmap, "crazy_" + System.currentTimeMillis() + ".jpg").length() > 0) {
                        handler.post(() -> webview.loadUrl("javascript:saveBZAlbumResult(2)"));
                        return;
                    }
                    handler.post(() -> webview.loadUrl("javascript:saveBZAlbumResult(1)"));
                }
            });
        }).subscribeOn(Schedulers.io()).onErrorComplete().subscribe();
    }

    /**
     * 隐藏或显示头部下拉刷新
     *
     * @param hide 隐藏或显示的标记
     */
    @JavascriptInterface
    public void bzHideHeaderRefresh(@Nullable String hide) {
        if (onWebCallBack != null) {
            // The page's value is passed on unchanged and may be null.
            onWebCallBack.onHideOrShowHeadRefresh(hide);
        }
    }

    @JavascriptInterface
    public void bzSilentInstall() {
    }

    @JavascriptInterface
    public void uploadImage(String upLoadUrl, String className) {
        // Stored before the picker opens, because the picker callback only receives file results
        // and reads these later.
        uploadUrl = upLoadUrl;
        uploadClassName = className;

        // The picker and its callback are created only once. Later calls only update the fields
        // above and show the dialog again.
        if (imageSelectHelper == null) {
            imageSelectHelper = PhotoPickerHelper.create((BaseFragmentActivity) activity);
            imageSelectHelper.setSelectCallback(t -> {
                List<String> photoPathList = PhotoPickerHelper.toPathList(t);

                // Only the first selected photo is uploaded; an empty selection passes "", which
                // the upload method ignores.
                handlerChooseImageResult(photoPathList.isEmpty() ? "" : photoPathList.get(0));
            });
        }
        imageSelectHelper.showTakePhotoDialog();
    }

    /**
     * Replaces the callback; null turns off both notifications.
     */
    public void setOnWebCallBack(OnWebCallBack onWebCallBack) {
        this.onWebCallBack = onWebCallBack;
    }

    /**
     * 网页回调
     */
    public interface OnWebCallBack {
        /**
         * Called with every successfully parsed share payload, before the dialog or WeChat login
         * is started.
         */
        void onGetShareContent(ShareContent shareContent);

        /**
         * Receives the raw string the page passed to bzHideHeaderRefresh.
         */
        void onHideOrShowHeadRefresh(String hide);
    }

    /**
     * Hands an activity result to the page's photo picker. Hosts whose onActivityResult does not
     * reach BaseFragmentActivity's result listener pass the picker's results on through here.
     */
    public void handlerChooseImageResult(int requestCode, int resultCode, @Nullable android.content.Intent data) {
        // Results that arrive before uploadImage has created the picker are dropped.
        if (imageSelectHelper != null) {
            imageSelectHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
