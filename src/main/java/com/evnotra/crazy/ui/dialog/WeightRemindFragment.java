/*
 * Dialog for choosing the weekdays of a weight reminder, stored in SPUtil as a comma-joined string
 * of day numbers where 1 is Sunday and 7 is Saturday. onCreateView inflates the layout and hands
 * it to initViews, which binds the seven day views, restores their checked state from the stored
 * string and wires the two buttons. The left button only dismisses. The right button saves the
 * selection, which also reschedules the weight alarm through AlarmNotifier, then dismisses and
 * notifies the listener set with setOnRightClickListener.
 */
package com.evnotra.crazy.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.CustomDayView;

import com.evnotra.crazy.ui.dialog.BaseDialogFragment;
import com.evnotra.crazy.utils.AlarmNotifier;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import util.DateUtils;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class WeightRemindFragment extends BaseDialogFragment{

    /**
     * Set only in initViews, so updateCheckedDays and saveWeekDays need onCreateView to have run
     * first or they meet null views.
     */
    public CustomDayView daySunday,dayMonday,dayTuesday,dayWednesday,dayThursday,dayFriday,daySaturday;
    public OnRightClick rightClickListener;

    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Saving comes before the listener call, so a listener that reads the stored days sees the new
     * selection.
     */
    private void onConfirmClicked(Context context,View view) {
        saveWeekDays(context);
        dismiss();
        if(null!=rightClickListener){
            rightClickListener.onRightClicked();
        }
    }
    public interface OnRightClick{
        /**
         * 右边的按钮被点击
         */
        public void onRightClicked();
    }

    public final void initViews(final Context context, View view) {
        daySunday = (CustomDayView)ViewUtils.findView(view, R.id.day_sunday);
        dayMonday = (CustomDayView)ViewUtils.findView(view, R.id.day_monday);
        dayTuesday = (CustomDayView)ViewUtils.findView(view, R.id.day_tuesday);
        dayWednesday = (CustomDayView)ViewUtils.findView(view, R.id.day_wednesday);
        dayThursday = (CustomDayView)ViewUtils.findView(view, R.id.day_thursday);
        dayFriday = (CustomDayView)ViewUtils.findView(view, R.id.day_friday);
        daySaturday = (CustomDayView)ViewUtils.findView(view, R.id.day_saturday);
        // Must follow the seven lookups above, since updateCheckedDays writes to every day field.
        updateCheckedDays();

        TextView tvLeft = (TextView) ViewUtils.findView(view,R.id.tv_left);
        tvLeft.setOnClickListener(this::onCancelClicked);
        TextView tvRight = (TextView) ViewUtils.findView(view,R.id.tv_right);
        tvRight.setOnClickListener(v -> onConfirmClicked(context, v));
    }

    /**
     * All seven days are cleared first, so a day missing from the stored string ends unchecked.
     * Each day is then matched by substring; for example, "2,4," checks Monday and Wednesday. An
     * empty string leaves every day unchecked.
     */
    public final void updateCheckedDays() {
        String weightRemindStr = SPUtil.getInstance().getWeightRemindDays();
        daySunday.setChecked(false);
        dayMonday.setChecked(false);
        dayTuesday.setChecked(false);
        dayWednesday.setChecked(false);
        dayThursday.setChecked(false);
        dayFriday.setChecked(false);
        daySaturday.setChecked(false);
        if (!TextUtils.isEmpty(weightRemindStr)) {
            if(weightRemindStr.contains( "1")){
                daySunday.setChecked(true);
            }
            if(weightRemindStr.contains( "2")){
                dayMonday.setChecked(true);
            }
            if(weightRemindStr.contains( "3")){
                dayTuesday.setChecked(true);
            }
            if(weightRemindStr.contains("4")){
                dayWednesday.setChecked(true);
            }
            if(weightRemindStr.contains("5")){
                dayThursday.setChecked(true);
            }
            if(weightRemindStr.contains("6")){
                dayFriday.setChecked(true);
            }
            if(weightRemindStr.contains("7")){
                daySaturday.setChecked(true);
            }
        }
    }

    public void setOnRightClickListener(OnRightClick onLeftrightClickListener){
        this.rightClickListener = onLeftrightClickListener;
    }

    /**
     * Days are appended in Sunday-to-Saturday order, each followed by a comma; for example, Monday
     * and Friday give "2,6,". A non-empty selection is stored and then setWeightAlarm runs with
     * true and then false. No selection stores an empty string and runs only the true call.
     */
    public final void saveWeekDays(final Context context){
        List<Integer> daysList = new ArrayList<>();

        if(daySunday.isChecked()){
            daysList.add(1);
        }
        if(dayMonday.isChecked()){
            daysList.add(2);
        }
        if(dayTuesday.isChecked()){
            daysList.add(3);
        }

        if(dayWednesday.isChecked()){
            daysList.add(4);
        }
        if(dayThursday.isChecked()){
            daysList.add(5);
        }
        if(dayFriday.isChecked()){
            daysList.add(6);
        }

        if(daySaturday.isChecked()){
            daysList.add(7);
        }
        SPUtil pref = SPUtil.getInstance();
        if(daysList.size()>0) {
            StringBuilder sb = new StringBuilder();
            for (Integer day : daysList) {
                sb.append(day).append(",");
            }
            DebugLog.logDebug("weight:" + sb.toString() + ",weekDay:" + DateUtils.today().getWeekDay());
            pref.setWeightRemindDays(sb.toString());
            AlarmNotifier.setWeightAlarm(context,true);
            AlarmNotifier.setWeightAlarm(context,false);
        }else {
            pref.setWeightRemindDays("");
            AlarmNotifier.setWeightAlarm(context,true);
        }
    }



    /**
     * The inflater's context is passed on and captured by the confirm click, which later uses it
     * for the alarm calls in saveWeekDays.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.f_weight_remind, container, false);
        initViews(inflater.getContext(), root);
        return root;
    }


}
