/*
 * Shows a bound thermometer's last sync time and its auto-sync setting, and lets the user open
 * help, start a sync connection or unbind. The views are looked up lazily, so initView runs only
 * after super.onCreate has inflated the layout passed to the constructor. Unbinding goes through a
 * dialog that cannot be dismissed by back or outside touch. Its confirm action clears stored
 * device data, disconnects the peripheral, resets DeviceManager's bound flag and posts the change
 * over EventBus before closing the screen.
 */
package com.jalnolor.bluetoothui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jalnolor.bluetoothsdk.ScPeripheralManager
import com.jalnolor.bluetoothsdk.util.ToastUtils
import com.jalnolor.bluetoothui.R
import com.jalnolor.bluetoothui.view.TopBar
import com.jalnolor.bluetoothui.view.dialog.BleAlertDialog

import ble.thermometer.core.DeviceManager
import ble.thermometer.core.event.DeviceStateEvent
import ble.thermometer.core.event.SyncRequestEvent
import ble.thermometer.core.event.UnbindEvent
import ble.thermometer.core.storage.DeviceStorage
import ble.thermometer.core.util.DateFormatter
import ble.thermometer.core.util.PageTracker

import org.greenrobot.eventbus.EventBus

class DeviceDetailActivity : AppCompatActivity(R.layout.activity_device_detail) {

    /**
     * Each view is resolved on first access, so reading one before the layout is inflated would
     * throw.
     */
    private val tvLastSyncDate: TextView by lazy { requireViewById<TextView>(R.id.tv_last_sync_date) }
    private val topBar: TopBar by lazy { requireViewById<TopBar>(R.id.topBar) }
    private val cbAutoSync: CheckBox by lazy { requireViewById<CheckBox>(R.id.cb_auto_sync) }

    private fun doUnBindDevice() {
        DeviceStorage.clear(this)
        // UnbindEvent is posted before the disconnect, and the closing DeviceStateEvent carries an
        // empty name with false to report that no device is connected.
        EventBus.getDefault().post(UnbindEvent())
        //取消绑定后，断开设备连接并清除绑定状态
        ScPeripheralManager.getInstance().disconnectPeripheral()
        DeviceManager.getInstance().isBound = false
        EventBus.getDefault().post(DeviceStateEvent("", false))
    }

    private fun initView() {
        PageTracker.track(this)
        val lastSyncDateMillis = DeviceStorage.lastSyncTime(this)
        // A stored time of zero or less means no sync has happened, so the placeholder text is
        // shown; otherwise the value is divided by 1000 before formatting, so 1,500,000 becomes
        // 1,500.
        val lastSyncDate = if (lastSyncDateMillis <= 0) "无"
        else DateFormatter.format(lastSyncDateMillis / 1000)
        tvLastSyncDate.text = getString(R.string.device_last_sync_date, lastSyncDate)
        cbAutoSync.isChecked = DeviceStorage.isAutoSync(this)
        // The listener is registered after the first isChecked assignment, so restoring the stored
        // value does not write it back; only user toggles reach setAutoSync.
        cbAutoSync.setOnCheckedChangeListener { _, isChecked: Boolean ->
            DeviceStorage.setAutoSync(this,isChecked)
        }
        topBar.setOnTopBarClickListener(object : TopBar.OnTopBarClickListener {
            override fun leftClick() {
                finish()
            }

            override fun rightClick() {
                showUnBindDialog()
            }
        })
    }

    private fun showUnBindDialog() {
        BleAlertDialog(this).apply {
            buildView()
            setTitleText("温馨提示")
            setContent("确认解绑设备？", Gravity.CENTER)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setNegativeButton("确认解绑") {
                doUnBindDevice()
                finish()
                ToastUtils.show(this@DeviceDetailActivity, getString(R.string.unbind_device))
            }
            setPositiveButton("再想想") {}
            showDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    fun onHelpBtnClick(view: View) {
        ThermometerHelpActivity.launch(this)
    }

    fun onSyncBtnClick(view: View) {
        // A SyncRequestEvent is posted only when no device is bound; the connect screen opens in
        // both cases.
        if (!DeviceManager.getInstance().isBound) {
            EventBus.getDefault().post(SyncRequestEvent())
        }
        startActivity(Intent(this, DeviceConnectActivity::class.java))
    }
}
