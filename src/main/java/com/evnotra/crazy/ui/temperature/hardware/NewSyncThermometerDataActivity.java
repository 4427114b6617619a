/*
 * Shows days where thermometer readings conflict with stored temperatures and lets the user pick
 * one reading per day. On save it writes the choices to the temperature table and opens the sync
 * result screen. launch passes the conflicting and conflict-free lists as intent extras. initUI
 * builds the list, then reads the conflict list, sorts it and loads it into the adapter. The save
 * handler first checks that every day has a selection, then sorts selections into updates of
 * stored rows and inserts of new ones.
 */
package com.evnotra.crazy.ui.temperature.hardware;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Temperature;
import com.evnotra.crazy.entity.ThermometerConflictEntity;
import com.evnotra.crazy.ui.base.SimpleBaseActivity;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.temperature.hardware.adapter.NewSyncThermometerDataAdapter;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.DialogUtils;
import util.DateUtils;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewSyncThermometerDataActivity
    extends SimpleBaseActivity {
  /**
   * Filled by the matching ViewBinding class; both are null after its unbind.
   */
  @BindView(R.id.rv_new_sync_thermometer_data) public RecyclerView mRecyclerView;
  @BindView(R.id.btn_title_right) public Button mBtnRight;

  private NewSyncThermometerDataAdapter adapter;
  private DbNormalUtils dbUtils;

  /**
   * Intent extra keys; launch writes under them and handleData and onClick read back with the same
   * strings.
   */
  private static final String KEY_NO_CONFICT_DATA = "NO_confict_data";
  private static final String KEY_CONFICT_DATA = "confict_data";

  /**
   * @param noConflictData 不存在冲突的数据
   * @param conflictData 存在冲突的数据
   */
  public static void launch(Context context,
      @NonNull ArrayList<ThermometerConflictEntity.ConflictEntity> noConflictData,
      @NonNull List<ThermometerConflictEntity> conflictData) {
    Intent intent = new Intent(context, NewSyncThermometerDataActivity.class);
    intent.putExtra(KEY_NO_CONFICT_DATA, noConflictData);
    // Copies the caller's list into an ArrayList, the type read back under this key.
    intent.putExtra(KEY_CONFICT_DATA, new ArrayList<>(conflictData));
    // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
    // startActivity throws.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * 主要是把数据处理为RV可以识别的数据
   */
  private void handleData() {
    // If the extra is absent the adapter is left as it was, with no rows.
    List<ThermometerConflictEntity> data = getIntent().getParcelableArrayListExtra(KEY_CONFICT_DATA);
    if (data != null) {
      sortData(data);
      // Clear then addAll replaces the adapter's list in place; notifyDataSetChanged then redraws
      // every row.
      adapter.getData().clear();
      adapter.getData().addAll(data);
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * Sorts in place: readings within each day by realRecordTime, so times 2000 and 1000 become
   * 1000, 2000; then the days by the natural order of date.
   */
  private void sortData(@NonNull List<ThermometerConflictEntity> data) {
    // 对于每一个温度，先按照时间有早到晚顺序排序
    for (ThermometerConflictEntity entity : data) {
      entity.conflictEntityList.sort(
          (o1, o2) -> Long.compare(o1.realRecordTime, o2.realRecordTime));
    }

    // 对于每一天，再按照日期顺序排序（最早的第一位）
    data.sort((o1, o2) -> o1.date.compareTo(o2.date));
  }

  private void initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new NewSyncThermometerDataAdapter();
    mRecyclerView.setAdapter(adapter);
    // Inflating against the list's parent gives the header proper layout params, and attachToRoot
    // is false because the adapter adds it.
    View header = LayoutInflater.from(this)
        .inflate(R.layout.l_sync_thermometer_data_header, (ViewGroup) mRecyclerView.getParent(), false);
    adapter.addHeaderView(header);
  }

  /**
   * initRecyclerView must run before handleData, since handleData uses the adapter it creates.
   */
  @Override public void initUI() {
    setTopBar();
    setTopBarTitle("数据同步");
    mBtnRight.setText("保存");
    mBtnRight.setVisibility(View.VISIBLE);
    // Routes the save button to this activity's onClick below.
    mBtnRight.setOnClickListener(this);
    dbUtils = DbNormalUtils.getInstance(this);
    initRecyclerView();
    handleData();
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_title_right: {
        Map<String, ThermometerConflictEntity.ConflictEntity> selectConfictDataMap =
            adapter.getSelectedConflictMap();
        // There must be one selection per row; with 3 days shown and 2 chosen, the sizes differ, a
        // notice is shown and nothing is saved.
        if (selectConfictDataMap.size() != adapter.getData().size()) {
          CommonDialogFragment dialogFragment = new CommonDialogFragment();
          dialogFragment.setMessage(
              "当前基础体温数据中仍存在没有操作的选项，请确保选择好每一天的基础体温。");
          dialogFragment.setMessageTextColor(Color.parseColor("#333333"));
          dialogFragment.setLeftButtonText("");
          dialogFragment.setRightButtonText("我知道了");
          // The dialog's only action just closes it, leaving the user on this screen.
          dialogFragment.setOnButtonClickListener((dialog, which) -> dialogFragment.dismiss());
          DialogUtils.showDialogFragment(getSupportFragmentManager(), dialogFragment,
              NewSyncThermometerDataActivity.class.getSimpleName());
        } else {
          Set<Map.Entry<String, ThermometerConflictEntity.ConflictEntity>> entrySet =
              selectConfictDataMap.entrySet();
          Iterator<Map.Entry<String, ThermometerConflictEntity.ConflictEntity>> iterator = entrySet.iterator();

          List<Temperature> oldTemperatures = new ArrayList<>();
          ArrayMap<String, Temperature> newTemperatureMap = new ArrayMap<>(); // 新增的温度数据
          while (iterator.hasNext()) {
            Map.Entry<String, ThermometerConflictEntity.ConflictEntity> next = iterator.next();
            ThermometerConflictEntity.ConflictEntity conflictEntity = next.getValue();
            // A nonzero id names a stored temperature row; id 0 means the day has no stored
            // temperature.
            long id = conflictEntity.id;
            if (0 != id) {
              // 不是本地数据才需要更新
              if (!conflictEntity.isLocal) {
                Temperature oldTemperature = dbUtils.getTemperatureById(id);
                if (oldTemperature != null) {
                  oldTemperature.setTemperature(conflictEntity.temperature);
                  oldTemperatures.add(oldTemperature);
                }
              }
            } else {
              // 当 id为0，说明当天没有温度，需要add到数据库中
              DateTime dateTime = DateUtils.toDateTime(conflictEntity.recordTime);
              // The formatted day is the map key, so two selections on the same day give one
              // insert, and the later one wins.
              String date = DateUtils.formatDate(dateTime);
              // The new row is keyed by the record time in epoch seconds, narrowed to int.
              Temperature temperature = new Temperature((int) DateUtils.toEpochSecondsOf(dateTime));
              temperature.setTemperature(conflictEntity.temperature);
              newTemperatureMap.put(date, temperature);
            }
          }

          // 1. 需要把选择的数据用于 更新旧的数据 temperature表
          if (oldTemperatures.size() > 0) {
            dbUtils.updateTemperatures(oldTemperatures);
          }
          // 2. 需要保存新的数据 temperature表
          if (!newTemperatureMap.isEmpty()) {
            dbUtils.insertTemperatures(new ArrayList<>(newTemperatureMap.values()));
          }
          // 3. 跳出页面
          finish();
          // finish does not stop this method; the result list holds the selections first, then the
          // conflict-free readings.
          ArrayList<ThermometerConflictEntity.ConflictEntity> data = new ArrayList<>(selectConfictDataMap.values());
          ArrayList<ThermometerConflictEntity.ConflictEntity> parcelableArrayListExtra =
              getIntent().getParcelableArrayListExtra(KEY_NO_CONFICT_DATA);
          if (parcelableArrayListExtra != null) {
            data.addAll(parcelableArrayListExtra);
          }
          TempSyncResultActivity.launch(this, data);
        }
        break;
      }
      default:
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initUI();
  }

  @Override public int getLayoutResource() {
    return R.layout.a_new_sync_thermometer;
  }
}
