package com.jalnolor.bluetoothsdk.listener;

import com.jalnolor.bluetoothsdk.model.ScPeripheralData;

import java.util.List;

/**
 * Callbacks for one connected device; every method receives the Bluetooth address so a single
 * listener can serve several devices.
 */
public interface ReceiveDataListener {
    /**
     * Bluetooth connection status changed
     * @param address Bluetooth address
     * @param newState ConnectState
     */
    void onConnectionStateChange(String address, int newState);

    /**
     * Received sensor data
     * @param address Bluetooth address
     * @param list Sensor data list, see {@link com.jalnolor.bluetoothsdk.model.ScPeripheralData} for details
     */
    void onReceiveData(String address, List<ScPeripheralData> list);

    /**
     * Received error
     * @param address Bluetooth address
     * @param state State
     * @param description Error information
     */
    void onReceiveError(String address, int state, String description);

    /**
     * Received command result data
     * @param address Bluetooth address
     * @param command Command ID
     * @param success true-command success, false-command failed
     * @param desc command result description
     */
    @Deprecated
    void onReceiveCommandData(String address, int command, boolean success, String desc);

    /**
     * Received command result data
     * @param address Bluetooth address
     * @param command Command ID
     * @param commandStatus Command status, 0 on success
     * @param result  Data result
     */
    void onReceiveCommandData(String address, int command, int commandStatus, String result);

    /**
     * Raw-byte form of the command result; the adapter turns these bytes into text and passes them
     * on to the String form.
     */
    void onReceiveCommandData(String address, int command, int commandStatus, byte[] result);
}
