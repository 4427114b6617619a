/*
 * Turns a thermometer's quick-measure mode on or off over Bluetooth and saves the confirmed state
 * with SPUtil. A tap on the switch takes one of three paths. If Bluetooth is off, the switch is
 * put back and the system is asked to enable Bluetooth. If no device is connected, the switch is
 * put back and a retry dialog is shown; both paths lead to a scan, and a found device is passed to
 * connect. If a device is connected, the power-state command is sent, and the preference is saved
 * only after a matching reply. Every callback from BluetoothServiceManager is ignored while
 * isActive is false, between onPause and onResume.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import butterknife.BindView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.views.DefineProgressDialog;

import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.DialogUtils;
import app.util.ToastUtils;

public class QuickMeasureTemperatureActivity extends SimpleBaseActivity implements BluetoothServiceManager.OnBleGattCallbackListener,
        BluetoothServiceManager.OnBleDeviceFoundListener {
    @BindView(R.id.btn_title_right)
    public Button mBtnRight;
    @BindView(R.id.cb_quick_measure_temperature)
    public Switch mCbQuickMeasureTemperature;

    /**
     * Set true in onResume and false in onPause. Every listener callback checks it, so a paused
     * screen shows no dialogs or toasts.
     */
    public boolean isActive;
    public DefineProgressDialog pDialog;
    public BluetoothServiceManager bluetoothServiceManager;
    public DefineProgressDialog normalDialog;
    /**
     * Holds the switch state read right after the user's tap. restoreStatus flips it, so after a
     * revert it holds the state from before the tap.
     */
    public Boolean currentCheckStatus;
    /**
     * True from sending the power-state command until an accepted reply clears it.
     * onConnectionFail clears it too, after it rolls the switch back.
     */
    public Boolean isModifying = false;

    public static void launch(Context context) {
        Intent intent = new Intent(context, QuickMeasureTemperatureActivity.class);
        // A context that is not an Activity can only start an activity when FLAG_ACTIVITY_NEW_TASK
        // is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.a_quick_measure_temperature;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("快速测温");
        mBtnRight.setText("保存");
        bluetoothServiceManager = BluetoothServiceManager.getInstance(BluetoothAdapter.getDefaultAdapter());
        // The switch starts from the saved preference, not from the device, so it shows the last
        // confirmed state.
        boolean isQuickMeasureTemperatureOpen = SPUtil.getInstance().isQuickMeasureEnabled();
        mCbQuickMeasureTemperature.setChecked(isQuickMeasureTemperatureOpen);
        // A click listener is used, not a checked-change listener, so the setChecked calls in
        // restoreStatus and in the reply handler never run onClick again.
        mCbQuickMeasureTemperature.setOnClickListener(this);
        bluetoothServiceManager.setGattCallbackListener(this);
        bluetoothServiceManager.setDeviceFoundListener(this);
        pDialog = DialogUtils.createLoadingDialog(this, "正在切换快速测温模式");
        normalDialog = DialogUtils.createLoadingDialog(this, "正在连接...");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17: request code for enabling bluetooth
        if (17 == requestCode && RESULT_OK == resultCode) {
            // The switch was already put back before the enable request, so once the scan
            // connects, the user has to tap again to send the command.
            normalDialog.show();
            bluetoothServiceManager.startScan();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cb_quick_measure_temperature) {
            // A Switch toggles itself before onClick runs, so this reads the new value. Example:
            // the switch is off, the user taps, and this reads true.
            currentCheckStatus = mCbQuickMeasureTemperature.isChecked();
            if (!bluetoothServiceManager.isBluetoothEnabled()) {
                restoreStatus();
                Intent enableBt = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBt, 17);
            } else {
                if (!bluetoothServiceManager.isConnected()) {
                    restoreStatus();
                    retry();
                } else {
                    // The switch keeps its new position while the dialog is shown. The saved
                    // preference changes only in the reply handler.
                    pDialog.show();
                    updateMeasureTemperatureMode();
                }
            }
        }
    }

    private void restoreStatus() {
        // Example: a tap moved the switch from off to on, so currentCheckStatus is true. It
        // becomes false and the switch shows off again.
        currentCheckStatus = !currentCheckStatus;
        mCbQuickMeasureTemperature.setChecked(currentCheckStatus);
    }

    /**
     * The left button opens the help center page. The right button shows the connecting dialog and
     * scans again; the outcome arrives through onStopScan, onDeviceFound and the connection
     * callbacks.
     */
    private void retry() {
        CommonDialogStyle2Fragment fragment = new CommonDialogStyle2Fragment();
        fragment.setTitle("智能硬件连接失败")
                .setMessage("请保持智能硬件电量充足，并在手机周边，再重新尝试")
                .setLeftButtonText("帮助中心")
                .setRightButtonText("重试")
                .setLeftButtonTextColor(Color.parseColor("#000000"))
                .setShowExitBtn(true)
                .setShowPicRes(R.drawable.common_img_forbox_negative)
                .setOnDialogButtonClickListener((fg, isLeftButton) -> {
                    if (isLeftButton) {
                        CommonActivity.openUrl(this, ApiUrls.HELP_CENTER_URL);
                    } else {
                        normalDialog.show();
                        bluetoothServiceManager.startScan();
                    }
                });
        DialogUtils.showDialogFragment(getSupportFragmentManager(), fragment, QuickMeasureTemperatureActivity.class.getSimpleName());
    }

    private void updateMeasureTemperatureMode() {
        isModifying = true;
        bluetoothServiceManager.sendPowerStateWithListener(currentCheckStatus, bytes -> {
            // The reply is accepted only while the screen is active, the bytes are non-null, the
            // first byte is 0x04 and the manager's last command is 5. Any other reply leaves the
            // dialog showing and isModifying true.
            if (isActive && bytes != null && bytes[0] == 0x04 && bluetoothServiceManager.getLastCommand() == 5) {
                pDialog.dismiss();
                mCbQuickMeasureTemperature.setChecked(currentCheckStatus);
                SPUtil.getInstance().setQuickMeasureEnabled(currentCheckStatus);
                isModifying = false;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    public void onDestroy() {
        // Only this screen's own registration is cleared: the detail screen below re-attaches
        // itself in onResume, which runs before this onDestroy.
        if (bluetoothServiceManager.gattCallbackListener == this) bluetoothServiceManager.setGattCallbackListener(null);
        if (bluetoothServiceManager.deviceFoundListener == this) bluetoothServiceManager.setDeviceFoundListener(null);
        super.onDestroy();
    }

    @Override
    public void onStopScan(boolean isFound) {
        // A scan that ends without a device closes the connecting dialog and offers the retry
        // dialog again. This repeats until the user leaves the dialog.
        if (isActive && !isFound) {
            normalDialog.dismiss();
            retry();
        }
    }

    @Override
    public void onConnectionSuccess() {
        if (isActive) {
            // A successful connection only closes the dialog and shows a toast. No command is sent
            // until the switch is tapped again.
            normalDialog.dismiss();
            ToastUtils.showShort("连接成功");
        }
    }

    @Override
    public void onConnectionFail(String msg) {
        if (isActive) {
            ToastUtils.showShort(msg);
            normalDialog.dismiss();
            // A mode change was in progress, so the switch goes back to its earlier state.
            // isModifying is true here, so negating it sets it to false. Example: the user turned
            // the switch on, and restoreStatus shows it off again.
            if (isModifying) {
                pDialog.dismiss();
                restoreStatus();
                isModifying = !isModifying;
            }
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice device) {
        if (isActive) {
            // Connects to each device the manager reports while the screen is active. Results come
            // back through onConnectionSuccess or onConnectionFail.
            bluetoothServiceManager.connect(this, device);
        }
    }
}
