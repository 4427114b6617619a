/*
 * Static helpers that report on the device and the installed app and drive a few system services.
 * They read system build properties to detect vendor ROMs, read manifest metadata and package
 * versions, build a device-identifier JSON, open the app's settings screen, show and hide the soft
 * keyboard, vibrate, and check whether the app is in front. Network checks go to NetworkUtil, and
 * most members near the end forward alternate names to earlier methods. No mutable state is kept:
 * each call queries the system or reads the properties file afresh.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;
import androidx.core.app.NotificationManagerCompat;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;

public class AppInfoUtil {

    public static final String TAG = "k";

    public static final String TYPE_WIFI = "WIFI";
    public static final String TYPE_MOBILE = "MOBILE";

    /**
     * System property whose non-empty value marks the vendor ROM; isMiuiV6OrV7 compares it with
     * the two version names below, ignoring case.
     */
    public static final String MIUI_VERSION_PROPERTY = "ro.miui.ui.version.name";
    public static final String MIUI_V7 = "V7";
    public static final String MIUI_V6 = "V6";

    /**
     * True when the brand equals the name ignoring case, or contains it with matching case.
     */
    public static boolean isMeizu() {
        final String brand = Build.BRAND;
        return brand.equalsIgnoreCase("Meizu") || brand.contains("Meizu");
    }

    /**
     * getBuildProperty reads the properties file on every call, so callers in a loop repeat the
     * file read.
     */
    public static boolean isMiui() {
        String versionName = getBuildProperty(MIUI_VERSION_PROPERTY);
        return !TextUtils.isEmpty(versionName);
    }

    /**
     * @deprecated replace with {@link NetworkUtil#isConnected(Context)}
     */
    @Deprecated
    public static boolean isNetworkConnected(@NonNull final Context ctx) {
        return NetworkUtil.isConnected(ctx);
    }

    /**
     * @deprecated replace with {@link NetworkUtil#isWifi(Context)}
     */
    @Deprecated
    public static boolean isWifiNetwork(@NonNull final Context ctx) {
        return NetworkUtil.isWifi(ctx);
    }

    public static boolean isXiaomi() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Opens the system details screen for this package, using a URI such as "package:" followed by
     * the package name.
     */
    public static void openAppSettings(@NonNull Context ctx) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        String currentPkgName = "package:" + ctx.getPackageName();
        Uri uri = Uri.parse(currentPkgName);
        intent.setData(uri);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(ctx instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        ctx.startActivity(intent);
    }

    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String getDeviceInfoJson(@NonNull final Context ctx) {

        try {
            JSONObject json = new JSONObject();

            TelephonyManager phoneMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            String deviceId = "";

            if (phoneMgr != null) {
                deviceId = phoneMgr.getDeviceId();
            }

            String macAddress = "";
            WifiManager wifiMgr = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null) {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                // The MAC is stored under "mac" as read. It is also the first fallback when the
                // telephony id is missing.
                macAddress = wifiInfo.getMacAddress();
            }
            json.put("mac", macAddress);

            // Fallback chain for device_id: telephony id, then the Wi-Fi MAC, then ANDROID_ID. For
            // example, a null device id and an empty MAC leave ANDROID_ID as the value.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = macAddress;
            }

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", deviceId);
            return json.toString();
        } catch (Exception e) {
            String format = String.format("Exception: %s", e.getMessage());
        }

        return null;
    }

    @NonNull
    public static Uri getResourceUri(@NonNull Context ctx, int resourceId) {
        return Uri.parse("android.resource://" + ctx.getPackageName() + "/" + resourceId);
    }

    public static void showSoftInput(@NonNull View view, @NonNull Context ctx) {
        // Focus is requested first because the input method attaches to the focused view. Without
        // it, showSoftInput may not open the keyboard.
        view.requestFocus();
        InputMethodManager inputMgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            inputMgr.showSoftInput(view, 0);
        }
    }

    public static boolean areNotificationsEnabled(@NonNull Context ctx) {
        return NotificationManagerCompat.from(ctx).areNotificationsEnabled();
    }

    @Deprecated
    public static void noOp(@NonNull View v) {
    }

    @SuppressLint("MissingPermission")
    public static void vibrate(@NonNull Context ctx, long milliseconds) {
        Vibrator vibrator = (Vibrator) ctx.getSystemService(Context.VIBRATOR_SERVICE);
        // Does nothing on hardware without a vibrator. The lint check is suppressed, so the
        // manifest must grant the vibrate permission.
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }

    @SuppressLint("HardwareIds")
    @RequiresPermission(Manifest.permission.READ_PHONE_STATE)
    public static String getAndroidId(@NonNull final Context ctx) {
        String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Maps a null ANDROID_ID to "" so callers always get a string.
        return null == androidId ? "" : androidId;
    }

    @NonNull
    public static String getVersionName(@NonNull final Context ctx) {
        String name = "";

        try {
            // Flags 0 request only the basic package info. A missing package or a null or empty
            // versionName yields "".
            PackageInfo pkgInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            name = pkgInfo.versionName;
            if (null == name || 0 >= name.length()) {
                name = "";
            }
        } catch (Exception e) {
            final String format = String.format("Exception: %s", e.getMessage());
        }

        return name;
    }

    @NonNull
    public static String getPhoneInfo() {
        return " 手机版本:" + Build.VERSION.RELEASE + " 手机型号:" + Build.MODEL;
    }

    /**
     * Returns false when either argument is null, the package lookup fails, the app has no
     * metadata bundle, or the key is absent (Bundle.getBoolean defaults to false).
     */
    public static boolean getBooleanMetaData(@Nullable Context context, @Nullable String name) {
        boolean value = false;

        if (null != context && null != name) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);

                Bundle bundle = null == info ? null : info.metaData;
                if (null != bundle) {
                    value = bundle.getBoolean(name);
                }

            } catch (PackageManager.NameNotFoundException e) {
                final String format = String.format("NameNotFoundException: %s", e.getMessage());
            }
        }

        return value;
    }

    @Nullable
    public static String getStringMetaData(@Nullable Context context, @Nullable String name) {
        String value = "";

        if (null != context && null != name) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);

                Bundle bundle = null == info ? null : info.metaData;
                if (null != bundle) {
                    value = bundle.getString(name);
                }

            } catch (PackageManager.NameNotFoundException e) {
                final String format = String.format("NameNotFoundException: %s", e.getMessage());
            }
        } else {
            value = null;
        }

        return value;
    }

    @Nullable
    public static Method getMethodOrNull(@NonNull Class<?> clazz, @NonNull String name, @Nullable Class<?>... types) {
        Method result = null;

        if (null != types) {
            try {
                result = clazz.getMethod(name, types);
            } catch (NoSuchMethodException e) {
            }
        }

        return result;
    }

    @NonNull
    public static String getModel() {
        return Build.MODEL;
    }

    @NonNull
    public static String getChannel(@NonNull final Context ctx) {
        // Reads a manifest metadata value. When the value is missing, getStringMetaData gives
        // null, and that result passes through StringUtils.nullToEmpty.
        return StringUtils.nullToEmpty(getStringMetaData(ctx, "UMENG_CHANNEL"));
    }

    @NonNull
    public static String getSdkVersionString() {
        return String.valueOf(getSdkVersion());
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    @NonNull
    public static String getBuildProperty(@NonNull String key) {
        String value = "";

        try {
            Properties properties = new Properties();
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                properties.load(in);
            }
            value = properties.getProperty(key);
        } catch (IOException e) {
            final String format = String.format("IOException: %s", e.getMessage());
        }

        return value;
    }

    public static String getAppKey(@NonNull final Context ctx) {
        // Same lookup as getChannel, under a different metadata key.
        return StringUtils.nullToEmpty(getStringMetaData(ctx, "UMENG_APPKEY"));
    }

    public static int getVersionCode(@NonNull final Context ctx) {
        int versionCode = 0;

        try {
            PackageManager mgr = ctx.getPackageManager();
            String pkgName = ctx.getPackageName();
            PackageInfo pkgInfo = mgr.getPackageInfo(pkgName, 0);
            // Returns 0 when the package is not found, so 0 cannot be told apart from a failed
            // lookup.
            versionCode = pkgInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            final String format = String.format("NameNotFoundException: %s", e.getMessage());
        }

        return versionCode;
    }

    @NonNull
    public static String getDeviceSummary() {
        return "from android sdk version:" + Build.VERSION.SDK_INT +
                " mobile versionCode:" + Build.VERSION.RELEASE +
                " phone model:" + StringUtils.removeChinese(Build.MODEL);
    }

    @NonNull
    public static String getReleaseVersion() {
        return "" + android.os.Build.VERSION.RELEASE;
    }

    @SuppressLint("HardwareIds")
    public static String getMacAddress(@NonNull final Context ctx) {
        WifiManager wifiMgr = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The MAC comes from the current connection info of the Wi-Fi service, and "" is returned
        // when no service is available.
        return wifiMgr != null
                ? wifiMgr.getConnectionInfo().getMacAddress()
                : "";
    }

    public static void hideSoftInput(@NonNull Activity activity) {
        InputMethodManager inputMgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            // Uses the decor view's token, so the keyboard closes whichever view in the activity
            // has focus.
            inputMgr.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public static void hideSoftInputIfActive(@NonNull View view, @NonNull Context ctx) {
        InputMethodManager inputMgr = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides only while the input method reports itself active. Otherwise the call is skipped.
        if (inputMgr != null && inputMgr.isActive()) {
            inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True only when a process named exactly like the package has foreground importance. Processes
     * with a suffix after the package name never match, and a null process list gives false.
     */
    public static boolean isAppInForeground(@NonNull Context context) {
        ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcList =
                activityMgr != null
                        ? activityMgr.getRunningAppProcesses()
                        : null;

        if (null == appProcList) {
            return false;
        }

        final String pkg = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProc : appProcList) {
            if (appProc.processName.equals(pkg)
                    && appProc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAppTaskOnTop(@NonNull Context context) {
        boolean result = false;

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfoList = Collections.emptyList();

        if (null != activityManager) {
            // Examines at most 100 tasks. The loop below is skipped when the service is missing,
            // because the list stays empty.
            taskInfoList = activityManager.getRunningTasks(100);
        }

        final String pkg = context.getPackageName();
        for (ActivityManager.RunningTaskInfo info : taskInfoList) {
            // A task matches when either its top or its base activity belongs to this package, so
            // a matching task need not be the frontmost one.
            if (info.topActivity.getPackageName().equals(pkg) || info.baseActivity.getPackageName().equals(pkg)) {
                result = true;
                break;
            }
        }

        return result;
    }

    public static boolean isFlymeOs() {
        String displayId = getBuildProperty("ro.build.display.id");
        // Matches the marker anywhere in the display id, ignoring case. A missing or empty id
        // gives false.
        return !TextUtils.isEmpty(displayId) && displayId.toLowerCase().contains("flyme");
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Reads the properties file directly instead of using getBuildProperty. "v6" and "V7" give
     * true, "V8" gives false, and a missing property gives false because equalsIgnoreCase(null) is
     * false.
     */
    public static boolean isMiuiV6OrV7() {
        boolean isMiuiV6OrV7 = false;

        try {
            Properties props = new Properties();
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                props.load(in);
            }

            String uiCode = props.getProperty(MIUI_VERSION_PROPERTY);
            isMiuiV6OrV7 = MIUI_V7.equalsIgnoreCase(uiCode) || MIUI_V6.equalsIgnoreCase(uiCode);
        } catch (IOException e) {
            final String format = String.format("IOException: %s", e.getMessage());
        }

        return isMiuiV6OrV7;
    }

    // Names the callers use for members here and in NetworkUtil.

    public static boolean isNetworkAvailable(@NonNull final Context ctx) {
        // Goes through the deprecated wrapper to NetworkUtil.isConnected.
        return isNetworkConnected(ctx);
    }

    public static void hideSoftInput(@NonNull View view, @NonNull Context ctx) {
        // Unlike the Activity overload, this hides only when the input method is active and uses
        // the given view's token.
        hideSoftInputIfActive(view, ctx);
    }

    public static boolean checkNetwork(@NonNull final Context ctx) {
        return isNetworkConnected(ctx);
    }

    public static boolean canSync(@NonNull final Context ctx) {
        return isNetworkConnected(ctx);
    }

    public static boolean isNetworkUnavailable(@NonNull final Context ctx) {
        // Negation of the same connectivity check, so a missing connectivity service counts as
        // unavailable.
        return !isNetworkConnected(ctx);
    }

    public static boolean isWifi(@NonNull final Context ctx) {
        return isWifiNetwork(ctx);
    }

    public static boolean isWifiConnected(@NonNull final Context ctx) {
        return isWifiNetwork(ctx);
    }

    @NonNull
    public static String getNetworkType(@NonNull final Context ctx) {
        return NetworkUtil.getNetworkTypeName(ctx);
    }

    public static boolean isNotificationEnabled(@NonNull Context ctx) {
        return areNotificationsEnabled(ctx);
    }

    public static int getSdkInt() {
        return getSdkVersion();
    }

    public static String getSystemVersion() {
        return getReleaseVersion();
    }

    public static String getDeviceModel() {
        return getModel();
    }

    public static String getChannelName(@NonNull final Context ctx) {
        return getChannel(ctx);
    }

    public static boolean isMiui6() {
        // Despite the name, this is also true for the V7 value.
        return isMiuiV6OrV7();
    }

    /**
     * Draws the view in software; views that draw with canvas operations the hardware renderer
     * lacks need it.
     */
    public static void disableHardwareAcceleration(@NonNull View view) {
        // Passing null keeps the layer's default paint.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public static void configureView(@NonNull View view) {
        disableHardwareAcceleration(view);
    }

    public static boolean shouldSkipBadge() {
        // Fixed answers with no device check.
        return false;
    }

    public static boolean shouldAdjustForInputMethod() {
        return true;
    }

    public static String getAppVersion(@NonNull final Context ctx) {
        return getVersionName(ctx);
    }

    public static Uri getRawResourceUri(@NonNull Context ctx, int resourceId) {
        return getResourceUri(ctx, resourceId);
    }

    public static String getPhoneModel() {
        return getModel();
    }

    public static String getOsVersion() {
        return getReleaseVersion();
    }

    public static String getAppVersionName(@NonNull final Context ctx) {
        return getVersionName(ctx);
    }

    public static int getAppVersionCode(@NonNull final Context ctx) {
        return getVersionCode(ctx);
    }
}
