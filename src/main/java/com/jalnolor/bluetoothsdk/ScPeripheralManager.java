/*
 * Gives apps one entry point to the Bluetooth SDK: a lazily created singleton whose methods
 * forward scanning, connecting, disconnecting, command sending and listener registration to
 * BleConnectionManager. Call init(Context, Config) first; it stores the application context, sets
 * up logging from the Config, initializes BleCode and the connection manager, and points the HTTP
 * client at the base URL. The config held here decides whether the deprecated three-argument
 * sendPeripheralCommand sends anything.
 */
package com.jalnolor.bluetoothsdk;

import android.content.Context;
import android.text.TextUtils;

import com.jalnolor.bluetoothsdk.http.client.ExtBasicRetrofitClient;
import com.jalnolor.bluetoothsdk.http.client.Urls;
import com.jalnolor.bluetoothsdk.listener.CheckFirmwareVersionListener;
import com.jalnolor.bluetoothsdk.listener.ReceiveDataListener;
import com.jalnolor.bluetoothsdk.listener.ScanResultListener;
import com.jalnolor.bluetoothsdk.model.BleCommandData;
import com.jalnolor.bluetoothsdk.model.ScPeripheral;
import com.jalnolor.bluetoothsdk.util.BleCode;
import com.jalnolor.bluetoothsdk.util.LogUtils;

/**
 * 嵌入式外设管理器
 *
 */
public class ScPeripheralManager {
    public static ScPeripheralManager instance;

    public Config config;

    /**
     * The outer null check skips the lock once the instance exists; the inner one stops a thread
     * that waited on the lock from creating a second instance.
     */
    public static ScPeripheralManager getInstance() {
        if (instance == null) {
            synchronized (ScPeripheralManager.class) {
                if (instance == null) {
                    instance = new ScPeripheralManager();
                }
            }
        }
        return instance;
    }

    public void addReceiveDataListener(ReceiveDataListener receiveDataListener) {
        BleConnectionManager.getInstance().addReceiveDataListener(receiveDataListener);
    }

    public void checkFirmwareVersion(ScPeripheral scPeripheral, CheckFirmwareVersionListener listener) {
        BleConnectionManager.getInstance().checkFirmwareVersion(scPeripheral, listener);
    }

    public void connectPeripheral(String deviceId) {
        // Passes null as the data listener, unlike the two-argument overload.
        BleConnectionManager.getInstance().startConnectDevice(deviceId, null);
    }

    public void disconnectPeripheral(String deviceId) {
        BleConnectionManager.getInstance().disconnect(deviceId);
    }

    public int getConnectState(String deviceId) {
        return BleConnectionManager.getInstance().getConnectState(deviceId);
    }

    public void init(Context context) {
        init(context, null);
    }

    public void removeReceiveDataListener(ReceiveDataListener receiveDataListener) {
        BleConnectionManager.getInstance().removeReceiveDataListener(receiveDataListener);
    }

    public void sendPeripheralCommand(String deviceId, int command) {
        BleConnectionManager.getInstance().sendDeviceCommand(deviceId, command);
    }

    public void startScan(ScanResultListener scanResultListener) {
        BleConnectionManager.getInstance().startScanAllDevice(scanResultListener);
    }

    public void stopScan() {
        BleConnectionManager.getInstance().stopScanDevice();
    }

    public void connectPeripheral(String deviceId, ReceiveDataListener dataListener) {
        BleConnectionManager.getInstance().startConnectDevice(deviceId, dataListener);
    }

    public void disconnectPeripheral(String deviceId, ReceiveDataListener listener) {
        BleConnectionManager.getInstance().disconnect(deviceId, listener);
    }

    public void init(Context context, Config config) {
        SdkContextHolder instance = SdkContextHolder.getInstance();
        // The application context is stored rather than the one passed in, so the holder does not
        // keep an Activity alive; init(config) needs it next when logging goes to a file.
        instance.initContext(context.getApplicationContext());
        init(config);
        BleCode.init(context);
        // initConfig receives the caller's argument, which may be null, not the default Config
        // that init(Config) creates.
        BleConnectionManager.getInstance().initConfig(config);
        ExtBasicRetrofitClient.getInstance().initBaseUrl(Urls.getBaseUrlPath());
        LogUtils.d("sdk init finished,version:1.2.0");
    }

    /**
     * 仅在配置允许外部发送应答时才会发送
     */
    @Deprecated
    public void sendPeripheralCommand(String deviceId, int command, int bs) {
        // Before init, or when forceOutsideSendAck is false, the command is dropped without
        // notice.
        if (config != null && config.isForceOutsideSendAck()) {
            BleConnectionManager.getInstance().sendDeviceCommand(deviceId, command,bs);
        }
    }

    public void disconnectPeripheral() {
        BleConnectionManager.getInstance().disconnect();
    }

    public void sendPeripheralCommand(String deviceId, int command, BleCommandData cmdData) {
        BleConnectionManager.getInstance().sendDeviceCommand(deviceId, command, cmdData);
    }

    public void init(Config config) {
        this.config = config;
        if (this.config != null) {
            // A Writer takes priority over logFilePath when both are set; with neither, LogUtils
            // is not set up here.
            if (this.config.getWriter() != null) {
                LogUtils.init(this.config.getWriter());
            } else if (!TextUtils.isEmpty(this.config.getLogFilePath())) {
                SdkContextHolder holder = SdkContextHolder.getInstance();
                LogUtils.init(holder.getContext(), this.config.getLogFilePath());
            }
        } else {
            // A null config becomes the defaults: maxConnectCount 5, forceOutsideSendAck false and
            // no log target, so the deprecated send stays off.
            this.config = new Config.Builder().build();
        }
    }
}
