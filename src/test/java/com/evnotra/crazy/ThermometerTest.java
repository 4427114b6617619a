package com.evnotra.crazy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.evnotra.crazy.MainLooper.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.BaseHardware;
import com.evnotra.crazy.https.ApiClient;
import com.evnotra.crazy.https.UrlConfig;
import com.evnotra.crazy.service.HardwareDataDownloadService;
import com.evnotra.crazy.stubserver.StubServer;
import com.evnotra.crazy.ui.temperature.TemperatureChartActivity;
import com.evnotra.crazy.ui.temperature.hardware.BluetoothServiceManager;
import com.evnotra.crazy.ui.temperature.hardware.HardwareBindActivity;
import com.evnotra.crazy.ui.temperature.hardware.OpenBluetoothActivity;
import com.evnotra.crazy.ui.temperature.hardware.SyncThermometerDataActivity;
import com.evnotra.crazy.ui.temperature.hardware.SyncThermometerResultActivity;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerBindListActivity;
import com.evnotra.crazy.ui.temperature.hardware.ThermometerDetailActivity;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.ContextProvider;
import com.jalnolor.bluetoothsdk.ScPeripheralManager;
import com.jalnolor.bluetoothsdk.StandInThermometer;
import com.jalnolor.bluetoothsdk.http.client.ExtBasicRetrofitClient;

import app.core.main.ui.temperature.hardware.FrameUtil;
import com.google.gson.JsonObject;
import shared.core.app.module.device.thermometer.ThermometerDataSaver;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** Readings synced from the Bluetooth thermometer become the days' temperature records. */
@RunWith(RobolectricTestRunner.class)
public class ThermometerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic notify;

    @BeforeClass
    public static void startServer() {
        System.setProperty(UrlConfig.SERVER_SETTING, StubServer.start());
    }

    @Before
    public void signInAndForgetEarlierSyncs() throws Exception {
        ApiClient.getInstance(app).registerUserByIMEI(2); // a thermometer's records are uploaded to the user's account
        SPUtil.getInstance().configPrefs.edit().remove(ThermometerDataSaver.KEY).commit();
    }

    /** The thermometer comes in range and connects with its write and notify characteristics; its screen opens. */
    private ActivityController<ThermometerDetailActivity> connectAndOpen() {
        Robolectric.setupContentProvider(ContextProvider.class);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothServiceManager.instance = null;
        BluetoothServiceManager manager = BluetoothServiceManager.getInstance(adapter);
        manager.connect(app, adapter.getRemoteDevice("00:11:22:33:44:55"));
        gatt = manager.gatt;
        BluetoothGattService service = new BluetoothGattService(BluetoothServiceManager.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BluetoothServiceManager.WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(BluetoothServiceManager.NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        service.addCharacteristic(notify);
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection("00:11:22:33:44:55");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        BaseHardware hardware = new BaseHardware();
        hardware.id = 7;
        Intent intent = new Intent(app, ThermometerDetailActivity.class).putExtra("extra_data", hardware)
                .putExtra(ThermometerDetailActivity.KEY_BIND_STATUS, true);
        return Robolectric.buildActivity(ThermometerDetailActivity.class, intent).setup();
    }

    private void deviceSends(byte... payload) {
        notify.setValue(FrameUtil.packFrame(payload));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
    }

    /** Sync pressed: the device answers with one record (hundredths, time, flags: bit 0 Fahrenheit), then the end packet. */
    private void sync(ThermometerDetailActivity screen, int hundredths, Calendar at, int flags) {
        screen.findViewById(R.id.btn_sync).performClick();
        deviceSends((byte) 6, (byte) (hundredths >> 8), (byte) hundredths, (byte) (at.get(Calendar.YEAR) % 100),
                (byte) (at.get(Calendar.MONTH) + 1), (byte) at.get(Calendar.DAY_OF_MONTH),
                (byte) at.get(Calendar.HOUR_OF_DAY), (byte) at.get(Calendar.MINUTE), (byte) flags);
        deviceSends((byte) 7, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static Calendar daysAgoAt(int days, int hour, int minute) {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.DAY_OF_MONTH, -days);
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, minute);
        return at;
    }

    private double storedOn(Calendar day) {
        return DbNormalUtils.getInstance(app).getTemperatureValue(day.getTimeInMillis() / 1000);
    }

    /** The server's config offers the thermometer from version 8.0; the splash fetches it, and the chart's button opens the bind list. */
    @Test
    public void chartThermometerButtonOpensTheBindList() {
        Robolectric.setupContentProvider(ContextProvider.class);
        JsonObject hardware = new JsonObject();
        hardware.addProperty("show", 1);
        hardware.addProperty("version", "8.0");
        StubServer.config().add("hardware_bbt", hardware);
        try {
            StartTest.splash(); // the splash moved on with the config saved

            SPUtil.getInstance().setDefaultHardware(null); // no thermometer bound yet (another test binds one)
            TemperatureChartActivity.launch(app);
            TemperatureChartActivity chart = Robolectric.buildActivity(TemperatureChartActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            View button = chart.findViewById(R.id.btn_hard);
            assertEquals(View.VISIBLE, button.getVisibility());
            button.performClick();
            assertEquals(ThermometerBindListActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            StubServer.config().remove("hardware_bbt");
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void syncedReadingIsSavedAsTemperature() {
        Calendar today = daysAgoAt(0, 7, 30);
        ThermometerDetailActivity screen = connectAndOpen().get();
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
        sync(screen, 3662, today, 0); // 36.62 °C, measured

        assertEquals(36.62, storedOn(today), 0.001);
    }

    /** With Bluetooth on, the screen that looks for a new thermometer shows its search wave and searches. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void openBluetoothScreenSearchesWhenBluetoothIsOn() {
        Robolectric.setupContentProvider(ContextProvider.class);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        OpenBluetoothActivity.launch(app);
        OpenBluetoothActivity screen = Robolectric.buildActivity(OpenBluetoothActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();

        assertEquals("正在搜索", ((TextView) screen.findViewById(R.id.tv_open_bluetooth_title)).getText().toString());
        assertTrue(screen.findViewById(R.id.swv_open_bluetooth_search_device).isShown());
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
    }

    @Test
    public void fahrenheitReadingIsStoredInCelsius() {
        Calendar at = daysAgoAt(2, 6, 15);
        sync(connectAndOpen().get(), 9860, at, 1); // 98.60 °F

        assertEquals(37.0, storedOn(at), 0.001);
    }

    @Test
    public void readingSyncedBeforeIsNotStoredAgain() {
        Calendar at = daysAgoAt(3, 6, 45);
        ActivityController<ThermometerDetailActivity> screen = connectAndOpen();
        sync(screen.get(), 3650, at, 0);
        DbNormalUtils.getInstance(app).updateTemperatureValue(at.getTimeInMillis() / 1000, 36.80); // the user corrects the day

        screen.pause().resume(); // back on the screen, the next sync sends the same record again
        sync(screen.get(), 3650, at, 0);

        assertEquals(36.80, storedOn(at), 0.001);
    }

    /** A POST to the stand-in server as its own side makes one (content put in); fails unless it is taken. */
    static HttpURLConnection serverPost(String url, String contentType, String body) throws Exception {
        return serverSend("POST", url, contentType, body);
    }

    /** A request (POST, or PUT where the app's own call is the POST) to the stand-in server as its own side makes one; fails unless it is taken. */
    static HttpURLConnection serverSend(String method, String url, String contentType, String body) throws Exception {
        return serverSend(method, url, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    /** The same with a body of bytes (e.g. a picture). */
    static HttpURLConnection serverSend(String method, String url, String contentType, byte[] body) throws Exception {
        HttpURLConnection sent = (HttpURLConnection) new URL(url).openConnection();
        sent.setRequestMethod(method);
        sent.setDoOutput(true);
        sent.setRequestProperty("Content-Type", contentType);
        sent.getOutputStream().write(body);
        assertEquals(200, sent.getResponseCode());
        return sent;
    }

    /** A thermometer of the vendor's cloud is bound on the vendor's page from the list, and syncing stores its readings. */
    @Test
    public void vendorThermometerBoundFromTheListSyncsItsReadings() throws Exception {
        Robolectric.setupContentProvider(ContextProvider.class);
        SPUtil.getInstance().setUid(ApiClient.getInstance(app).getUser().uid); // as the sign-in keeps the account's uid
        String server = StubServer.start();
        serverPost(server + "restful/hardware/hardware.json", "application/json",
                "{\"hname\":\"云端体温计\",\"description\":\"测完自动上传\"}");
        Calendar at = daysAgoAt(4, 6, 40), before = daysAgoAt(5, 6, 50);
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        new StandInThermometer("66:55:44:33:22:11", "BBT").addReading(minute.format(at.getTime()), 36.48)
                .addReading(minute.format(before.getTime()), 36.55)
                .uploadTo(server + "mch/thermometer/upload.json", "13800001111"); // the device syncs to its vendor
        DbNormalUtils.getInstance(app).updateTemperatureValue(at.getTimeInMillis() / 1000, 36.20); // the user's own entries those days
        DbNormalUtils.getInstance(app).updateTemperatureValue(before.getTimeInMillis() / 1000, 36.30);

        ThermometerBindListActivity.launch(app); // as the temperature chart's hardware button does while none is bound
        ActivityController<ThermometerBindListActivity> list = Robolectric.buildActivity(ThermometerBindListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        assertTrue(waitFor(() -> bindButtonOf(list.get(), "云端体温计") != null));
        bindButtonOf(list.get(), "云端体温计").performClick();

        Intent bindIntent = shadowOf(list.get()).getNextStartedActivityForResult().intent;
        HardwareBindActivity bind = Robolectric.buildActivity(HardwareBindActivity.class, bindIntent).setup().get();
        WebView page = bind.findViewById(R.id.webview);
        String bindUrl = shadowOf(page).getLastLoadedUrl();
        // the user signs in on the vendor's page; the page sets its cookies and finishes loading
        HttpURLConnection signIn = serverPost(bindUrl, "application/x-www-form-urlencoded", "account=13800001111");
        for (int i = 1; signIn.getHeaderFieldKey(i) != null; i++) {
            if ("Set-Cookie".equalsIgnoreCase(signIn.getHeaderFieldKey(i))) {
                CookieManager.getInstance().setCookie(bindUrl, signIn.getHeaderField(i));
            }
        }
        shadowOf(page).getWebViewClient().onPageFinished(page, bindUrl);
        assertTrue("the bind screen closes once bound", waitFor(bind::isFinishing));

        shadowOf(list.get()).receiveResult(bindIntent, Activity.RESULT_OK, null);
        assertTrue(waitFor(() -> "已绑定".contentEquals(bindButtonOf(list.get(), "云端体温计").getText())));
        bindButtonOf(list.get(), "云端体温计").performClick();
        SyncThermometerDataActivity sync = Robolectric.buildActivity(SyncThermometerDataActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup().get();
        sync.findViewById(R.id.btn_sync).performClick();
        Intent download = shadowOf(app).getNextStartedService();
        Robolectric.buildService(HardwareDataDownloadService.class, download).create().get().onHandleIntent(download);
        shadowOf(Looper.getMainLooper()).idle();

        // each day's two readings clash: the list offers both, the device's ticked, one choice a day
        SyncThermometerResultActivity conflicts = Robolectric.buildActivity(SyncThermometerResultActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ListView days = conflicts.findViewById(R.id.lv_datas);
        assertEquals(2, days.getChildCount());
        View rowBefore = days.getChildAt(0), row = days.getChildAt(1); // the earlier day first
        RadioButton local = row.findViewById(R.id.rb_local), hardware = row.findViewById(R.id.rb_hardware);
        assertTrue(hardware.isChecked() && !local.isChecked());
        local.performClick();
        assertFalse("one choice a day", hardware.isChecked());
        hardware.performClick(); // the device's reading that day
        rowBefore.findViewById(R.id.rb_local).performClick(); // the user's own reading the day before
        // the list reuses a row scrolled away for another day: it shows that day's own tick
        days.getAdapter().getView(0, row, days);
        assertTrue(local.isChecked() && !hardware.isChecked());
        conflicts.findViewById(R.id.btn_save).performClick();
        assertEquals(36.48, storedOn(at), 0.001);
        assertEquals(36.30, storedOn(before), 0.001);
        assertTrue("the sync screen tells the sync", ((TextView) sync.findViewById(R.id.tv_last_sync_date)).getText()
                .toString().startsWith("最近一次同步时间:"));
    }

    private static Button bindButtonOf(ThermometerBindListActivity list, String hname) {
        ViewGroup rows = list.findViewById(R.id.all_unbind);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (hname.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return row.findViewById(R.id.btn_bind);
            }
        }
        return null;
    }

    /** The thermometer SDK starts with its client for the vendor's server built over the system's trusted certificates. */
    @Test
    public void thermometerSdkStartsWithItsServerClient() {
        ScPeripheralManager.getInstance().init(app);
        assertNotNull(ExtBasicRetrofitClient.getInstance().requestHttp());
    }

    /** A download the service refuses tells the sync screen why. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void refusedDownloadShowsTheReasonOnTheSyncScreen() {
        Robolectric.setupContentProvider(ContextProvider.class);
        BaseHardware hardware = new BaseHardware();
        hardware.id = 7;
        int uid = SPUtil.getInstance().getUid();
        SPUtil.getInstance().setUid(12); // a signed-in user
        SPUtil.getInstance().setConflictTemps("[{}]"); // an earlier sync's clashing readings still wait for the user
        try {
            SyncThermometerDataActivity.launch(app, hardware, false);
            SyncThermometerDataActivity screen = Robolectric.buildActivity(SyncThermometerDataActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            ScreenCheck.assertNoTextOverlaps(screen.getWindow().getDecorView());
            screen.findViewById(R.id.btn_sync).performClick();
            Intent download = shadowOf(app).getNextStartedService();
            Robolectric.buildService(HardwareDataDownloadService.class, download).create().get().onHandleIntent(download);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("冲突数据未解决!", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        } finally {
            SPUtil.getInstance().setConflictTemps("");
            SPUtil.getInstance().setUid(uid);
        }
    }

    /** The weight chart's input, open when the screen is rotated, shows again on the rebuilt screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void weightInputOpenWhenTheChartIsRotatedShowsAgain() {
        ActivityController<com.evnotra.crazy.ui.weight.WeightChartActivity> chart =
                Robolectric.buildActivity(com.evnotra.crazy.ui.weight.WeightChartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chart.get().findViewById(R.id.hsv_chart).scrollTo(chart.get().findViewById(R.id.weight_chartview).getWidth(), 0); // to today
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        chart.get().findViewById(R.id.tv_weight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chart.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment input =
                (androidx.fragment.app.DialogFragment) chart.get().getSupportFragmentManager().findFragmentByTag("weight");
        assertTrue("the input shows again", input.getDialog().isShowing());
    }
}
