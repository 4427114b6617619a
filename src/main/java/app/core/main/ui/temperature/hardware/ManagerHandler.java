package app.core.main.ui.temperature.hardware;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evnotra.crazy.ui.temperature.hardware.BluetoothServiceManager;

/**
 * Runs BluetoothServiceManager's callbacks on the main looper, where its listeners (the screens)
 * expect them. what: 1 connected, 2 connection failed (obj is the text), 3 received payload (obj
 * is the unpacked bytes), 4 device found (obj is the BluetoothDevice).
 */
public class ManagerHandler extends Handler {
    public static final int MSG_CONNECTED = 1;
    public static final int MSG_CONNECT_FAILED = 2;
    public static final int MSG_DATA = 3;
    public static final int MSG_DEVICE_FOUND = 4;

    private final BluetoothServiceManager manager;

    public ManagerHandler(BluetoothServiceManager manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CONNECTED:
                manager.state = BluetoothServiceManager.STATE.CONNECTED;
                if (manager.gattCallbackListener != null) {
                    manager.gattCallbackListener.onConnectionSuccess();
                }
                break;
            case MSG_CONNECT_FAILED:
                manager.state = BluetoothServiceManager.STATE.DISCONNECTED;
                if (manager.gattCallbackListener != null) {
                    manager.gattCallbackListener.onConnectionFail((String) msg.obj);
                }
                break;
            case MSG_DATA:
                if (manager.receiveDataListener != null) {
                    manager.receiveDataListener.onReceiveData((byte[]) msg.obj);
                }
                break;
            case MSG_DEVICE_FOUND:
                if (manager.deviceFoundListener != null) {
                    manager.deviceFoundListener.onDeviceFound((BluetoothDevice) msg.obj);
                }
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
