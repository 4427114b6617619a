/*
 * Records one intimacy entry for a chosen day. The screen takes the date from the launch intent
 * and the clock time from the device, and the user picks one of twelve manner tiles and one of
 * thirteen place tiles. initUI registers each tile in a SparseArray keyed by its 1-based tag.
 * setItem and setPlaceItem move the single checked mark within each group by swapping the selected
 * field. On save, the selected tags become stored codes, the period-day flag is computed, the Sex
 * row is inserted and a preference flag is set. initUI must run before applyIntentData, because
 * applyIntentData writes to the labels and reads the tile maps.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.DialogTimePickerFragment;
import com.evnotra.crazy.utils.PoMensesUtil;
import com.evnotra.crazy.views.SexItemView;
import com.evnotra.crazy.views.SexPlaceView;
import com.umeng.analytics.MobclickAgent;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import util.DateUtils;
import app.util.ViewUtils;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

public class RecordSexActivityNew extends BaseFragmentActivity {

    /**
     * tvTime is clickable and opens the time picker; tvDate only displays the day.
     */
    public TextView tvDate, tvTime;
    public SexItemView selectedSexItemView;
    /**
     * Keys are the same 1-based tags set on each view, so v.getTag() from a click is always a
     * valid key here.
     */
    public SparseArray<SexItemView> sexItemViewMap;
    public SexPlaceView selectedSexPlaceView;
    public SparseArray<SexPlaceView> sexPlaceViewMap;
    /**
     * The selected day plus hour and minute; every assignment in this class sets seconds and
     * nanoseconds to zero.
     */
    public DateTime currentDt;
    public DbNormalUtils dbUtils = null;

    /**
     * timeStamp is an int timestamp as used by DateUtils; it only supplies the day, because
     * applyIntentData replaces hour and minute with the current clock time.
     */
    public static void launch(Context context, int timeStamp) {
        Intent intent = new Intent(context, RecordSexActivityNew.class);
        intent.putExtra("time", timeStamp);
        // FLAG_ACTIVITY_NEW_TASK is required by Android when starting an activity from a
        // non-Activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_sex_item);
        // The database helper is obtained before any click can reach saveRecod.
        dbUtils = DbNormalUtils.getInstance(this);
        initUI();
        applyIntentData();
    }

    private void applyIntentData() {
        // If the "time" extra is absent, the default is the current moment's timestamp, so the
        // screen opens on today.
        currentDt = DateUtils.fromTimestamp(getIntent().getIntExtra("time", DateUtils.toTimestamp(DateUtils.now())));
        DateTime now = DateUtils.now();
        // Keeps only the year, month and day of the launch timestamp and takes hour and minute
        // from the clock; with the clock at 21:07, the result is the launch day at 21:07:00.
        currentDt = new DateTime(currentDt.getYear(), currentDt.getMonth(), currentDt.getDay(),
                now.getHour(), now.getMinute(), 0, 0);
        tvDate.setText(currentDt.format("YYYY年MM月DD日"));
        tvTime.setText(currentDt.format("hh:mm"));

        // 默认选中第一项
        setItem(1, false);
        // Preselecting tile 1 in both groups means saveRecod never reads a null selection; passing
        // false suppresses the toasts on first display.
        setPlaceItem(1, false);
    }

    private void saveRecod() {
        Sex sex = new Sex();
        // The same timestamp, including the picked time, is both stored and used for the period
        // lookup.
        int time = DateUtils.toTimestamp(currentDt);

        sex.setDate(time); // 同房日期
        PeriodInfoEx month = PeriodStateManager.getInstance().getPeriodInfoAt(time);
        boolean isMessDay = month != null && PeriodStateManager.isYueJinStatus(month.getDayStatus(time)); // 是否在例假期间
        // Type 2 marks a record on a period day and 1 any other day; when no period info is found,
        // the day counts as not a period day.
        sex.setType(isMessDay ? 2 : 1);
        sex.setLike(0); // 点赞人数
        // 方式
        Object tag = selectedSexItemView.getTag();
        int type = (Integer) tag;
        // Tile tags 1..12 map to stored posture codes: tag 3 becomes 0, tags 1 and 2 keep their
        // value, and tags 4..12 shift down by one to 3..11, so codes 0..11 are each used exactly
        // once.
        if (type == 3) {
            sex.setPost(0);
        } else if (type == 1 || type == 2) {
            sex.setPost(type);
        } else {
            sex.setPost(type - 1);
        }
        sex.setPlace(((Integer) selectedSexPlaceView.getTag()) - 1); // 地点，参考 Sex.places

        dbUtils.insertSex(sex);
        // Stores that at least one record exists; this happens only after the insert.
        spfUtil.setHasSexRecord(true);
        MobclickAgent.onEvent(getContext(), "同房添加记录成功");
    }

    /**
     * Sex.items is 0-based while tags are 1-based, so tag 5 shows Sex.items[4]; an unknown tag
     * falls back to tag 1, which initUI always registers.
     */
    private void setItem(int index, boolean showToast) {
        SexItemView sexItemView = sexItemViewMap.get(index);
        if (sexItemView != null) {
            // The previous tile is unchecked first so only one stays checked; choosing the already
            // selected tile unchecks and then rechecks it.
            if (selectedSexItemView != null) {
                selectedSexItemView.setChecked(false);
            }
            selectedSexItemView = sexItemView;
            selectedSexItemView.setChecked(true);
            if (showToast) {
                showToast(Sex.items[index - 1]);
            }
        } else {
            setItem(1, showToast);
        }
    }

    /**
     * Works like setItem for the place group, with labels taken from Sex.places.
     */
    private void setPlaceItem(int index, boolean showToast) {
        SexPlaceView sexItemView = sexPlaceViewMap.get(index);
        if (sexItemView != null) {
            if (selectedSexPlaceView != null) {
                selectedSexPlaceView.setChecked(false);
            }
            selectedSexPlaceView = sexItemView;
            selectedSexPlaceView.setChecked(true);
            if (showToast) {
                showToast(Sex.places[index - 1]);
            }
        } else {
            setPlaceItem(1, showToast);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewAndClick(Activity activity, int resId, View.OnClickListener l, int tag, SparseArray<T> targetMap) {
        T temp = (T) activity.findViewById(resId);
        temp.setOnClickListener(l);
        temp.setTag(tag);
        targetMap.put(tag, temp);
        return temp;
    }

    public void doSetTime() {
        DialogTimePickerFragment dialogTimePickerFragment = new DialogTimePickerFragment();
        // The picker opens at the currently chosen hour and minute.
        dialogTimePickerFragment.setInitTime(currentDt.getHour(), currentDt.getMinute());
        dialogTimePickerFragment.setOnTimeSetListener((hourOfDay, minute) -> {
            DateTime newDt = new DateTime(currentDt.getYear(), currentDt.getMonth(), currentDt.getDay(),
                    hourOfDay, minute, 0, 0);
            // The candidate stays on the current day and is refused if it lies after now in the
            // default time zone; today at 15:00 with the clock at 14:30 shows the toast and leaves
            // currentDt unchanged, while on an earlier day any time passes.
            if (newDt.getMilliseconds(TimeZone.getDefault()) > DateUtils.now().getMilliseconds(TimeZone.getDefault())) {
                showToast("您穿越了!不能选择未来时间哦～");
                return;
            }

            tvTime.setText(DateUtils.formatTime(hourOfDay, minute));
            // Only the time of day changes; the day chosen at launch stays fixed.
            currentDt = new DateTime(currentDt.getYear(), currentDt.getMonth(), currentDt.getDay(),
                    hourOfDay, minute, 0, 0);
        });
        dialogTimePickerFragment.show(getSupportFragmentManager(), "TimeDialog");
    }

    @Override
    public void initUI() {
        setTopBar();
        setTopBarTitle("添加记录");

        tvDate = (TextView) ViewUtils.findView(this, R.id.tvDate);
        tvTime = (TextView) ViewUtils.findViewOnClick(this, R.id.tvTime, this);
        ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);

        // The capacity matches the twelve manner tiles registered below; the place map uses
        // thirteen.
        sexItemViewMap = new SparseArray<>(12);
        findViewAndClick(this, R.id.sexItem1, this, 1, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem2, this, 2, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem3, this, 3, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem4, this, 4, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem5, this, 5, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem6, this, 6, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem7, this, 7, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem8, this, 8, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem9, this, 9, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem10, this, 10, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem11, this, 11, sexItemViewMap);
        findViewAndClick(this, R.id.sexItem12, this, 12, sexItemViewMap);

        sexPlaceViewMap = new SparseArray<>(13);
        findViewAndClick(this, R.id.sexPlaceItem1, this, 1, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem2, this, 2, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem3, this, 3, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem4, this, 4, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem5, this, 5, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem6, this, 6, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem7, this, 7, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem8, this, 8, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem9, this, 9, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem10, this, 10, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem11, this, 11, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem12, this, 12, sexPlaceViewMap);
        findViewAndClick(this, R.id.sexPlaceItem13, this, 13, sexPlaceViewMap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_right:
                // Saving always closes the screen straight after the insert.
                saveRecod();
                finish();
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tvTime:
                doSetTime();
                break;
            case R.id.sexItem1:
            case R.id.sexItem2:
            case R.id.sexItem3:
            case R.id.sexItem4:
            case R.id.sexItem5:
            case R.id.sexItem6:
            case R.id.sexItem7:
            case R.id.sexItem8:
            case R.id.sexItem9:
            case R.id.sexItem10:
            case R.id.sexItem11:
            case R.id.sexItem12:
                // The tag equals the view's key in sexItemViewMap, so setItem finds the tapped
                // tile and toasts its label.
                setItem((Integer) v.getTag(), true);
                break;
            case R.id.sexPlaceItem1:
            case R.id.sexPlaceItem2:
            case R.id.sexPlaceItem3:
            case R.id.sexPlaceItem4:
            case R.id.sexPlaceItem5:
            case R.id.sexPlaceItem6:
            case R.id.sexPlaceItem7:
            case R.id.sexPlaceItem8:
            case R.id.sexPlaceItem9:
            case R.id.sexPlaceItem10:
            case R.id.sexPlaceItem11:
            case R.id.sexPlaceItem12:
            case R.id.sexPlaceItem13:
                setPlaceItem((Integer) v.getTag(), true);
                break;
        }
    }
}
