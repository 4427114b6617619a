/*
 * Keeps the list of known hardware devices as one JSON array, written by Gson under the key
 * HardwareData in the private SharedPreferences file HardwareDataSDKPref. Every method starts from
 * hardwareList, which reads and parses the whole array. Save, update and delete then change that
 * list in memory and write all of it back with a synchronous commit, while thermometerList only
 * filters it.
 */
package com.jalnolor.bluetoothsdk.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnolor.bluetoothsdk.info.HardwareInfo;

import java.util.ArrayList;

public class HardwareModel {


    /**
     * 保存一个硬件信息
     */
    public static void saveHardwareInfo(Context context, HardwareInfo hardwareInfo) {
        // Does the same as updateHardwareInfo: an entry that matches a stored one replaces it
        // instead of being added twice.
        updateHardwareInfo(context, hardwareInfo);
    }

    /**
     * 更新一个硬件信息
     */
    public static void updateHardwareInfo(Context context, HardwareInfo hardwareInfo) {
        ArrayList<HardwareInfo> hardwareInfos = hardwareList(context);
        // Matching goes through HardwareInfo.equals, so that method decides which stored entry
        // counts as the same device. A match is overwritten in place and keeps its position;
        // anything else is appended at the end.
        if (hardwareInfos.contains(hardwareInfo)) {
            int removeIndex = hardwareInfos.indexOf(hardwareInfo);
            hardwareInfos.set(removeIndex, hardwareInfo);
        } else {
            hardwareInfos.add(hardwareInfo);
        }

        SharedPreferences.Editor editor = context.getSharedPreferences("HardwareDataSDKPref", Activity.MODE_PRIVATE).edit();
        String userString = new Gson().toJson(hardwareInfos);
        editor.putString("HardwareData", userString);
        // commit writes synchronously and blocks until the preferences are stored.
        editor.commit();
    }


    /**
     * 删除一个硬件信息
     */
    public static void deleteHardwareInfo(Context context, HardwareInfo hardwareInfo) {
        ArrayList<HardwareInfo> hardwareInfos = hardwareList(context);
        // remove(Object) drops only the first equal entry; the list is written back even when
        // nothing matched.
        if (hardwareInfos.contains(hardwareInfo))
            hardwareInfos.remove(hardwareInfo);

        SharedPreferences.Editor editor = context.getSharedPreferences("HardwareDataSDKPref", Activity.MODE_PRIVATE).edit();
        String userString = new Gson().toJson(hardwareInfos);
        editor.putString("HardwareData", userString).commit();
    }

    /**
     * 获取硬件信息的列表
     */
    public static ArrayList<HardwareInfo> hardwareList(Context context) {
        ArrayList<HardwareInfo> users = new ArrayList<>();
        SharedPreferences editor = context.getSharedPreferences("HardwareDataSDKPref",
                Activity.MODE_PRIVATE);
        String hardwares = editor.getString("HardwareData", "");
        // A missing key yields the empty default, which gives an empty list rather than null. The
        // anonymous TypeToken keeps the generic element type, so Gson builds HardwareInfo objects.
        if (!TextUtils.isEmpty(hardwares))
            users.addAll(new Gson().fromJson(hardwares, new TypeToken<ArrayList<HardwareInfo>>() {
            }.getType()));
        return users;
    }

    /**
     * 获取体温计硬设备信息的列表
     */
    public static ArrayList<HardwareInfo> thermometerList(Context context) {
        ArrayList<HardwareInfo> hardwareInfos = hardwareList(context);
        ArrayList<HardwareInfo> hardwareInfoModels = new ArrayList<>();
        for (int i = 0; i < hardwareInfos.size(); i++) {
            HardwareInfo hardwareInfo = hardwareInfos.get(i);
            // Keeps only entries whose hard type is 1, in stored order. The result is a new list,
            // so changing it does not touch the stored data.
            if (hardwareInfo.getHardType() == 1) {
                hardwareInfoModels.add(hardwareInfo);
            }
        }
        return hardwareInfoModels;
    }


}
