/*
 * Resolves the conflicting temperatures stored as JSON in preferences. It parses them into
 * ConflictTemp objects and lists them through ConflictTempsAdapter, which shares dataList, so each
 * choice made in the list is on the same objects doSave reads. Saving writes the chosen value into
 * each matching database record, clears the stored JSON and shows how many days took the hardware
 * value. Back before saving and cancel both ask before leaving.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.ConflictTemp;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogStyle2Fragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.DebugLog;
import app.util.ViewUtils;

import java.util.ArrayList;

/** 同步体温计后,自建补种的冲突体温解决页面 {@link ConflictTemp} */
public class SyncThermometerResultActivity extends BaseFragmentActivity {

	public TextView tvReslovedCount;
	public View llSuccess;
	public ArrayList<ConflictTemp> dataList;
	public DbNormalUtils dbutils;
	/**
	 * Once set by doSave, back finishes without the confirm dialog.
	 */
	public boolean hasSaved = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sync_thermometer_result);

		dbutils = DbNormalUtils.getInstance(this);

		initUI();
	}

	public static void launch(Context context) {
		Intent intent = new Intent(context, SyncThermometerResultActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("数据同步");

		ViewUtils.findViewOnClick(this, R.id.btn_back, this);
		tvReslovedCount = ViewUtils.findView(this, R.id.tv_resloved_count);//已覆盖X天体温数据提示文案
		ListView listView = ViewUtils.findView(this, R.id.lv_datas);
		ViewUtils.findViewOnClick(this, R.id.btn_cancel, this);
		ViewUtils.findViewOnClick(this, R.id.btn_save, this);
		llSuccess = ViewUtils.findView(this, R.id.ll_success);

		dataList = new ArrayList<>();
		String conflictTempJson = spfUtil.getConflictTemps();
		DebugLog.logDebugWithTag("test2", "conflictTempJson-->" + conflictTempJson);
		Gson gson = new Gson();
		// The anonymous TypeToken keeps the element type, so Gson builds ConflictTemp objects
		// instead of generic maps.
		ArrayList<ConflictTemp> conflictList = gson.fromJson(conflictTempJson, new TypeToken<ArrayList<ConflictTemp>>() {
		}.getType());
		dataList.addAll(conflictList);
		ConflictTempsAdapter adapter = new ConflictTempsAdapter(this, dataList);
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back: {
			if (!hasSaved) {
				showExitDialog();
			} else {
				finish();
			}
			break;
		}
		case R.id.btn_cancel: {
			// Cancel asks for confirmation even after a save, unlike back.
			showExitDialog();
		}
		break;

		case R.id.btn_save: {
			doSave();
			break;
		}
		}
	}

	private void doSave() {
		int count = 0;

		//1.表中根据id查出ziJianTemp
		//2.setTemperature(温度)
		//3.温度添加到一个集合列表
		Temperature ziJianTemp;
		ArrayList<Temperature> allTemps = new ArrayList<>();
		// Each conflict loads the record with the same id and sets the chosen value; ids with no
		// record are skipped and not counted. Example: three conflicts, all found, two with the
		// hardware value checked, gives "已覆盖2天".
		for (ConflictTemp temp : dataList) {
			ziJianTemp = dbutils.getTemperatureById(temp.id);
			if (ziJianTemp != null) {
				ziJianTemp.setTemperature(temp.getCheckedTemp());
				allTemps.add(ziJianTemp);

				count += temp.isHardwareTempChecked ? 1 : 0;
			}
		}
		// All changed records are written in one call after the loop.
		dbutils.updateTemperatures(allTemps);

		// Clearing the JSON stops SyncThermometerDataActivity from opening this screen again for
		// the same conflicts.
		spfUtil.setConflictTemps("");
		hasSaved = true;

		tvReslovedCount.setText("已覆盖" + count + "天体温数据");
		llSuccess.setVisibility(View.VISIBLE);
	}

	private void showExitDialog() {
		CommonDialogStyle2Fragment exitDialog = new CommonDialogStyle2Fragment();
		exitDialog.setLeftButtonText("取消")
				.setRightButtonText("确定")
				.setMessage("您还没有选择需要保存的数据,是否确认退出?")
				.setOnDialogButtonClickListener((dialogFragment, which) -> {
					// As in QuickMeasureTemperatureActivity's use of this listener, the flag is
					// true for the left button, so only the right confirm button finishes the
					// screen.
					if (!which) {
						finish();
					}
				});
		exitDialog.show(getSupportFragmentManager(), "exitdialog");
	}
}
