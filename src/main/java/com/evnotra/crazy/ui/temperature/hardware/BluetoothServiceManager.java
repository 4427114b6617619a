/*
 * Drives a Bluetooth LE device through one shared manager. startScan runs a ten-second LE scan,
 * connect opens a GATT link whose events go to BleGattCallback, and enableNotify subscribes to the
 * notify characteristic. Commands are six-byte payloads, an opcode byte and then five data bytes,
 * wrapped by FrameUtil.packFrame and written to writeCharacteristic; incoming frames are checked
 * by unpackFrame. gatt, writeCharacteristic and notifyCharacteristic must be set before
 * enableNotify or any send method is called. Each request method replaces the single
 * receiveDataListener, so only the listener of the most recent request is kept.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.core.main.ui.temperature.hardware.BleGattCallback;
import app.core.main.ui.temperature.hardware.FrameUtil;
import app.core.main.ui.temperature.hardware.LeScanCallbackImpl;
import app.core.main.ui.temperature.hardware.ManagerHandler;
import com.evnotra.crazy.utils.DebugLog;
import util.DateUtils;
import app.util.ToastUtils;

import hirondelle.date4j.DateTime;

import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

public class BluetoothServiceManager {
    public final static UUID SERVICE_UUID       = UUID.fromString("0000fc00-0000-1000-8000-00805f9b34fb");
    public final static UUID WRITE_UUID         = UUID.fromString("0000fca0-0000-1000-8000-00805f9b34fb");
    public final static UUID NOTIFY_UUID        = UUID.fromString("0000fca1-0000-1000-8000-00805f9b34fb");

    public final static String TAG = BluetoothServiceManager.class.getSimpleName();

    public interface OnReceiveDataListener {
        void onReceiveData(byte[] bytes);
    }

    public interface OnBleDeviceFoundListener {
        void onDeviceFound(BluetoothDevice device);

        void onStopScan(boolean success);
    }

    public interface OnBleGattCallbackListener {

        void onConnectionSuccess();

        void onConnectionFail(String msg);
    }

    public UUID readUuid = UUID.fromString("0000fca2-0000-1000-8000-00805f9b34fb");

    public static BluetoothServiceManager instance = null;
    public enum STATE {
        DISCONNECTED, CONNECTED, CONNECTING
    }

    public STATE state = STATE.DISCONNECTED;

    public Handler handler = new ManagerHandler(this, Looper.getMainLooper());
    public BluetoothAdapter bluetoothAdapter;
    public boolean scanning;
    public BluetoothDevice device;

    public BluetoothGatt gatt;

    public BluetoothGattCharacteristic writeCharacteristic;
    public BluetoothGattCharacteristic notifyCharacteristic;

    public BluetoothAdapter.LeScanCallback scanCallback = new LeScanCallbackImpl(this);
    private final Runnable scanTimeoutRunnable = this::onScanTimeout;
    public BluetoothGattCallback gattCallback = new BleGattCallback(this);
    public Disposable disposable;

    public OnBleDeviceFoundListener deviceFoundListener;
    public OnBleGattCallbackListener gattCallbackListener;
    public OnReceiveDataListener receiveDataListener;

    public byte[] receivedData;
    public byte lastCommand;
    public int timestamp;

    public boolean ready = true;

    public BluetoothServiceManager(BluetoothAdapter bluetoothAdapter) {
        this.bluetoothAdapter = bluetoothAdapter;
    }

    public BluetoothServiceManager() {
    }

    /**
     * Only the first call's adapter is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static BluetoothServiceManager getInstance(BluetoothAdapter bluetoothAdapter) {
        if (instance == null) {
            synchronized (BluetoothServiceManager.class) {
                if (instance == null) {
                    instance = new BluetoothServiceManager(bluetoothAdapter);
                }
            }
        }
        return instance;
    }

    public String getDeviceAddress() {
        if (device != null) {
            return device.getAddress();
        }
        return "";
    }

    /**
     * With no adapter it shows a short toast and returns false instead of reading the enabled
     * state.
     */
    public boolean isBluetoothEnabled() {
        if (bluetoothAdapter == null) {
            ToastUtils.showShort("当前手机不支持蓝牙!");
            return false;
        }
        return bluetoothAdapter.isEnabled();
    }

    public boolean isConnected() {
        return state == STATE.CONNECTED;
    }

    public void setDeviceFoundListener(OnBleDeviceFoundListener deviceFoundListener) {
        this.deviceFoundListener = deviceFoundListener;
    }

    public void setGattCallbackListener(OnBleGattCallbackListener gattCallbackListener) {
        this.gattCallbackListener = gattCallbackListener;
    }

    /**
     * Stopping first keeps a repeated call from leaving an earlier scan running with the same
     * callback. scanning is cleared here and is the value onScanTimeout later passes to
     * onStopScan. The pending timeout is replaced, so each call restarts a full ten-second window
     * before onScanTimeout stops the scan.
     */
    public void startScan() {
        bluetoothAdapter.stopLeScan(scanCallback);
        scanning = false;
        bluetoothAdapter.startLeScan(scanCallback);
        handler.removeCallbacks(scanTimeoutRunnable);
        handler.postDelayed(scanTimeoutRunnable, 10 * 1000);
    }

    /**
     * Stops the scan only. The timeout stays posted, so onScanTimeout still runs later and calls
     * onStopScan.
     */
    public void stopScanning() {
        bluetoothAdapter.stopLeScan(scanCallback);
    }

    public void onScanTimeout() {
        handler.removeCallbacks(scanTimeoutRunnable);
        bluetoothAdapter.stopLeScan(scanCallback);
        if (deviceFoundListener != null) {
            deviceFoundListener.onStopScan(scanning);
        }
    }

    /**
     * autoConnect is false, so this is a direct connection attempt, and on API 23 and later the LE
     * transport is requested explicitly. The result arrives later through gattCallback, while high
     * connection priority is asked for at once on the returned gatt.
     */
    public void connect(Context context, BluetoothDevice device) {
        this.device = device;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, gattCallback);
        }

        if (gatt != null) {
            gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
        }
    }

    /**
     * The local notification flag is set first. Only if that succeeds is ENABLE_NOTIFICATION_VALUE
     * written to every descriptor of the characteristic.
     */
    public final void enableNotify() {
        if (notifyCharacteristic != null) {
            boolean isEnableNotify = gatt.setCharacteristicNotification(notifyCharacteristic, true);
            DebugLog.logInfoWithTag(TAG, "isEnableNotify: " + isEnableNotify);
            if (isEnableNotify) {
                List<BluetoothGattDescriptor> descriptors = notifyCharacteristic.getDescriptors();
                if (descriptors != null && descriptors.size() > 0) {
                    for (BluetoothGattDescriptor descriptor : descriptors) {
                        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                        gatt.writeDescriptor(descriptor);
                    }
                }
            }
        } else {
            DebugLog.logInfoWithTag(TAG, "notify 开启失败");
        }
    }

    public void sendHandshake() {
        writeData(buildCommand((byte) 0x09));
    }

    /**
     * Sets the value and then queues the write; both writeCharacteristic and gatt must already be
     * non-null.
     */
    public void writeData(byte[] bytes) {
        writeCharacteristic.setValue(bytes);
        gatt.writeCharacteristic(writeCharacteristic);
    }

    public void requestInfo(OnReceiveDataListener listener) {
        this.receiveDataListener = listener;

        writeData(buildCommand((byte) 0x07));
    }

    public void requestHistory(OnReceiveDataListener listener) {
        this.receiveDataListener = listener;

        writeData(buildCommand((byte) 0x08));
    }

    /**
     * Uses opcode 0x05, with the last payload byte 1 for on and 0 for off, the opposite encoding
     * of the 0x04 frame built by sendPowerState.
     */
    public void sendPowerStateWithListener(boolean powerOn, OnReceiveDataListener listener) {
        this.receiveDataListener = listener;

        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        byteBuffer.put((byte) 0x05);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte)  (powerOn ?  0x01 : 0x00));

        writeData(FrameUtil.packFrame(byteBuffer.array()));
    }

    public final void sendReset() {
        writeData(buildCommand((byte) 0x0b));
    }

    public final void sendStop() {
        writeData(buildCommand((byte) 0x0a));
    }

    /**
     * Bytes 1 to 3 are zero and FrameUtil.intToBytes fills the rest of the six-byte buffer. If it
     * returns more than two bytes, put throws BufferOverflowException.
     */
    public final void sendCalibration(int calibrationTemp) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        byteBuffer.put((byte) 0x06);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);

        byteBuffer.put(FrameUtil.intToBytes(calibrationTemp));

        writeData(FrameUtil.packFrame(byteBuffer.array()));
    }

    public final void sendPowerState(boolean powerOn) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        byteBuffer.put((byte) 0x04);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte)  (powerOn ?  0x00 : 0x01)); // 0x00 开机 0x01 关机

        writeData(FrameUtil.packFrame(byteBuffer.array()));
    }

    /**
     * Sends the current local time to the minute: opcode 0x03, then year modulo 1000, month, day,
     * hour and minute, one byte each. Seconds are not sent. parseTimestamp reads the same five
     * fields back and adds 2000 to the year.
     */
    public final void sendTimeSync() {
        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        byteBuffer.put((byte) 0x03);
        DateTime dateTime = DateUtils.now();
        int year = dateTime.getYear();
        int year2000 = (year % 1000);
        int month = dateTime.getMonth();
        int day = dateTime.getDay();
        int hour = dateTime.getHour();
        int minute = dateTime.getMinute();

        byteBuffer.put(FrameUtil.intToByte(year2000));
        byteBuffer.put(FrameUtil.intToByte(month));
        byteBuffer.put(FrameUtil.intToByte(day));
        byteBuffer.put(FrameUtil.intToByte(hour));
        byteBuffer.put(FrameUtil.intToByte(minute));

        writeData(FrameUtil.packFrame(byteBuffer.array()));
    }

    /**
     * Posts message what 2 with the failure text to handler, so it is dispatched on the main
     * looper by ManagerHandler.
     */
    public final void sendConnectFailed() {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = "连接失败！";
        handler.sendMessage(msg);
    }

    public int getTimestamp() {
        return timestamp;
    }

    public byte getLastCommand() {
        return lastCommand;
    }

    /**
     * Reads year offset, month, day, hour and minute from result[3] to result[7], so result needs
     * at least eight bytes. Calendar months start at 0, hence mon - 1, and the default time zone
     * applies. set keeps the current milliseconds, but dividing by 1000 drops them and leaves
     * whole epoch seconds.
     */
    public final void parseTimestamp(byte[] result) {
        int year = 2000 + FrameUtil.byteToInt(result[3]);
        int mon = FrameUtil.byteToInt(result[4]);
        int day = FrameUtil.byteToInt(result[5]);
        int hour = FrameUtil.byteToInt(result[6]);
        int min = FrameUtil.byteToInt(result[7]);

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, mon - 1, day, hour, min, 0);
        timestamp = (int) (calendar.getTimeInMillis() / 1000);
    }

    /**
     * The payload is the opcode followed by five zero bytes. sendHandshake, requestInfo,
     * requestHistory, sendReset and sendStop all go through here.
     */
    public byte[] buildCommand(byte command) {
        ByteBuffer byteBuffer = ByteBuffer.allocate(6);
        byteBuffer.put(command);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);
        byteBuffer.put((byte) 0x00);

        return FrameUtil.packFrame(byteBuffer.array());
    }

    /**
     * Returns the bytes between the first and the last, or null. The frame must start with -6, and
     * its last byte must match FrameUtil.checksum of the inner bytes. For a 10-byte frame, bytes 1
     * to 8 are copied and checked against byte 9. A null or empty frame gives null.
     */
    public byte[] unpackFrame(byte[] frame) {
        byte[] result = null;

        if (frame != null && frame.length > 0 && -6 == frame[0]) {
            result = new byte[frame.length - 2];
            System.arraycopy(frame, 1, result, 0, result.length);

            if (FrameUtil.checksum(result, result.length) != frame[frame.length - 1]) {
                result = null;
            }
        }

        return result;
    }

}
