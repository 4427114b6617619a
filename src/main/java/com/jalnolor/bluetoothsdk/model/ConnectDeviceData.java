/*
 * Pairs a BluetoothGatt connection with the ConnectGattCallback that serves it, so the two can be
 * passed or stored as one value. Both fields are public and mutable, with getters and setters, and
 * the constructor checks neither for null.
 */
package com.jalnolor.bluetoothsdk.model;

import android.bluetooth.BluetoothGatt;

import com.jalnolor.bluetoothsdk.ConnectGattCallback;

public class ConnectDeviceData {
    public BluetoothGatt bluetoothGatt;
    public ConnectGattCallback connectGattCallback;

    public ConnectDeviceData(BluetoothGatt bluetoothGatt, ConnectGattCallback connectGattCallback) {
        this.bluetoothGatt = bluetoothGatt;
        this.connectGattCallback = connectGattCallback;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public ConnectGattCallback getConnectGattCallback() {
        return connectGattCallback;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    public void setConnectGattCallback(ConnectGattCallback connectGattCallback) {
        this.connectGattCallback = connectGattCallback;
    }
}
