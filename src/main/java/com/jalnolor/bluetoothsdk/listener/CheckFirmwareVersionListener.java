/*
 * Callback pair for a firmware version check: response data on success, nothing on failure.
 */
package com.jalnolor.bluetoothsdk.listener;

import com.jalnolor.bluetoothsdk.http.respmodel.CheckFirmwareVersionResp;

/**
 * 设备固件版本检查接口回调
 */
public interface CheckFirmwareVersionListener {

    void checkSuccess(CheckFirmwareVersionResp.Data data);

    void checkFail();
}
