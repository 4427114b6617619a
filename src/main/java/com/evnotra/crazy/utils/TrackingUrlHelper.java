/*
 * Adds ad-tracking identifiers to links before they are opened. appendTrackingParams adds query
 * parameters built from a device record that is cached through SPUtil and renewed after 1800
 * seconds. fillPlaceholders swaps __NAME__ tokens in a url for values read fresh on each call.
 * openUrlMaybeResolveIp opens the plain url, or first fetches the device IP and then opens the
 * tracking link with its placeholders filled through openUrlWithIp.
 */
package com.evnotra.crazy.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.IPInfo;
import com.evnotra.crazy.entity.MiaoZhenInfo;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.other.activity.CommonActivity;

import app.util.AppInfoUtil;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.FileHashUtil;

import okhttp3.HttpUrl;

/**
 * 处理广告落地链接的跟踪参数。
 */
public class TrackingUrlHelper {

    /**
     * 为 url 追加广告跟踪参数。
     *
     * <pre>
     * tr  = 请求ID（uid 与当前秒数之和的 MD5，FileHashUtil.hash）
     * mo  = 平台标识，固定为 0
     * m1  = android_id 原值，m1a = android_id 编码值
     * m2  = imei 编码值
     * m6  = 大写 mac 编码值，m6a = 去掉冒号后的大写 mac 编码值
     * </pre>
     *
     * @param url 原始链接
     * @return 追加参数后的url；无法被 HttpUrl 解析时原样返回
     */
    @Nullable
    public static String appendTrackingParams(@Nullable String url) {
        // A null url is swapped for an empty string before parsing, and any url HttpUrl cannot
        // parse comes back as given, null included.
        HttpUrl httpUrl = HttpUrl.parse(url == null ? "" : url);
        if (httpUrl == null) {
            return url;
        }

        MiaoZhenInfo info = SPUtil.getMiaoZhenInfo();
        long now = DateUtils.nowSeconds();
        // 如果info不存在或已超过1800秒，则生成新的 miaozhenInfo
        if (info == null || now - info.getTimestamp() >= 1800) {
            String imei = Tools.getImei(CrazyApplication.getContext());
            String macAddress = AppInfoUtil.getMacAddress(CrazyApplication.getContext());
            info = new MiaoZhenInfo(now, "", imei, macAddress);
            SPUtil.saveMiaoZhenInfo(info);
        }
        DebugLog.logDebug("info = " + info.toString());
        HttpUrl.Builder builder = httpUrl.newBuilder();

        // tr uses a fresh nowSeconds read rather than the record's timestamp, so it changes every
        // second even when the record is reused.
        builder.addQueryParameter("tr", FileHashUtil.hash("" + (SPUtil.getInstance().getUid() + DateUtils.nowSeconds())));

        builder.addQueryParameter("mo", "0");

        // Each identifier group is added only when its value is non-empty, so a missing value
        // leaves no empty parameter behind.
        if (!TextUtils.isEmpty(info.getAndroidId())) {
            builder.addQueryParameter("m1", info.getAndroidId());
            builder.addQueryParameter("m1a", FileHashUtil.hash(info.getAndroidId()));
        }

        if (!TextUtils.isEmpty(info.getImei())) {
            builder.addQueryParameter("m2", FileHashUtil.hash(info.getImei()));
        }

        if (!TextUtils.isEmpty(info.getMac())) {
            builder.addQueryParameter("m6", FileHashUtil.hash(info.getMac().toUpperCase()));
            // The two forms differ only in colons: "aa:bb" is hashed as "AA:BB" for m6 and as
            // "AABB" for m6a.
            builder.addQueryParameter("m6a", FileHashUtil.hash(info.getMac().replace(":", "").toUpperCase()));
        }

        return builder.toString();
    }

    /**
     * 进行拼接字符串处理，值为空的占位符保持不变
     * <p>
     * __IP__ = 请求ip
     * <p>
     * __REQUESTID__ = 请求ID
     * <p>
     * __OS__ = 操作系统: 安卓:0
     * <p>
     * __ANDROIDID1__ = android_id 原值
     * <p>
     * __ANDROIDID__ = android_id 编码值
     * <p>
     * __IMEI__ = imei 编码值
     * <p>
     * __MAC1__ = 大写 mac 编码值
     * <p>
     * __MAC__ = 去掉冒号后的大写 mac 编码值
     *
     * @param url 广告url
     * @param ip  请求ip
     * @return 字符串
     */
    @NonNull
    public static String fillPlaceholders(@NonNull String url, @Nullable String ip) {
        String _url = url;
        // An empty or null value leaves its placeholder as written; a null ip, for example, keeps
        // __IP__ in the url.
        _url = replaceIfPresent(_url, "__IP__", ip);
        _url = replaceIfPresent(_url, "__REQUESTID__", FileHashUtil.hash("" + (SPUtil.getInstance().getUid() + DateUtils.nowSeconds())));
        _url = replaceIfPresent(_url, "__OS__", "0");
        // 参数补充
        String androidId = AppInfoUtil.getAndroidId(CrazyApplication.getContext());
        _url = replaceIfPresent(_url, "__ANDROIDID1__", androidId);
        _url = replaceIfPresent(_url, "__ANDROIDID__", FileHashUtil.hash(androidId));
        // Unlike appendTrackingParams, this method reads these values from the device on each call
        // and caches nothing.
        _url = replaceIfPresent(_url, "__IMEI__", FileHashUtil.hash(Tools.getImei(CrazyApplication.getContext())));
        String mac = AppInfoUtil.getMacAddress(CrazyApplication.getContext());
        _url = replaceIfPresent(_url, "__MAC1__", FileHashUtil.hash(mac.toUpperCase()));
        _url = replaceIfPresent(_url, "__MAC__", FileHashUtil.hash(mac.replace(":", "").toUpperCase()));

        return _url;
    }

    public static void openUrlWithIp(String url, Context context, IPInfo ipInfo) throws Exception {
        // The ip comes straight from ipInfo, so an IPInfo without one leaves __IP__ unfilled.
        String targetUrl = fillPlaceholders(url, ipInfo.getIp());
        CommonActivity.openUrl(context, targetUrl);
    }

    @NonNull
    public static String replaceIfPresent(@NonNull String url, @NonNull String tag, @Nullable String value) {
        String _url = url;
        // Only empty values skip the replace; otherwise every occurrence of tag is replaced.
        if (!TextUtils.isEmpty(value)) {
            _url = _url.replace(tag, value);
        }
        return _url;
    }

    /**
     * 根据是否有跟踪链接判断是否需要获取到IP地址
     *
     * @param context 上下文
     * @param url     网址
     * @param wzzcUri 跟踪链接
     */
    @SuppressLint("CheckResult")
    public static void openUrlMaybeResolveIp(@NonNull Context context,
                                             @Nullable String url,
                                             @Nullable String wzzcUri) {
        // An empty tracking link opens url unchanged. Otherwise url is not opened at all, and the
        // tracking link is opened once the IP lookup finishes.
        if (TextUtils.isEmpty(wzzcUri)) {
            CommonActivity.openUrl(context, url);
        } else {
            // A failed lookup becomes a new IPInfo so the link still opens; the subscription is
            // not kept, so it cannot be cancelled here.
            TServerImpl.getIpInfo(CrazyApplication.getContext()).onErrorReturnItem(new IPInfo()).subscribe(ipInfo -> {
                openUrlWithIp(wzzcUri, context, ipInfo);
            });
        }
    }

}
