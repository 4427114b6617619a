/*
 * Gives static checks run before scanning or connecting: whether Bluetooth is on, whether location
 * permission is granted and location is on, which device family a name belongs to, and which
 * hardware generation a version string implies. The permission and location checks pass on a null
 * Context and on Android versions below M.
 */
package com.jalnolor.bluetoothsdk.util;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.text.TextUtils;

import com.jalnolor.bluetoothsdk.BleConnectionManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BleTools {

    public static final int TYPE_UNKNOWN = 0;//未知
    public static final int TYPE_SMART_THERMOMETER = 1;//耳温枪
    public static final int TYPE_BASE_THERMOMETER = 2;//体温贴
    public static final int TYPE_EWQ = 3;//远红外
    public static final int TYPE_AKY_3 = 4;//乳温枪3
    public static final int TYPE_AKY_4 = 5;//乳温枪4
    public static final int TYPE_LJ_TXY = 6;//乳温枪
    public static final int TYPE_IFEVER_TEM_TICK = 7;//iFever 体温贴

    public static final int HW_GENERATION_1 = 1;//初代硬件版本编号
    public static final int HW_GENERATION_2 = 2;//升级后硬件版本编号
    public static final int HW_GENERATION_3 = 3;//升级后硬件版本编号
    public static final int HW_GENERATION_4 = 4;//升级后硬件版本编号

    /**
     * 检查是否有蓝牙模块
     */
    public static boolean checkBleEnable() {
        // A missing adapter and a disabled one both return false.
        BluetoothAdapter adapter = BleConnectionManager.getInstance().getBleAdapter();
        if (adapter != null && adapter.isEnabled()) {
            LogUtils.d("Phone bluetooth module is available");
            return true;
        } else {
            LogUtils.e("Phone bluetooth module is not available");
            return false;
        }
    }

    /**
     * @param context 可为 null，此时不检查
     *                <p>
     *                检查位置权限
     */
    public static boolean checkBlePermission(Context context) {
        // A null Context means the caller skips the check, so true is returned.
        if (context == null) {
            LogUtils.d("no need to request location permission");
            return true;
        }

        // Both coarse and fine location must be granted; either one missing returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Android M Permission check
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                LogUtils.e("need to request location permission");
                return false;
            }
            LogUtils.d("no need to request location permission");
            return true;
        }
        LogUtils.d("no need to request location permission");
        return true;
    }

    /**
     * @param context 可为 null，此时不检查
     *                <p>
     *                检查位置服务是否开启
     */
    public static boolean isLocationEnable(Context context) {
        if (context == null) {
            LogUtils.d("Location service: no need to open");
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);
            // 判断网络定位或GPS是否开启
            boolean networkProvider = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            boolean gpsProvider = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
            // Either network or GPS location being on is enough.
            if (!(networkProvider || gpsProvider)) {
                LogUtils.e("Location service: need to open");
                return false;
            }
            LogUtils.d("Location service: no need to open");
            return true;
        }
        LogUtils.d("Location service: no need to open");
        return true;
    }

    /**
     * 判断是何种蓝牙体温枪
     */
    public static int getDeviceType(String deviceName) {
        // Order matters: exact and prefix matches run before the regex tests, because
        // "yuncheng_a33" would otherwise match "^yuncheng" and come back as TYPE_SMART_THERMOMETER
        // instead of TYPE_AKY_3.
        if (!TextUtils.isEmpty(deviceName)) {
            Pattern p = null;
            Matcher m = null;
            // Exact match ignoring case, unlike the AKY checks below, which are case-sensitive
            // prefix tests.
            if (BleParam.BLE_TXY_LJ_NAME.equalsIgnoreCase(deviceName)) {
                return TYPE_LJ_TXY;
            }
            if (deviceName.startsWith(BleParam.BLE_AKY3_NAME)) {// 乳温枪
                return TYPE_AKY_3;
            }
            if (deviceName.startsWith(BleParam.BLE_AKY4_NAME)) {// 乳温枪
                return TYPE_AKY_4;
            }
            if (BleParam.BLE_IFEVER_TEM_TICK_NAME.equalsIgnoreCase(deviceName)) {
                return TYPE_IFEVER_TEM_TICK;
            }

            // The pattern is compiled on every call.
            p = Pattern.compile(BleParam.BLE_THERMOMETER_NAME);
            m = p.matcher(deviceName);
            boolean isBluetoothTemperature = m.find();//是否为体温计
            if (isBluetoothTemperature) {
                return TYPE_SMART_THERMOMETER;
            }

            p = Pattern.compile(BleParam.BLE_EWQ_NAME);
            m = p.matcher(deviceName);
            boolean isEarIR = m.find();//是否为远红外
            if (isEarIR) {
                return TYPE_EWQ;
            }
        }
        // Null, empty and unmatched names all end here.
        return TYPE_UNKNOWN;
    }

    /**
     * 获取设备硬件版本编号
     */
    public static int getDeviceHardVersion(int deviceVer, String deviceName) {
        if (deviceVer == HW_GENERATION_1) {
            return getDeviceVersion(deviceName);
        } else {
            return HW_GENERATION_1;
        }
    }

    /**
     * 根据版本字符串判断硬件版本
     */
    public static int getDeviceVersion(String deviceName) {
        // An empty string yields HW_GENERATION_3, the same as any version other than 1 or 2.
        if (TextUtils.isEmpty(deviceName))
            return HW_GENERATION_3;
        try {
            // Only the part before the first dot counts: "2.1.0" gives 2 and so HW_GENERATION_2,
            // and "3.0" gives 3 and falls through to HW_GENERATION_3.
            String[] result = deviceName.split("\\.");
            // A non-numeric leading part such as "v1" throws NumberFormatException, which is
            // caught, so HW_GENERATION_3 is returned.
            int version = Integer.valueOf(result[0]);
            if (version == 1) {
                return HW_GENERATION_1;
            } else if (version == 2) {
                return HW_GENERATION_2;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.d("解析版本号异常：" + deviceName);
        }
        return HW_GENERATION_3;
    }
}
