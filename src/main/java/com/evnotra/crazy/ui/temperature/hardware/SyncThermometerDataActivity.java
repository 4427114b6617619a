/*
 * Sync screen for one hardware item taken from the launch intent. It shows the last sync time,
 * starts HardwareDataDownloadService on request, and receives the outcome through a local
 * broadcast. The receiver is registered in onCreate and unregistered in onDestroy. If the
 * hardware's token is marked failed, the sync button opens HardwareBindActivity to log in again
 * instead of downloading. After a successful sync the last-sync text is refreshed, and
 * SyncThermometerResultActivity opens when conflicting temperatures were stored. The auto-sync
 * checkbox writes its flag straight to preferences.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.BaseHardware;
import com.evnotra.crazy.service.HardwareDataDownloadService;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.views.DefineProgressDialog;

import util.DateUtils;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.ImageLoader;
import app.util.ViewUtils;

/** 同步温度计数据 */
public class SyncThermometerDataActivity extends BaseFragmentActivity {

	public static void launch(Context context, @NonNull BaseHardware hardware, boolean isFromBindList) {
		Intent intent = new Intent(context, SyncThermometerDataActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// The hardware goes in as a Serializable extra and is read back with getSerializableExtra
		// in onCreate.
		intent.putExtra("extra_data", hardware);
		intent.putExtra("extra_boolean", isFromBindList);
		context.startActivity(intent);
	}

	public TextView tvLastSyncDate;
	public TextView tvSync;
	public BaseHardware hardware;
	public DefineProgressDialog pdialog;
	public SyncReceiver syncReceiver;

	//是否来自绑定列表页,决定点击"选择其他硬件"后的跳转逻辑
	public boolean isFromBindList = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sync_thermometer_data);

		// initUI reads this object's fields straight away, so the extra must be present.
		hardware = (BaseHardware) getIntent().getSerializableExtra("extra_data");
		isFromBindList = getIntent().getBooleanExtra("extra_boolean", false);

		initUI();

		// receiver
		syncReceiver = new SyncReceiver();
		IntentFilter intentFilter = new IntentFilter("com.evnotra.crazy.service.HardwareDataDownloadService.action.RESULT");
		LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, intentFilter);
	}

	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver);
		super.onDestroy();
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("数据同步");
		Button btnRight = ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
		btnRight.setText("选择其他硬件");
		btnRight.setVisibility(View.VISIBLE);

		TextView tvHardwareInfo = ViewUtils.findView(this, R.id.tv_hardware_info);
		tvLastSyncDate = ViewUtils.findView(this, R.id.tv_last_sync_date);
		// Hardware that has never synced gets a note about pulling the last three months.
		// Otherwise the stored last_time timestamp is formatted.
		String last_time = hardware.hasNotSyncBefore() ? "造造将拉取硬件里最近3个月体温数据" : "最近一次同步时间:" + DateUtils.formatDateTime(DateUtils.fromTimestamp(hardware.last_time));
		tvLastSyncDate.setText(last_time);
		tvSync = ViewUtils.findViewOnClick(this, R.id.btn_sync, this);

		ImageView ivIcon = ViewUtils.findView(this, R.id.iv_icon);
		if (null != hardware) {
			ImageLoader.getInstance().displayImage(this, hardware.icon, ivIcon, R.drawable.common_icon90_smarthardware);
			tvHardwareInfo.setText(hardware.hname);
		}
		// pdialog
		pdialog = DialogUtils.createLoadingDialog(this, null);
		// auto
		CheckBox cbAutoSync = ViewUtils.findViewOnClick(this, R.id.cb_auto_sync, this);
		// The checkbox shows the stored auto-sync flag. Clicks on it go to onClick, which saves
		// the new value.
		cbAutoSync.setChecked(spfUtil.isAutoSyncHardwareTempData());

		//token过期,弹toast
		if (spfUtil.isHardwareTokenFailed(hardware.id)) {
			showToast("账号登录过期,请重新登录!");
		}
	}

	@Override
	public void onResume() {
		//同步按钮的文字,登录过期?重新登录:开始同步
		tvSync.setText(spfUtil.isHardwareTokenFailed(hardware.id) ? "重新登录硬件账号" : "开始同步数据");
		// Recomputed on every resume, so returning from HardwareBindActivity after a login updates
		// the label.
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_title_right: {
			// When opened from the bind list, finishing returns to it. Otherwise the bind list is
			// started first so there is one to return to.
			if (!isFromBindList) {
				NewThermometerBindListActivity.launch(v.getContext());
			}
			finish();

			break;
		}
		case R.id.btn_sync: {
			// With a failed token, no download starts and no progress dialog is shown. The user is
			// sent to log in again.
			if (spfUtil.isHardwareTokenFailed(hardware.id)) {
				HardwareBindActivity.launch(this, hardware.id, hardware.getUser_bind());
				return;
			}
			DialogUtils.showDialog(pdialog);
			// The hardware id is passed as a string. The result returns through SyncReceiver,
			// which closes the dialog.
			HardwareDataDownloadService.startDownload(this, spfUtil.getUid(), hardware.id + "");
		}
		break;
		case R.id.cb_auto_sync: {
			// onClick runs after the checkbox toggles, so this is the new state.
			boolean isChecked = ((CheckBox) v).isChecked();
			spfUtil.setAutoSyncHardwareTempData(isChecked);
		}
		break;
		}
	}

	class SyncReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			//隐藏progressDialog
			DialogUtils.dismissSafely((Dialog) pdialog);
			//0为正常获取
			int result = intent.getIntExtra(HardwareDataDownloadService.EXTRA_SYNC_ERROR_CODE, -999);
			if (result == 0) {
				showToast("已从智能体硬件获取" + spfUtil.getSyncedRecord() + "天体温数据");
				//更新最新同步时间
				BaseHardware baseHardware= spfUtil.getDefaultHardware();
				// The new sync time is not in the broadcast. It is read from the default hardware
				// record in preferences.
				hardware.last_time = baseHardware.last_time;
				tvLastSyncDate.setText("最近一次同步时间:" + DateUtils.formatDateTime(DateUtils.fromTimestamp(hardware.last_time)));
				// 重置体温数据获取天数
				spfUtil.setSyncedRecord(0);

				// Conflicting records are stored as a non-empty JSON string.
				// SyncThermometerResultActivity clears it after saving, so it does not open again.
				if (!TextUtils.isEmpty(spfUtil.getConflictTemps())) {
					//自建补种需要跳转到冲突温度解决界面
					SyncThermometerResultActivity.launch(context);
				}
			} else {
				// The label is recomputed because a failed sync may have marked the token failed.
				tvSync.setText(spfUtil.isHardwareTokenFailed(hardware.id) ? "重新登录硬件账号" : "开始同步数据");
				String msg = intent.getStringExtra(HardwareDataDownloadService.EXTRA_SYNC_ERROR_MSG);
				showToast(msg);
			}
		}
	}
}
