/*
 * Walks the user from Bluetooth being off to a connected thermometer. If Bluetooth is on at
 * creation, the screen shows a search state, inflates the wave animation and starts discovery
 * through the shared BluetoothService, with mSearchReceiver handling the broadcasts. The receiver
 * connects to the first found device whose name equals a fixed string. If discovery ends with no
 * such match, it shows a failure dialog offering help or a retry. If Bluetooth is off, the open
 * button requests location permissions on Android M and later, then the system enable dialog. When
 * that succeeds, the screen relaunches itself so initUI runs again with Bluetooth on. A successful
 * connection, reported through the listener callbacks, opens the thermometer list, where picking
 * the device opens ThermometerDetailActivity.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.views.SearchWaveView;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OpenBluetoothActivity extends SimpleBaseActivity implements BluetoothService.OnConnectBluetoothListener {
    /**
     * Request code for the system enable dialog, checked in onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 17;
    /**
     * Request code for the location permission request, checked in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSION_GRANTED = 34;
    @BindView(R.id.tv_open_bluetooth_title) TextView mTvTitle;
    @BindView(R.id.tv_open_bluetooth_tip) TextView mTvTip;
    @BindView(R.id.tv_open_bluetooth_open) TextView mTvOpenBluetooth;
    @BindView(R.id.vs_open_bluetooth_search_device) ViewStub mVsSearchDevice;
    @BindView(R.id.iv_open_bluetooth_unopened) ImageView mIvUnopened;
    private BluetoothAdapter bluetoothAdapter;//利用这个来判断是否有蓝牙和打开蓝牙
    private SearchWaveView mSearchWaveView;//搜索动画
    /**
     * Set on the first search and never cleared, so onDestroy unregisters only if a search was
     * ever started.
     */
    private boolean isBroadcastRegistered = false;//是否注册广播
    private BluetoothGatt bluetoothGatt;
    /**
     * Bonded devices seen during discovery, kept unique by address.
     */
    private List<BluetoothDevice> connectedBluetoothList = new ArrayList<>();
    /**
     * Every found device that was not an already listed bonded one; no address check is made here.
     */
    private List<BluetoothDevice> newBluetoothList = new ArrayList<>();
    /**
     * Only ever set to true. Once a name match occurs, the failure dialog at the end of discovery
     * is suppressed.
     */
    private boolean isFoundDevice;
    private BroadcastReceiver mSearchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts with no intent or an empty action.
            if (intent == null) return;
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) return;
            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    DebugLog.info("开始搜索蓝牙设备");
                    break;
                case BluetoothDevice.ACTION_FOUND:
                    //找到了蓝牙设备
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // A bonded device already listed by address makes onReceive return at once. It
                    // is then neither added to newBluetoothList nor checked by name.
                    if (device.getBondState() == BluetoothDevice.BOND_BONDED) {//获取连接上的蓝牙设备
                        for (BluetoothDevice connectedDevice : connectedBluetoothList) {
                            if (connectedDevice.getAddress().equals(device.getAddress()))
                                return;
                        }
                        connectedBluetoothList.add(device);
                    }
                    newBluetoothList.add(device);
                    // Calling equals on the literal makes a device with a null name count as no
                    // match rather than throwing.
                    if ("Honor 9".equals(device.getName())) {
                        isFoundDevice = true;
                        ToastUtils.showShort("开始连接");
                        mBluetoothService.connect(device);
                    }
                    DebugLog.info("name: " + device.getName() + ",address: " + device.getAddress());
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    DebugLog.info("搜索蓝牙设备结束");
                    // The dialog appears only when no name match happened. The right button
                    // restarts the animation and discovery; the left one opens the help page in a
                    // web view.
                    if (!isFoundDevice) {
                        mSearchWaveView.stopCircleAnimation();
                        CommonDialogStyle2Fragment addDeviceFailureFragment = new CommonDialogStyle2Fragment();
                        addDeviceFailureFragment.setTitle("智能硬件连接失败").setMessage("请保持智能硬件电量充足，并在手机周边，再重新尝试").setLeftButtonText
                                ("帮助中心").setRightButtonText
                                ("重试").setLeftButtonTextColor(Color.parseColor
                                ("#000000")).setShowExitBtn(true).setShowPicRes(R.drawable
                                .common_img_forbox_negative).setOnDialogButtonClickListener((dialog, isLeftBtn) -> {
                            if (isLeftBtn) {
                                CommonActivity.openUrl(OpenBluetoothActivity.this,
                                        "https://help.example/feedback/bbthelp/");
                            } else {
                                mSearchWaveView.startCircleAnimation();
                                searchBluetoothDevice();
                            }
                        });
                        DialogUtils.addFragment(getSupportFragmentManager(), addDeviceFailureFragment,
                                ThermometerDetailActivity.class.getSimpleName());
                    }
                    break;
            }
        }
    };
    /**
     * Obtained in initUI; the receiver uses it to connect, so initUI must run before any discovery
     * broadcast.
     */
    private BluetoothService mBluetoothService;

    public static void launch(Context context) {
        Intent intent = new Intent(context, OpenBluetoothActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        // Null on devices without Bluetooth. The open button checks this before asking for
        // permissions.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBluetoothService = BluetoothService.getInstance(bluetoothAdapter);
        if (mBluetoothService.isBluetoothEnabled()) {
            // 蓝牙已打开
            mTvTitle.setText("正在搜索");
            mTvTip.setText("请将智能设备靠近手机");
            mTvOpenBluetooth.setVisibility(View.GONE);
            // 搜索蓝牙
            mSearchWaveView = ((SearchWaveView) mVsSearchDevice.inflate()
                    .findViewById(R.id.swv_open_bluetooth_search_device));
            // Taps on the animation go to onClick, which can restart the search.
            mSearchWaveView.setOnClickListener(this);
            mIvUnopened.setVisibility(View.GONE);
            searchBluetoothDevice();
        } else {//蓝牙没打开
            mTvTitle.setText("蓝牙未开启");
            mTvTip.setText("请在弹出的对话框中点击“允许”");
            mTvOpenBluetooth.setVisibility(View.VISIBLE);
            mIvUnopened.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.a_open_bluetooth;
    }


    private void searchBluetoothDevice() {
        // Each search starts discovery, registers the receiver and sets this activity as the
        // connect listener.
        mBluetoothService.startDiscovery();
        mBluetoothService.registerDiscoveryReceiver(this, mSearchReceiver);
        mBluetoothService.setOnConnectBluetoothListener(this);
        isBroadcastRegistered = true;
    }

    @OnClick({R.id.tv_open_bluetooth_open, R.id.tv_open_bluetooth_cancel})
    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_bluetooth_open:
                if (bluetoothAdapter == null) {
                    ToastUtils.showShort("当前手机不支持蓝牙!");
                    return;
                }
                requestBluetoothPermission();
                break;
            case R.id.tv_open_bluetooth_cancel:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.swv_open_bluetooth_search_device:
                // Taps are ignored while the animation plays, so a running search is not
                // restarted.
                if (!mSearchWaveView.isPlayingAnimation()) {
                    mSearchWaveView.startCircleAnimation();
                    searchBluetoothDevice();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After Bluetooth is enabled, a fresh instance takes the enabled branch of initUI and
        // inflates the search stub.
        if (Activity.RESULT_OK == resultCode && REQUEST_ENABLE_BT == requestCode) {
            OpenBluetoothActivity.launch(this);
            finish();
        }
    }

    private boolean connectDevice(BluetoothDevice device) {
        // Returns false when there is no adapter, no device, or no remote device for the address.
        if (bluetoothAdapter == null || device == null) return false;
        String address = device.getAddress();
        for (BluetoothDevice connectedDevice : connectedBluetoothList) {
            if (connectedDevice.getAddress().equals(address)) {
                break;
            }
        }
        BluetoothDevice mBluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
        if (mBluetoothDevice == null) return false;
        // autoConnect is false, so a direct connection is attempted. The method returns true once
        // the attempt starts, not when it succeeds; the callback only logs state changes.
        bluetoothGatt = mBluetoothDevice.connectGatt(this, false, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    DebugLog.info("蓝牙连接上了");
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    DebugLog.info("蓝牙断开连接了");
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                super.onServicesDiscovered(gatt, status);
            }
        });
        return true;
    }


    private void requestBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when both
            // permissions are granted. For example, -1 + 0 = -1 triggers the request.
            int hasBluetoothPermission = checkSelfPermission(Manifest.permission
                    .ACCESS_FINE_LOCATION) + checkSelfPermission(Manifest.permission
                    .ACCESS_COARSE_LOCATION);
            if (hasBluetoothPermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest
                        .permission.ACCESS_COARSE_LOCATION};
                requestPermissions(permissions, REQUEST_PERMISSION_GRANTED);
            } else {
                startActivityForResult(new Intent(BluetoothAdapter
                        .ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            }
        } else {
            // Below Android M there are no runtime permissions, so the enable dialog is shown
            // directly.
            startActivityForResult(new Intent(BluetoothAdapter
                    .ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSION_GRANTED) {
            // The enable dialog is shown only if no result is PERMISSION_DENIED.
            if (hasAllPermissionGranted(grantResults)) {
                startActivityForResult(new Intent(BluetoothAdapter
                        .ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            } else {
                ToastUtils.showShort("抱歉，您未允许允许蓝牙权限，不能正常开启蓝牙！");
            }
        }
    }

    private boolean hasAllPermissionGranted(int[] grantResults) {
        // An empty results array counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws for a receiver that was never registered, hence the flag.
        if (isBroadcastRegistered) {
            bluetoothAdapter.cancelDiscovery();
            unregisterReceiver(mSearchReceiver);
        }
    }

    @Override
    public void onReceiveData(byte[] data) {

    }

    @Override
    public void onBluetoothConnectSuccess() {
        ToastUtils.showShort("蓝牙连接成功");
        // On success the thermometer list opens and this screen closes. On failure, below, only a
        // toast is shown and the screen stays.
        NewThermometerBindListActivity.launch(this);
        finish();
    }

    @Override
    public void onBluetoothConnectFail() {
        ToastUtils.showShort("蓝牙连接失败");
    }
}
