package com.jalnolor.bluetoothui.activity;

import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalnolor.bluetoothsdk.BleCommand;
import com.jalnolor.bluetoothsdk.ScPeripheralManager;
import com.jalnolor.bluetoothsdk.listener.ReceiveDataListenerAdapter;
import com.jalnolor.bluetoothsdk.model.ScPeripheral;
import com.jalnolor.bluetoothsdk.model.ScPeripheralData;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import ble.thermometer.core.DeviceManager;
import ble.thermometer.core.event.DeviceStateEvent;
import ble.thermometer.core.storage.DeviceStorage;

/**
 * Connect screen of the device detail page: scans for a thermometer, connects to the first one
 * found, marks it bound and pulls its stored readings; the time of that sync is saved.
 */
public class DeviceConnectActivity extends AppCompatActivity {

    private TextView tvState;
    private boolean connecting;

    private final ReceiveDataListenerAdapter dataListener = new ReceiveDataListenerAdapter() {
        @Override
        public void onConnectionStateChange(String address, int newState) {
            boolean connected = newState == BluetoothProfile.STATE_CONNECTED;
            if (connected) {
                DeviceManager.getInstance().setBound(true);
                tvState.setText("已连接，正在同步数据...");
                ScPeripheralManager.getInstance().sendPeripheralCommand(address, BleCommand.GET_DEVICE_HISTORY_DATA);
            } else {
                connecting = false;
                tvState.setText("设备已断开");
            }
            EventBus.getDefault().post(new DeviceStateEvent(address, connected));
        }

        @Override
        public void onReceiveData(String address, List<ScPeripheralData> list) {
            DeviceStorage.setLastSyncTime(DeviceConnectActivity.this, System.currentTimeMillis());
            tvState.setText("同步完成，共 " + (list == null ? 0 : list.size()) + " 条数据");
        }

        @Override
        public void onReceiveError(String address, int state, String description) {
            connecting = false;
            tvState.setText(description);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvState = new TextView(this);
        tvState.setGravity(Gravity.CENTER);
        tvState.setText("正在搜索体温计...");
        setContentView(tvState);
        final ScPeripheralManager manager = ScPeripheralManager.getInstance();
        manager.addReceiveDataListener(dataListener);
        manager.startScan(peripherals -> {
            if (connecting || peripherals == null || peripherals.isEmpty()) {
                return;
            }
            connecting = true;
            manager.stopScan();
            ScPeripheral peripheral = peripherals.get(0);
            tvState.setText("正在连接 " + peripheral.getName());
            manager.connectPeripheral(peripheral.getAddress());
        });
    }

    @Override
    protected void onDestroy() {
        ScPeripheralManager manager = ScPeripheralManager.getInstance();
        manager.stopScan();
        manager.removeReceiveDataListener(dataListener);
        super.onDestroy();
    }
}
