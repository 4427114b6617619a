/*
 * Shows a form for adding a new intercourse record, or editing one passed in the launching Intent,
 * and then writes it to the database. onCreate builds the views with initUI, which registers
 * twelve item views and thirteen place views in sparse arrays keyed by their 1-based tag. Only
 * after that does applyIntentData run, because it needs those views to show the date and time and
 * to make the first selections. Clicks go through onClick to setItem and setPlaceItem, which keep
 * one selected view per group. saveRecod turns the selected tags back into stored codes, inserts
 * or updates the record, and the activity then finishes.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Sex;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.entity.PeriodInfoEx;
import com.evnotra.crazy.ui.dialog.DialogTimePickerFragment;
import com.evnotra.crazy.utils.PoMensesUtil;
import app.util.ViewUtils;
import util.DateUtils;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.views.SexItemView;
import com.evnotra.crazy.views.SexPlaceView;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.TimeZone;

/**
 * 添加/编辑 同房记录的Activity
 */
public class RecordSexActivityNew extends BaseFragmentActivity {
    /** 当前时间 */
    private DateTime currentDt;
    /** 待修改的同房记录,仅编辑时不为空 */
    private Sex sexForEdit;

    /**
     * Item views keyed by their tag 1–12. The tag is also the index that the stored post code is
     * mapped to and from.
     */
    private SparseArray<SexItemView> sexItemViewMap;
    /**
     * The highlighted item. saveRecod reads its tag, so it must be set before any save, which
     * applyIntentData does.
     */
    private SexItemView selectedSexItemView;
    /**
     * Place views keyed by their tag 1–13. The tag minus one is the stored place code.
     */
    private SparseArray<SexPlaceView> sexPlaceViewMap;
    private SexPlaceView selectedSexPlaceView;

    private TextView tvDate;
    private TextView tvTime;

    /**
     * Assigned in onCreate before any save can run.
     */
    private DbNormalUtils dbUtils = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_sex_item);

        dbUtils = DbNormalUtils.getInstance(this);
        initUI();
        // Must follow initUI, because it writes to tvDate and tvTime and selects views from the
        // maps that initUI fills.
        applyIntentData();
    }

    @Override public void initUI() {
        setTopBar();
        setTopBarTitle("添加记录");
        tvDate = (TextView) ViewUtils.findView(this, R.id.tvDate);
        // The time label also works as the button that opens the time picker. The date label only
        // displays the date.
        tvTime = (TextView) ViewUtils.findViewOnClick(this, R.id.tvTime, this);
        ViewUtils.findViewOnClick(this, R.id.btn_title_right, this);
        ViewUtils.findViewOnClick(this, R.id.btn_back, this);

        // view map
        sexItemViewMap = new SparseArray<>(12);
        // Each tag equals the item number, so onClick can read it back as the map key without
        // mapping view ids.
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

    /** Find view by id, set listener and tag, and put it into the map under the tag */
    private <T extends View> T findViewAndClick(Activity activity, int id, View.OnClickListener listener, int tag, SparseArray<T> map) {
        View view = activity.findViewById(id);
        view.setOnClickListener(listener);
        view.setTag(tag);
        // The tag is stored boxed as an Integer, which onClick and saveRecod unbox with an int
        // cast.
        map.put(tag, (T) view);
        return (T) view;
    }

    /** apply Intent Data */
    private void applyIntentData() {
        // The date arrives as an int in the "time" extra. When the extra is absent, it defaults to
        // today converted by DateUtils.toDateInt.
        int date = getIntent().getIntExtra("time", DateUtils.toDateInt(DateUtils.now()));
        sexForEdit = (Sex) getIntent().getSerializableExtra("extra_data");

        if (sexForEdit == null) {
            // For a new record, the date from the extra is combined with the current hour and
            // minute, with seconds zeroed, so a record for today defaults to the present time.
            currentDt = DateUtils.fromDateInt(date);
            DateTime nowDt = DateUtils.now();
            currentDt = new DateTime(currentDt.getYear(), currentDt.getMonth(), currentDt.getDay(),
                    nowDt.getHour(), nowDt.getMinute(), 0, 0);
        } else {
            // When editing, the date comes only from the stored record.
            currentDt = DateUtils.fromDateInt(sexForEdit.getDate());
        }

        tvDate.setText(currentDt.format("YYYY年MM月DD日"));
        tvTime.setText(currentDt.format("hh:mm"));

        if (sexForEdit != null) {
            setTopBarTitle("编辑记录");
            int post = sexForEdit.getPost();
            // post 0 maps to item 3; posts from 3 on map to the next item
            if (post == 0) {
                // Worked mapping: post 1 selects item 1, post 2 selects item 2, post 0 selects
                // item 3 and post 5 selects item 6. saveRecod applies the inverse.
                setItem(3, false);
            } else if (post == 1 || post == 2) {
                setItem(post, false);
            } else {
                setItem(post + 1, false);
            }
            // Place codes start at 0 and tags start at 1, so place 0 selects view 1. Passing false
            // keeps setup from showing toasts.
            setPlaceItem(sexForEdit.getPlace() + 1, false);
        } else {
            setItem(1, false);
            setPlaceItem(1, false);
        }
    }

    /**
     * Clears the previous item view and highlights the one for index. An index with no view, such
     * as 0 or 13, falls back to item 1. The toast reads Sex.items at index-1, so that array is
     * indexed from 0.
     */
    private void setItem(int index, boolean isShowToast) {
        final SexItemView nextSexItemView = sexItemViewMap.get(index);
        if (nextSexItemView != null) {
            if (selectedSexItemView != null) {
                selectedSexItemView.setState(false);
            }
            selectedSexItemView = nextSexItemView;
            selectedSexItemView.setState(true);

            if (isShowToast) {
                showToast(Sex.items[index-1]);
            }
        } else {
            setItem(1, isShowToast);
        }
    }

    /**
     * Works like setItem for the 1–13 place views: an unknown index falls back to place 1, and the
     * toast text comes from Sex.places at index-1.
     */
    private void setPlaceItem(int index, boolean isShowToast) {
        final SexPlaceView nextSexPlaceView = sexPlaceViewMap.get(index);
        if (nextSexPlaceView != null) {
            if (selectedSexPlaceView != null) {
                selectedSexPlaceView.setState(false);
            }
            selectedSexPlaceView = nextSexPlaceView;
            selectedSexPlaceView.setState(true);

            if (isShowToast) {
                showToast(Sex.places[index-1]);
            }
        } else {
            setPlaceItem(1, isShowToast);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;

            case R.id.btn_title_right: //保存
                // The save runs synchronously before finish, so the record is written before the
                // screen closes.
                saveRecod();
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
                int index = (int) v.getTag();
                setItem(index, true);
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
                int placeIndex = (int) v.getTag();
                setPlaceItem(placeIndex, true);
                break;

            default:
                break;
        }
    }

    /** 把记录保存到数据库 */
    private void saveRecod() {
        Sex sex = new Sex();
        int date = DateUtils.toDateInt(currentDt);
        sex.setDate(date);
        // The period state for the record's date sets the type. It is 2 when that day's status
        // counts as a period day and 1 otherwise, including when no period info exists.
        PeriodInfoEx pie = PeriodStateManager.getInstance().getPeriodInfoAt(date);
        boolean isPeriodDay = pie != null ? PeriodStateManager.isYueJinStatus(pie.getDayStatus(date)) : false;
        sex.setType(isPeriodDay ? 2 : 1);
        sex.setLike(0);

        // Inverse of the mapping in applyIntentData: item 1 is stored as 1, item 2 as 2, item 3 as
        // 0, item 4 as 3 and item 12 as 11.
        int itemIndex = (int) selectedSexItemView.getTag();
        // item 3 is stored as post 0; items from 4 on are shifted down by one
        if (itemIndex == 3) {
            sex.setPost(0);
        } else if (itemIndex == 1 || itemIndex == 2) {
            sex.setPost(itemIndex);
        } else {
            sex.setPost(itemIndex-1);
        }

        int placeIndex = (int) selectedSexPlaceView.getTag();
        // For example, place view 13 is stored as 12 and view 1 as 0.
        sex.setPlace(placeIndex-1);

        // An edit keeps the original id, so the existing row is updated instead of a new one being
        // inserted.
        if (sexForEdit != null) {
            sex.setId(sexForEdit.getId());
            dbUtils.updateSex(sex);
        } else {
            dbUtils.insertSex(sex);
        }

        // Marks the sex records as changed through spfUtil and then logs an analytics event.
        spfUtil.setSexRecordChanged(true);
        MobclickAgent.onEvent(getContext(), "同房添加记录成功");
    }

    public void doSetTime() {
        DialogTimePickerFragment dialog = new DialogTimePickerFragment();
        // The picker opens at the hour and minute currently held in currentDt.
        dialog.setInitTime(currentDt.getHour(), currentDt.getMinute());
        dialog.setOnTimeSetListener(new DialogTimePickerFragment.onTimeSetListener() {
            @Override public void onTimeSet(int hourOfDay, int minute) {
                DateTime newDt = new DateTime(currentDt.getYear(), currentDt.getMonth(), currentDt.getDay(),
                        hourOfDay, minute, 0, 0);
                // The chosen time is compared with now in the default time zone. With today's date
                // at 10:00, picking 23:00 shows a toast and leaves currentDt unchanged, while any
                // time on an earlier date is accepted.
                if (newDt.getMilliseconds(TimeZone.getDefault()) > DateUtils.now().getMilliseconds(TimeZone
                        .getDefault())) {
                    showToast("您穿越了!不能选择未来时间哦～");
                } else {
                    tvTime.setText(DateUtils.formatTime(hourOfDay, minute));
                    // Only the hour and minute change; the date chosen earlier is kept.
                    currentDt = new DateTime(currentDt.getYear(), currentDt.getMonth(),
                              currentDt.getDay(), hourOfDay, minute, 0, 0);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), "TimeDialog");
    }

    @Override
    protected void onPause() {
        // The analytics pause and resume calls pair with the activity lifecycle so that sessions
        // are tracked per screen.
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }
}
