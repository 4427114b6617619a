// Stand-in for the thermometer SDK's ConnectGattCallback (missing from the tree): the GATT
// callback of one device connection. The stand-in manager talks to no real GATT server, so it
// only names the device whose connection it belongs to.
package com.jalnolor.bluetoothsdk;

import android.bluetooth.BluetoothGattCallback;

public class ConnectGattCallback extends BluetoothGattCallback {
    private final String address;

    public ConnectGattCallback(String address) {
        this.address = address;
    }
}
