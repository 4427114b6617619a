/*
 * Maps numeric result codes to messages in shared static maps: general codes get localized strings
 * from the app resources, while SUOTA and OAD status codes get fixed English text. init must run
 * before getMessage, since until then every lookup returns null.
 */
package com.jalnolor.bluetoothsdk.util;

import android.content.Context;

import com.jalnolor.bluetoothsdk.R;

import java.util.HashMap;
import java.util.Map;

public class BleCode {

    /**
     * Filled only by init; calling init again overwrites the same keys with the current locale's
     * strings.
     */
    public static Map<Integer, String> codes = new HashMap<>();

    public static final int CODE_ERROR = -1;                         //未知错误
    public static final int CODE_MAC_ADDRESS_ERROR = -2;            //MAC地址不正确
    public static final int CODE_LOCATION_SWITCH_CLOSE = -3;        //位置服务未开启，前提：自动分配mac地址
    public static final int CODE_LOST_LOCATION_PERMISSION = -4;     //位置服务权限未给予，前提：自动分配mac地址
    public static final int CODE_BLE_SWITCH_CLOSE = -5;            //蓝牙服务未开启
    public static final int CODE_COMMAND_NOT_SUPPORT = -6;            //设备指令功能不支持
    public static final int CODE_DEVICE_DISCONNECT = -7;            //设备断开连接
    public static final int CODE_DEVICE_COUNT_OVER_LIMIT = -8;                //连接设备的数量超出限制数量
    public static final int CODE_DEVICE_OAD_NOT_SUPPORT = -1;       //固件升级不支持该设备原因
    public static final int CODE_DEVICE_OAD_PARAM_ERROR = -2;       //固件升级参数设置错误
    public static final int CODE_DEVICE_OAD_IMG_FILE_ERROR = -3;    //固件升级补丁文件错误
    public static final int CODE_DEVICE_OTA_NOT_POWER = 2;          //OTA固件升级：蓝牙设备（电）没有连接

    // SUOTA升级错误解析
    public static final HashMap<Integer, String> oTaErrors = new HashMap<>();
    // OAD升级异常错误解析
    public static final HashMap<Integer, String> oadErrors = new HashMap<>();

    /**
     * Unknown codes fall back to the CODE_ERROR text; CODE_DEVICE_COUNT_OVER_LIMIT is never added,
     * so -8 also yields that text.
     */
    public static String getMessage(int code) {
        if (codes.containsKey(code)) {
            return codes.get(code);
        } else {
            return codes.get(CODE_ERROR);
        }
    }

    /**
     * Only the general codes need the Context; the SUOTA and OAD tables are fixed strings.
     */
    public static void init(Context context) {
        codes.put(CODE_ERROR, context.getString(R.string.msg_unknow_error));
        codes.put(CODE_MAC_ADDRESS_ERROR, context.getString(R.string.msg_mac_address_error));
        codes.put(CODE_LOCATION_SWITCH_CLOSE, context.getString(R.string.msg_location_off_error));
        codes.put(CODE_LOST_LOCATION_PERMISSION, context.getString(R.string.msg_lost_permission_error));
        codes.put(CODE_BLE_SWITCH_CLOSE, context.getString(R.string.msg_ble_close_error));
        codes.put(CODE_COMMAND_NOT_SUPPORT, context.getString(R.string.msg_command_error));
        codes.put(CODE_DEVICE_DISCONNECT, context.getString(R.string.msg_device_disconnect));

        // Keys are status values as read from the device, so 2 matches CODE_DEVICE_OTA_NOT_POWER.
        oTaErrors.put(2, "Connect the device to the power source, and then start OTA");
        oTaErrors.put(3, "Forced exit of SPOTA service.");
        oTaErrors.put(4, "Patch Data CRC mismatch.");
        oTaErrors.put(5, "Received patch Length not equal to PATCH_LEN characteristic value.");
        oTaErrors.put(6, "External Memory Error. Writing to external device failed.");
        oTaErrors.put(7, "Internal Memory Error. Not enough internal memory space for patch.");
        oTaErrors.put(8, "Invalid memory device.");
        oTaErrors.put(9, "Application error.");
        oTaErrors.put(1, "SPOTA service started instead of SUOTA.");

        oTaErrors.put(17, "Invalid image bank.");
        oTaErrors.put(18, "Invalid image header.");
        oTaErrors.put(19, "Invalid image size.");
        oTaErrors.put(20, "Invalid product header.");
        oTaErrors.put(21, "Same Image Error.");
        oTaErrors.put(22, "Failed to read from external memory device.");
        oTaErrors.put(65535, "Communication error.");
        oTaErrors.put(65534, "The remote device does not support SUOTA.");

        // Keys match the CODE_DEVICE_OAD constants, which use their own range apart from the
        // general codes.
        oadErrors.put(-1, "The remote device does not support OAD.");
        oadErrors.put(-2, "Invalid image bank.");
        oadErrors.put(-3, "Invalid image size.");
    }
}
