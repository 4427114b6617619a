package app.core.main.ui.temperature.hardware;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Message;

import com.evnotra.crazy.ui.temperature.hardware.BluetoothServiceManager;
import com.evnotra.crazy.utils.DebugLog;

/**
 * GATT callback of BluetoothServiceManager: on connection it discovers the services, takes the
 * thermometer's write and notify characteristics and enables notifications, then reports success
 * (or failure) through the manager's handler. Each notified frame is unpacked and its payload,
 * whose first byte is the reply type, is handed to the current receive listener; a temperature
 * record (type 6) first has its time parsed into the manager's timestamp.
 */
public class BleGattCallback extends BluetoothGattCallback {
    private static final byte RECORD = 6;

    private final BluetoothServiceManager manager;

    public BleGattCallback(BluetoothServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        DebugLog.logInfoWithTag(BluetoothServiceManager.TAG, "onConnectionStateChange status: " + status + " newState: " + newState);
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            manager.state = BluetoothServiceManager.STATE.CONNECTING;
            gatt.discoverServices();
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            manager.state = BluetoothServiceManager.STATE.DISCONNECTED;
            gatt.close();
            manager.sendConnectFailed();
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        BluetoothGattService service = status == BluetoothGatt.GATT_SUCCESS
                ? gatt.getService(BluetoothServiceManager.SERVICE_UUID) : null;
        if (service == null) {
            manager.sendConnectFailed();
            return;
        }
        manager.writeCharacteristic = service.getCharacteristic(BluetoothServiceManager.WRITE_UUID);
        manager.notifyCharacteristic = service.getCharacteristic(BluetoothServiceManager.NOTIFY_UUID);
        if (manager.writeCharacteristic == null || manager.notifyCharacteristic == null) {
            manager.sendConnectFailed();
            return;
        }
        manager.enableNotify();
        manager.handler.sendEmptyMessage(ManagerHandler.MSG_CONNECTED);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // The command byte follows the frame header; screens compare replies against it.
        byte[] frame = characteristic.getValue();
        if (frame != null && frame.length > 1) {
            manager.lastCommand = frame[1];
        }
        manager.ready = true;
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        manager.receivedData = characteristic.getValue();
        byte[] payload = manager.unpackFrame(manager.receivedData);
        if (payload == null || payload.length == 0) {
            DebugLog.logInfoWithTag(BluetoothServiceManager.TAG, "invalid frame dropped");
            return;
        }
        if (payload[0] == RECORD && payload.length >= 8) {
            manager.parseTimestamp(payload);
        }
        Message msg = Message.obtain();
        msg.what = ManagerHandler.MSG_DATA;
        msg.obj = payload;
        manager.handler.sendMessage(msg);
    }
}
