package app.core.main.ui.temperature.hardware;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Message;

import com.evnotra.crazy.ui.temperature.hardware.BluetoothServiceManager;
import com.jalnolor.bluetoothsdk.util.BleParam;

import java.util.regex.Pattern;

/**
 * Scan callback of BluetoothServiceManager: the first thermometer seen (by its advertised name)
 * stops the scan, marks it found and is handed to the device-found listener, which connects
 * to it.
 */
public class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {
    private static final Pattern THERMOMETER_NAME = Pattern.compile(BleParam.BLE_THERMOMETER_NAME);

    private final BluetoothServiceManager manager;

    public LeScanCallbackImpl(BluetoothServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        String name = device.getName();
        if (manager.scanning || name == null || !THERMOMETER_NAME.matcher(name).find()) {
            return;
        }
        // The scan's 10 s timeout still runs and reports this success to the listener.
        manager.scanning = true;
        manager.stopScanning();
        Message msg = Message.obtain();
        msg.what = ManagerHandler.MSG_DEVICE_FOUND;
        msg.obj = device;
        manager.handler.sendMessage(msg);
    }
}
