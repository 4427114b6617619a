/*
 * Detail screen for one thermometer: it binds the device if needed, shows its icon, battery level
 * and last sync time, and syncs measurements over Bluetooth. Setup reads the hardware and bind
 * flag from the launch intent, requests server detail and sync info, and asks the device for
 * battery info through BluetoothServiceManager. Pressing sync while connected requests history.
 * Each record packet is parsed into a local list and an upload list, and the end packet saves
 * records, refreshes the sync record and uploads changed data. onResume and onPause attach and
 * detach the Bluetooth listeners and toggle isActive, which gates every connection callback.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BaseHardware;
import com.evnotra.crazy.entity.SyncableHardware;
import com.evnotra.crazy.entity.ThermometerTemperatureEntity;
import com.evnotra.crazy.entity.UploadThermometerDataEntity;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.evnotra.crazy.ui.dialog.ThermometerProgressDialogFragment;
import com.evnotra.crazy.ui.other.activity.CommonActivity;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.google.gson.JsonElement;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.LoadingTransformer;
import com.evnotra.crazy.https.AccountApi;
import com.evnotra.crazy.https.ApiUrls;
import shared.core.app.module.device.thermometer.BindResultConsumer;
import shared.core.app.module.device.thermometer.HardwareDetailConsumer;
import shared.core.app.module.device.thermometer.LastSyncConsumer;
import shared.core.app.module.device.thermometer.FilterTypeToken;
import shared.core.app.module.device.thermometer.UploadDataConsumer;
import shared.core.app.module.device.thermometer.UnbindConsumer;
import shared.core.app.module.device.thermometer.ProgressCompletedListener;
import shared.core.app.module.device.thermometer.SyncRecordConsumer;
import shared.core.app.module.device.thermometer.ThermometerDataSaver;
import shared.core.app.module.device.thermometer.ByteUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.ShapeDrawableFactory;
import util.DateUtils;
import app.util.JsonUtils;
import app.util.ToastUtils;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 温度计详情页
 */
public class ThermometerDetailActivity extends SimpleBaseActivity implements CompoundButton.OnCheckedChangeListener, BluetoothServiceManager.OnBleGattCallbackListener, BluetoothServiceManager.OnBleDeviceFoundListener {
    public static final String TAG = "ThermometerDetailActivity";
    /**
     * Intent extra for whether the hardware is already bound; when false,
     * loadThermometerHardwareDetailData binds it before fetching its detail.
     */
    public static final String KEY_BIND_STATUS = "key_bind_status";

    /**
     * Starts from the intent value and becomes true once the bind request succeeds.
     */
    public boolean hasBound;
    public BluetoothServiceManager bluetoothServiceManager;

    public BaseHardware hardware;

    public TextView tvLastSyncTime;
    public CheckBox cbAutoSync;
    public DefineProgressDialog pDialog;
    public DbNormalUtils dbUtils;
    public int uid;
    public ImageView ivIcon;
    /**
     * True only between onResume and onPause; the scan and connection callbacks do nothing while
     * it is false.
     */
    public boolean isActive;
    public ThermometerProgressDialogFragment progressDialogFragment;
    public PopupWindow mPopupWindow;
    public ImageView ivMore;
    public View vCover;
    public ScrollView svContent;
    public TextView tvDeviceId;
    public TextView tvChargeState;
    public TextView tvOperateTip;
    public SyncableHardware syncableHardware;

    /**
     * The hardware is read back with getSerializableExtra under "extra_data", so it must arrive as
     * a Serializable extra.
     */
    public static void launch(Context context, @NonNull BaseHardware hardware, boolean hasBound) {
        Intent intent = new Intent(context, ThermometerDetailActivity.class);
        intent.putExtra("extra_data", hardware);
        intent.putExtra(KEY_BIND_STATUS, hasBound);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.a_thermometer_detail;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initUI();
    }

    @Override
    public void initUI() {
        // Listeners are not attached here; onResume registers this activity for device-found and
        // GATT callbacks.
        bluetoothServiceManager = BluetoothServiceManager.getInstance(BluetoothAdapter.getDefaultAdapter());
        pDialog = DialogUtils.createLoadingDialog(this, "正在连接...");
        dbUtils = DbNormalUtils.getInstance(this);

        uid = spfUtil.getUserId();

        // Must run first: handleData and the network calls read hardware and hasBound, and
        // hardware.id is dereferenced without a null check.
        handleIntent();

        handleData();

        loadThermometerHardwareDetailData();

        getElectricQuality();

        // The saved preference is applied before the listener is attached, so restoring it does
        // not trigger onCheckedChanged.
        cbAutoSync.setChecked(spfUtil.isAutoSyncHardwareTempData());
        cbAutoSync.setOnCheckedChangeListener(this);
    }

    private void getElectricQuality() {
        // Only replies whose first byte is 5 are used; the battery value is the last byte read as
        // unsigned, e.g. a last byte of 0x32 gives 50.
        bluetoothServiceManager.requestInfo(bytes -> {
            // 首字节为命令类型，5 表示设备信息
            if (bytes[0] == 5) {
                int i = bytes.length - 1;
                int electric = ByteUtil.toUnsigned(bytes[i]);
                handleChargeStatusIcon(electric);
            }
        });
    }

    private void handleChargeStatusIcon(int electric) {
        Drawable drawable;
        // Only the exact values 30, 50 and 70 select their own icons; any other value, such as 40
        // or 100, uses the low icon.
        switch (electric) {
            case 30:
                drawable = ContextCompat.getDrawable(this, R.drawable.icon_electric_thirty);
                break;
            case 50:
                drawable = ContextCompat.getDrawable(this, R.drawable.icon_electric_fifty);
                break;
            case 70:
                drawable = ContextCompat.getDrawable(this, R.drawable.icon_electric_seventy);
                break;
            default:
                drawable = ContextCompat.getDrawable(this, R.drawable.icon_electric_low);
                break;
        }

        // The text uses a separate threshold: 11 and above gets the normal tip in dark grey, 10 or
        // below gets the red battery warning. So 30 shows the thirty icon with normal text, and 5
        // shows the low icon with the warning.
        if (electric > 10) {
            tvChargeState.setText("设备电量");
            tvOperateTip.setText("① 按下以下按钮，同步数据\n② 使用体温计测量体温");
            tvOperateTip.setTextColor(Color.parseColor("#333333"));
        } else {
            tvOperateTip.setText("电量即将耗尽，请更换电池");
            tvOperateTip.setTextColor(Color.parseColor("#FF3434"));
            tvChargeState.setText("设备电量不足");
        }
        tvChargeState.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Lives as long as the activity and is not reset by startSyncData, so a later sync's JSON
     * includes earlier entries. Duplicates are skipped through contains, which uses equals.
     */
    public List<UploadThermometerDataEntity> uploadThermometerDataEntityList = new ArrayList<>();

    /**
     * Holds the count returned by ThermometerDataSaver.saveRecords at the end of a sync; it is
     * reset to 0 when a sync starts.
     */
    public int syncDataCount;

    private void handleData() {
        if (hardware != null) {
            BaseHardware baseHardware = hardware;
            // hasNotSyncBefore selects the explanatory message; otherwise last_time is treated as
            // seconds and formatted.
            tvLastSyncTime.setText(hardware.hasNotSyncBefore() ? "造造将拉取硬件里最近的体温数据" : "最近一次同步时间:" + DateUtils.format(DateUtils.fromSeconds(hardware.last_time)));
            ImageLoader.getInstance().display(this, baseHardware.icon, ivIcon, R.drawable.common_icon90_smarthardware);
        }

        // Stored in hundredths to match the upload format: a base temperature of 36.5 gives 3650,
        // and the cast truncates any further fraction.
        temperatureThreshold = (int) (PoMensesUtil.getBaseTemperature() * 100);

    }

    private void handleIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            hardware = (BaseHardware) intent.getSerializableExtra("extra_data");
            hasBound = intent.getBooleanExtra(KEY_BIND_STATUS, false);
        }
    }

    /**
     * Stores the given hardware and, when it is non-null, rewrites the label from its last_time; a
     * null argument clears the field but leaves the label unchanged.
     */
    public final void handleSyncHardwareData(SyncableHardware syncableHardware) {
        this.syncableHardware = syncableHardware;
        if (syncableHardware != null) {
            tvLastSyncTime.setText(syncableHardware.hasNotSyncBefore() ? "造造将拉取硬件里最近的体温数据" : "最近一次同步时间:" + DateUtils.format(DateUtils.fromSeconds(syncableHardware.last_time)));
        }
    }

    private void loadThermometerHardwareDetailData() {
        // Unbound hardware is bound first with operation 1 (unbinding sends 0), and the detail is
        // fetched in the same chain only after the bind emits.
        if (!hasBound) {
            AccountApi.bindHardware(this, uid, spfUtil.getToken(), 1, String.valueOf(hardware.id), "", "")
                    .compose(new LoadingTransformer<>(this, ""))
                    .flatMap((Function) ((Function<JsonElement, ObservableSource>) element -> {
                        ToastUtils.showShort("绑定成功");
                        hasBound = true;
                        return AccountApi.getHardwareDetail(this, uid, hardware.id);
                    }))
                    .subscribe(new BindResultConsumer(this));
        } else {
            AccountApi.getHardwareDetail(this, uid, hardware.id)
                    .subscribe(new HardwareDetailConsumer(this));
        }
        // Sync info is requested by bz_id on both paths, independently of the bind result.
        AccountApi.getSyncInfo(this, hardware.bz_id)
                .subscribe(new LastSyncConsumer(this));
    }

    /**
     * Record times loaded in onResume; a record whose time is in this list is still queued for
     * upload but not added to the local save list.
     */
    public List<Integer> saveFilterData;
    public int temperatureThreshold;

    /**
     * Reads bytes 1–2 as the temperature in hundredths, byte 3 as the year offset from 2000, bytes
     * 4–7 as month, day, hour and minute, and byte 8 as flags. Packets need at least nine bytes;
     * e.g. a raw value of 3672 gives 36.72.
     */
    private void parseTemperatureData(byte[] bytes, List<ThermometerTemperatureEntity> temperatureEntities) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.put(bytes[1]);
        buffer.put(bytes[2]);
        double temperature = ByteUtil.toUnsignedShort(buffer.array(), 0) / 100.0;
        int year = 2000 + ByteUtil.toUnsigned(bytes[3]);
        int month = ByteUtil.toUnsigned(bytes[4]);
        int day = ByteUtil.toUnsigned(bytes[5]);
        int hour = ByteUtil.toUnsigned(bytes[6]);
        int minute = ByteUtil.toUnsigned(bytes[7]);
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1; seconds are set to 0, and the division by
        // 1000 drops the milliseconds that set() leaves at the current value.
        calendar.set(year, month - 1, day, hour, minute, 0);
        int recordTime = (int) (calendar.getTimeInMillis() / 1000);//秒级时间戳
        DebugLog.logDebugWithTag(TAG, "recordTime: " + recordTime);
        int temFlg = ByteUtil.toUnsigned(bytes[8]);//温度单位
        int medTemFlg = ByteUtil.toUnsigned(bytes[8]);//测温模式
        // Both flags come from byte 8: bit 0 clear means Celsius, and bit 1 set means predicted.
        // So 0x02 is Celsius and predicted, and 0x01 is Fahrenheit and measured.
        boolean temperatureBit = ((temFlg & (1)) == 0);//温度单位，为true表示摄氏度，为false表示华氏度
        boolean modeBit = ((medTemFlg & (1 << 1)) != 0);//测温模式，为false表示实测，为true表示预测
        DebugLog.logDebugWithTag(TAG, "温度：" + temperature + "," + year + "年" + month + "月" + day + "日" + hour + "点" + minute + "分 记录");
        DebugLog.logDebugWithTag(TAG, "当前温度单位为：" + (temperatureBit ? "摄氏度" : "华氏度") + "，当前测温模式为： " + (modeBit ? "预测" : "实测"));

        // The unit is sent as 1 for Celsius and 2 for Fahrenheit, and the temperature in
        // hundredths, e.g. 36.72 becomes 3672; the double-to-int cast truncates.
        UploadThermometerDataEntity uploadThermometerDataEntity = new UploadThermometerDataEntity(bluetoothServiceManager.getDeviceAddress(), temperatureThreshold, (int) (temperature * 100), (temperatureBit ? 0 : 1) + 1, recordTime);
        // Added before the filter check so records already saved locally still reach the upload
        // list.
        if (!uploadThermometerDataEntityList.contains(uploadThermometerDataEntity)) {
            uploadThermometerDataEntityList.add(uploadThermometerDataEntity);
        }

        if (saveFilterData != null && saveFilterData.contains(recordTime)) {
            return;
        }
        // Mode and unit are passed as one of two fixed codes each, chosen by the two flag bits.
        ThermometerTemperatureEntity temperatureEntity = new ThermometerTemperatureEntity(recordTime, temperature, (modeBit ? 34 : 17), (temperatureBit ? 51 : 68));
        if (!temperatureEntities.contains(temperatureEntity)) {
            int timestamp = bluetoothServiceManager.getTimestamp();
            int nowYear = DateUtils.now().getYear();
            int recordYear = DateUtils.fromSeconds(recordTime).getYear();
            if (recordYear == nowYear || recordYear == nowYear - 1) {
                //记录时间在当前年或上一年有效
            } else {
                //反之记录时间使用堆栈实际日期
                temperatureEntity.realRecordTime = (int) (DateUtils.nowSeconds() - timestamp + recordTime);
                DebugLog.logDebugWithTag(TAG, "realRecordTime: " + temperatureEntity.realRecordTime);

            }
            temperatureEntities.add(temperatureEntity);
        }
    }


    /**
     * Records collect in a fresh local list captured by the history callback; the progress dialog
     * is shown before the request so the first packet can advance it.
     */
    private void startSyncData() {
        List<ThermometerTemperatureEntity> temperatureEntities = new ArrayList<>();
        syncDataCount = 0;
        progressDialogFragment = ThermometerProgressDialogFragment.newInstance();
        Tools.showFragment(getSupportFragmentManager(), progressDialogFragment, ThermometerProgressDialogFragment.class.getSimpleName());
        progressDialogFragment.setOnProgressCompletedListener(new ProgressCompletedListener(this));
        bluetoothServiceManager.requestHistory(bytes -> {
            // 首字节为命令类型：6 为一条温度数据，7 为同步结束
            switch (bytes[0]) {
                case 6:
                    if (bluetoothServiceManager == null) {
                        return;
                    }
                    parseTemperatureData(bytes, temperatureEntities);
                    if (progressDialogFragment != null) {
                        // Each record packet adds 2 only while more than 20 remain, so record
                        // packets alone never take the remaining progress below 20.
                        if (progressDialogFragment.getSurplusProgress() > 20) {
                            progressDialogFragment.incrementProgress(2);
                        }
                    }
                    bluetoothServiceManager.sendHandshake();
                    break;
                case 7:
                    // Runs when the device sends packet type 7, over every entity collected from
                    // the type-6 packets of this sync, with saveFilterData and the progress dialog
                    // passed along.
                    syncDataCount = ThermometerDataSaver.saveRecords(temperatureEntities, dbUtils, saveFilterData, progressDialogFragment);//保存到数据库

                    AccountApi.getSyncRecord(this, uid, hardware.id, 3)
                            .subscribe(new SyncRecordConsumer(this));

                    //如果温度数据有发生变化就同步到服务器
                    String nowData = JsonUtils.toJson(uploadThermometerDataEntityList);
                    String lastData = SPUtil.getInstance().getLastUploadData();
                    // The whole upload list is serialized and compared with the last uploaded JSON
                    // in SPUtil; an identical string sends no request, and UploadDataConsumer
                    // receives the new string.
                    if (!TextUtils.isEmpty(nowData) && !nowData.equals(lastData)) {
                        AccountApi.uploadTemperatureData(this, hardware.id, nowData)
                                .subscribe(new UploadDataConsumer(this, nowData));
                    }
                    break;
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 17 is the request code used for the Bluetooth enable prompt in onEventClick; on
        // RESULT_OK a scan starts, and onDeviceFound then connects.
        if (17 == requestCode) {
            if (RESULT_OK == resultCode) {
                pDialog.show();
                bluetoothServiceManager.startScan();
            }
        }

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        spfUtil.setAutoSyncHardwareTempData(isChecked);
    }

    /**
     * 发现设备后尝试连接
     */
    @Override
    public void onDeviceFound(BluetoothDevice bluetoothDevice) {
        if (isActive) {
            bluetoothServiceManager.connect(this, bluetoothDevice);
        }
    }

    @Override
    public void onStopScan(boolean connected) {
        // A scan that ends without a connection closes the loading dialog and shows the retry
        // dialog.
        if (isActive && !connected) {
            pDialog.dismiss();
            retry();
        }
    }

    @Override
    public void onConnectionSuccess() {
        if (isActive) {
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (progressDialogFragment != null) {
                // A progress dialog left from an earlier sync is reset so the next sync starts
                // from the beginning.
                progressDialogFragment.reset();
            }
            ToastUtils.showShort("连接成功");
        }
    }

    @Override
    public void onConnectionFail(String target) {
        if (isActive) {
            ToastUtils.showShort(target);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            if (progressDialogFragment != null) {
                // A failed connection also closes any open sync progress dialog, so a running sync
                // display does not remain on screen.
                progressDialogFragment.dismiss();
            }
        }
    }

    private void retry() {

        CommonDialogStyle2Fragment commonDialogStyle2Fragment = new CommonDialogStyle2Fragment();
        commonDialogStyle2Fragment.setTitle("智能硬件连接失败")
                .setMessage("请保持智能硬件电量充足，并在手机周边，再重新尝试")
                .setLeftButtonText("帮助中心")
                .setRightButtonText("重试")
                .setLeftButtonTextColor(Color.parseColor("#000000"))
                .setShowExitBtn(true)
                .setShowPicRes(R.drawable.common_img_forbox_negative)
                .setOnDialogButtonClickListener((dialog, isRightButtonClick) -> {
                    // The right button opens the help page; the other button shows the loading
                    // dialog and starts a new scan.
                    if (isRightButtonClick) {
                        CommonActivity.openUrl(ThermometerDetailActivity.this, ApiUrls.THERMOMETER_HELP_URL);
                    } else {
                        pDialog.show();
                        bluetoothServiceManager.startScan();
                    }
                });
        DialogUtils.showDialogFragment(getSupportFragmentManager(), commonDialogStyle2Fragment, ThermometerDetailActivity.class.getSimpleName());
    }

    public void onEventClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back: {
                finish();
                break;
            }
            case R.id.btn_sync: {
                // With Bluetooth off, the system enable prompt opens with request code 17; when it
                // is on but not connected, the retry dialog appears instead of scanning directly.
                if (!bluetoothServiceManager.isBluetoothEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, 17);
                } else {
                    if (bluetoothServiceManager.isConnected()) {
                        startSyncData();
                    } else {
                        retry();
                    }
                }
                break;
            }
            case R.id.iv_more: {
                showMorePopupWindow();
                break;
            }
            case R.id.tv_help: {
                CommonActivity.openUrl(ThermometerDetailActivity.this, ApiUrls.THERMOMETER_HELP_URL);
                break;
            }
        }
    }

    private void showMorePopupWindow() {
        // The window is built once and reused, and a tap while it is showing does nothing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            return;
        }
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_thermometer_detail_more, null);
            mPopupWindow = new PopupWindow(view,
                    DensityUtil.dip2px(160), LinearLayout.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setBackgroundDrawable(ShapeDrawableFactory.createBubbleDrawable(this, false, 123));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);

            // All three menu entries are routed to this activity's onClick.
            view.findViewById(R.id.tv_thermometer_pop_measure_temperature).setOnClickListener(this);
            view.findViewById(R.id.tv_thermometer_pop_select_other).setOnClickListener(this);
            view.findViewById(R.id.tv_thermometer_pop_unbind).setOnClickListener(this);
        }

        if (!isFinishing()) {
            vCover.setVisibility(View.VISIBLE);
            // Passed as the horizontal offset, shifting the popup 126dp to the left of the more
            // icon.
            int y = DensityUtil.dip2px(-126);
            mPopupWindow.showAsDropDown(ivMore, y, 0);
        }

        // Set on each show; dismissing hides the cover view that was made visible with the popup.
        mPopupWindow.setOnDismissListener(() -> vCover.setVisibility(View.GONE));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_thermometer_pop_measure_temperature: {
                QuickMeasureTemperatureActivity.launch(v.getContext());
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                break;
            }
            case R.id.tv_thermometer_pop_select_other: {
                // Choosing another device opens the list screen and finishes this one.
                NewThermometerBindListActivity.launch(v.getContext());
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                finish();
                break;
            }
            //解绑
            case R.id.tv_thermometer_pop_unbind: {
                CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
                commonDialogFragment.setMessage("解绑播种智能体温计？")
                        .setLeftButtonText("解绑")
                        .setLeftTextColorRes(R.color.black)
                        .setRightButtonText("再想想")
                        .setOnDialogButtonClickListener((dialog, isRightButtonClick) -> {
                            if (isRightButtonClick) {
                                // The confirming button sends operation 0 to the same endpoint
                                // used for binding, and UnbindConsumer receives the clicked menu
                                // view.
                                AccountApi.bindHardware(ThermometerDetailActivity.this, uid, spfUtil.getToken(), 0, String.valueOf(hardware.id), "", "")
                                        .compose(new LoadingTransformer<>(ThermometerDetailActivity.this, ""))
                                        .subscribe(new UnbindConsumer(ThermometerDetailActivity.this, v));
                            }
                        });
                commonDialogFragment.show(getSupportFragmentManager(), ThermometerDetailActivity.class.getSimpleName());
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing isActive and both listeners keeps Bluetooth events from acting on a paused
        // screen.
        isActive = false;
        bluetoothServiceManager.setGattCallbackListener(null);
        bluetoothServiceManager.setDeviceFoundListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        bluetoothServiceManager.setGattCallbackListener(this);
        bluetoothServiceManager.setDeviceFoundListener(this);
        // Reloaded on each resume so the filter follows the saved preference; the JSON is parsed
        // with FilterTypeToken's type into the list of record times.
        saveFilterData = (List) JsonUtils.fromJson(spfUtil.getSavedFilterData(), new FilterTypeToken(this).getType());
    }

}
