/*
 * Callback receiving the list of peripherals that a scan found.
 */
package com.jalnolor.bluetoothsdk.listener;

import com.jalnolor.bluetoothsdk.model.ScPeripheral;

import java.util.List;

public interface ScanResultListener {
    void onScannerResult(List<ScPeripheral> scPeripherals);
}
