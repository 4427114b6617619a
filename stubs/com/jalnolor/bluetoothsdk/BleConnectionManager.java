// Stand-in for the thermometer SDK's BleConnectionManager (missing from the tree): instead of a
// Bluetooth LE radio it talks to StandInThermometer devices. Scan, connect, commands and
// disconnect answer the app's listeners on the main looper as the SDK does: scans list the
// devices switched on, a data/history command delivers the device's readings, a power command
// its battery level; commands to an unconnected device end in onReceiveError.
package com.jalnolor.bluetoothsdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jalnolor.bluetoothsdk.listener.CheckFirmwareVersionListener;
import com.jalnolor.bluetoothsdk.listener.ReceiveDataListener;
import com.jalnolor.bluetoothsdk.listener.ScanResultListener;
import com.jalnolor.bluetoothsdk.model.BleCommandData;
import com.jalnolor.bluetoothsdk.model.ScPeripheral;
import com.jalnolor.bluetoothsdk.model.ScPeripheralData;
import com.jalnolor.bluetoothsdk.util.BleCode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class BleConnectionManager {
    private static final BleConnectionManager INSTANCE = new BleConnectionManager();

    private final List<ReceiveDataListener> listeners = new CopyOnWriteArrayList<>();
    private final Set<String> connected = new LinkedHashSet<>();
    private Config config;

    public static BleConnectionManager getInstance() {
        return INSTANCE;
    }

    public void initConfig(Config config) {
        this.config = config;
    }

    public BluetoothAdapter getBleAdapter() {
        Context context = SdkContextHolder.getInstance().getContext();
        BluetoothManager manager = context == null ? null
                : (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public void addReceiveDataListener(ReceiveDataListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeReceiveDataListener(ReceiveDataListener listener) {
        listeners.remove(listener);
    }

    public void startScanAllDevice(final ScanResultListener listener) {
        final List<ScPeripheral> found = new ArrayList<>();
        for (StandInThermometer device : StandInThermometer.IN_RANGE) {
            found.add(new ScPeripheral(device.name, device.address));
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onScannerResult(found);
                }
            }
        });
    }

    public void stopScanDevice() {
    }

    public void checkFirmwareVersion(ScPeripheral peripheral, final CheckFirmwareVersionListener listener) {
        // No firmware server is reachable here.
        main().post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.checkFail();
                }
            }
        });
    }

    public synchronized void startConnectDevice(final String deviceId, ReceiveDataListener listener) {
        addReceiveDataListener(listener);
        if (StandInThermometer.find(deviceId) == null) {
            error(deviceId, BleCode.CODE_DEVICE_DISCONNECT);
            return;
        }
        int limit = config != null ? config.getMaxConnectCount() : 5;
        if (!connected.contains(deviceId) && connected.size() >= limit) {
            error(deviceId, BleCode.CODE_DEVICE_COUNT_OVER_LIMIT);
            return;
        }
        connected.add(deviceId);
        stateChanged(deviceId, BluetoothProfile.STATE_CONNECTED);
    }

    public int getConnectState(String deviceId) {
        return isConnected(deviceId) ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    }

    public void sendDeviceCommand(String deviceId, int command) {
        sendDeviceCommand(deviceId, command, (BleCommandData) null);
    }

    public void sendDeviceCommand(String deviceId, int command, int bs) {
        sendDeviceCommand(deviceId, command, (BleCommandData) null);
    }

    public void sendDeviceCommand(final String deviceId, final int command, BleCommandData data) {
        final StandInThermometer device = StandInThermometer.find(deviceId);
        if (device == null || !isConnected(deviceId)) {
            error(deviceId, BleCode.CODE_DEVICE_DISCONNECT);
            return;
        }
        main().post(new Runnable() {
            @Override
            public void run() {
                String result = "";
                if (command == BleCommand.GET_DEVICE_DATA || command == BleCommand.GET_DEVICE_HISTORY_DATA) {
                    List<ScPeripheralData> readings = device.takeReadings();
                    for (ReceiveDataListener listener : listeners) {
                        listener.onReceiveData(deviceId, readings);
                    }
                } else if (command == BleCommand.GET_POWER) {
                    result = String.valueOf(device.battery());
                }
                for (ReceiveDataListener listener : listeners) {
                    listener.onReceiveCommandData(deviceId, command, BleCommand.ResultCode.RESULT_OK, result);
                }
            }
        });
    }

    public void disconnect(String deviceId) {
        boolean was;
        synchronized (this) {
            was = connected.remove(deviceId);
        }
        if (was) {
            stateChanged(deviceId, BluetoothProfile.STATE_DISCONNECTED);
        }
    }

    public void disconnect(String deviceId, ReceiveDataListener listener) {
        disconnect(deviceId);
        removeReceiveDataListener(listener);
    }

    public void disconnect() {
        List<String> all;
        synchronized (this) {
            all = new ArrayList<>(connected);
        }
        for (String deviceId : all) {
            disconnect(deviceId);
        }
    }

    void deviceLost(String deviceId) {
        disconnect(deviceId);
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private synchronized boolean isConnected(String deviceId) {
        return connected.contains(deviceId);
    }

    private void stateChanged(final String deviceId, final int state) {
        main().post(new Runnable() {
            @Override
            public void run() {
                for (ReceiveDataListener listener : listeners) {
                    listener.onConnectionStateChange(deviceId, state);
                }
            }
        });
    }

    private void error(final String deviceId, final int code) {
        main().post(new Runnable() {
            @Override
            public void run() {
                for (ReceiveDataListener listener : listeners) {
                    listener.onReceiveError(deviceId, code, BleCode.getMessage(code));
                }
            }
        });
    }
}
