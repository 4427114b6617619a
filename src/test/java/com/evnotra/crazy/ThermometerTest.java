package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BaseHardware;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.temperature.hardware.BluetoothServiceManager;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;
import com.evnotra.lib.utilandview.ContextProvider;

import app.core.main.ui.temperature.hardware.FrameUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

/** J7: a reading synced from the Bluetooth thermometer becomes that day's temperature record. */
@RunWith(RobolectricTestRunner.class)
public class ThermometerTest {

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    @Test
    public void syncedReadingIsSavedAsTemperature() {
        Robolectric.setupContentProvider(ContextProvider.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothServiceManager.instance = null;
        // The thermometer comes in range and connects with its write and notify characteristics.
        BluetoothServiceManager manager = BluetoothServiceManager.getInstance(adapter);
        manager.connect(app, adapter.getRemoteDevice("00:11:22:33:44:55"));
        BluetoothGatt gatt = manager.gatt;
        BluetoothGattService service = new BluetoothGattService(BluetoothServiceManager.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothServiceManager.WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(BluetoothServiceManager.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection("00:11:22:33:44:55");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BaseHardware hardware = new BaseHardware();
        hardware.id = 7;
        Intent intent = new Intent(app, ThermometerDetailActivity.class).putExtra("extra_data", hardware)
                .putExtra(ThermometerDetailActivity.KEY_BIND_STATUS, true);
        ThermometerDetailActivity screen = Robolectric.buildActivity(ThermometerDetailActivity.class, intent).setup().get();

        screen.findViewById(R.id.btn_sync).performClick();
        // The device answers with one record, 36.62 °C today at 07:30 (Celsius, measured), then the end packet.
        Calendar today = Calendar.getInstance();
        notify.setValue(FrameUtil.packFrame(new byte[]{6, (byte) (3662 >> 8), (byte) 3662, (byte) (today.get(Calendar.YEAR) % 100),
                (byte) (today.get(Calendar.MONTH) + 1), (byte) today.get(Calendar.DAY_OF_MONTH), 7, 30, 0}));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        notify.setValue(FrameUtil.packFrame(new byte[]{7, 0, 0, 0, 0, 0}));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(36.62, DbNormalUtils.getInstance(app).getTemperatureValue(today.getTimeInMillis() / 1000), 0.001);
    }
}
