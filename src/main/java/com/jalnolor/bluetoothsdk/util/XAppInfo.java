/*
 * Reports details of the host app and device: the version code and a manifest meta-data channel
 * value come through the held Context's PackageManager, model and brand come from Build, and
 * getVersion returns a fixed string. The methods that need the Context return 0 or null when it is
 * null.
 */
package com.jalnolor.bluetoothsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class XAppInfo {
    public Context mContext;

    public XAppInfo(Context context) {
        this.mContext = context;
    }

    /**
     * Also returns 0 when the package lookup throws, since versionCodeVal keeps its default.
     */
    public int getVersionCode() {
        if (mContext == null) {
            return 0;
        }
        int versionCodeVal =  0;
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionCodeVal = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCodeVal;
    }

    /**
     * 获取手机型号
     */
    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /**
     * 获取手机生产商
     */
    public static String getPhoneProducer() {
        return Build.BRAND;
    }

    /**
     * 获取渠道名
     */
    public String getChannelName() {
        if (mContext == null) {
            return null;
        }
        String channelNameVal =  null;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // String.valueOf turns a missing key into the text "null", not a null
                        // reference.
                        channelNameVal = String.valueOf(applicationInfo.metaData.get("UMENG_CHANNEL"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelNameVal;
    }

    /**
     * 获取版本号
     */
    public String getVersion() {
        // Fixed text, unrelated to the value from getVersionCode.
        return "1.2.0";
    }

}
