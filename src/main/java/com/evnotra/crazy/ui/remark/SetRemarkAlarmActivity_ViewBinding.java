/*
 * Binds a SetRemarkAlarmActivity to its layout. It fills nine of the activity's fields with its
 * alarm switches, pickers, radio group and containers. Clicks on the repeat-date text, left button
 * and right text go through debouncing listeners to the activity's onClick. unbind nulls those
 * nine fields and detaches the three listeners. It throws if the bindings were already cleared.
 */
package com.evnotra.crazy.ui.remark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.picker.DatePicker;
import com.evnotra.crazy.views.picker.TimePicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SetRemarkAlarmActivity_ViewBinding implements Unbinder {
  public SetRemarkAlarmActivity target;

  /**
   * Holder for the repeat-date view so unbind can remove its listener even after the target field
   * is nulled.
   */
  public View viewTvRepeatDate;

  public View viewBtnLeft;

  public View viewTvRight;

  @UiThread
  public SetRemarkAlarmActivity_ViewBinding(final SetRemarkAlarmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is absent from the layout or the view is not of the
    // requested class, so a layout change surfaces at binding time.
    target.swAlarm = Utils.findRequiredViewAsType(source, R.id.sw_alarm, "field 'swAlarm'", SwitchCompat.class);
    target.llAlarmType = Utils.findRequiredViewAsType(source, R.id.ll_alarm_type, "field 'llAlarmType'", LinearLayout.class);
    target.swAlarmTime = Utils.findRequiredViewAsType(source, R.id.sw_alarm_time, "field 'swAlarmTime'", SwitchCompat.class);
    // TimePicker and DatePicker here are the app's own picker views, not the platform widgets of
    // the same names.
    target.tpAlarmTime = Utils.findRequiredViewAsType(source, R.id.tp_alarm_time, "field 'tpAlarmTime'", TimePicker.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // The repeat-date text is both a field and a click source, so the view is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_repeat_date, "field 'tvRepeatDate' and method 'onClick'");
    target.tvRepeatDate = Utils.castView(view, R.id.tv_repeat_date, "field 'tvRepeatDate'", TextView.class);
    viewTvRepeatDate = view;
    // Clicks on the repeat-date text reach the same onClick as the title buttons; that method must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTimesDay = Utils.findRequiredViewAsType(source, R.id.ll_times_day, "field 'llTimesDay'", LinearLayout.class);
    target.tvTimesDay = Utils.findRequiredViewAsType(source, R.id.tv_times_day, "field 'tvTimesDay'", TextView.class);
    target.dpTimesDay = Utils.findRequiredViewAsType(source, R.id.dp_times_day, "field 'dpTimesDay'", DatePicker.class);
    // The title-bar buttons only get listeners; the activity holds no fields for them.
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    viewBtnLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRemarkAlarmActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine view fields set in the constructor are cleared, matching the lookups one for one.
    target.swAlarm = null;
    target.llAlarmType = null;
    target.swAlarmTime = null;
    target.tpAlarmTime = null;
    target.rgType = null;
    target.tvRepeatDate = null;
    target.llTimesDay = null;
    target.tvTimesDay = null;
    target.dpTimesDay = null;

    // Listeners are removed last, using the holders, because the target fields no longer reach
    // these views.
    viewTvRepeatDate.setOnClickListener(null);
    viewTvRepeatDate = null;
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
