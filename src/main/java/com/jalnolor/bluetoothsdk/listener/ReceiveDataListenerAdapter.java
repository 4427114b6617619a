/*
 * Base for ReceiveDataListener users who need only some callbacks: the connection-state, error and
 * boolean command callbacks do nothing. The two newer command callbacks funnel into the deprecated
 * boolean form, a byte[] result first becoming a String through BleUtils.
 */
package com.jalnolor.bluetoothsdk.listener;

import com.jalnolor.bluetoothsdk.util.BleUtils;

public abstract class ReceiveDataListenerAdapter implements ReceiveDataListener {
    @Override
    public void onConnectionStateChange(String address, int newState) {

    }


    @Override
    public void onReceiveCommandData(String address, int command, int commandStatus, String result) {
        // Status 0 passes result on as success; any other status, e.g. 3, reports false with desc
        // "3", so result is dropped.
        if (commandStatus == 0) {
            onReceiveCommandData(address, command, true, result);
        } else {
            onReceiveCommandData(address, command, false, String.valueOf(commandStatus));
        }
    }

    @Override
    public void onReceiveCommandData(String address, int command, int commandStatus, byte[] result) {
        onReceiveCommandData(address, command, commandStatus, BleUtils.printCharacteristicValue(result));
    }


    @Override
    public void onReceiveError(String address, int state, String description) {

    }

    @Override
    @Deprecated
    public void onReceiveCommandData(String address, int command, boolean success, String desc) {

    }
}
