/*
 * Gives typed access to the views of the set_remark_alarm_activity layout: a radio group with
 * three buttons, two switches, a date picker, a time picker, layouts and text views. The inflate
 * overloads inflate the layout unattached, add it to a parent on request, and pass the root to
 * bind. bind looks up sixteen required IDs in a fixed order and passes the results by position to
 * the private constructor. The first ID it can't find stops the lookups and is thrown as a
 * NullPointerException naming that resource.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.picker.DatePicker;
import com.evnotra.crazy.views.picker.TimePicker;

public final class SetRemarkAlarmActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  /**
   * This is the app's own picker class from com.evnotra.crazy.views.picker, not
   * android.widget.DatePicker. Its methods are those of that class.
   */
  @NonNull
  public final DatePicker dpTimesDay;

  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llAlarmType;

  @NonNull
  public final LinearLayout llTimesDay;

  @NonNull
  public final RadioButton rbEveryDay;

  @NonNull
  public final RadioButton rbMensDay;

  @NonNull
  public final RadioButton rbTimesDay;

  @NonNull
  public final RadioGroup rgType;

  /**
   * These are appcompat SwitchCompat widgets, so the layout must declare that class (or a
   * subclass) under these IDs. A plain android.widget.Switch would not match the field type.
   */
  @NonNull
  public final SwitchCompat swAlarm;

  @NonNull
  public final SwitchCompat swAlarmTime;

  /**
   * This is the app's own picker class from the views.picker package, not
   * android.widget.TimePicker.
   */
  @NonNull
  public final TimePicker tpAlarmTime;

  @NonNull
  public final TextView tvRepeatDate;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTimesDay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are positional, and several share a type: three RadioButtons, four TextViews, three
   * LinearLayouts and two SwitchCompats. Swapping two of the same type still compiles but binds
   * the wrong views to the wrong fields, so the argument order must match the field names.
   */
  private SetRemarkAlarmActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLeft, @NonNull DatePicker dpTimesDay, @NonNull LinearLayout llAlarm,
      @NonNull LinearLayout llAlarmType, @NonNull LinearLayout llTimesDay,
      @NonNull RadioButton rbEveryDay, @NonNull RadioButton rbMensDay,
      @NonNull RadioButton rbTimesDay, @NonNull RadioGroup rgType, @NonNull SwitchCompat swAlarm,
      @NonNull SwitchCompat swAlarmTime, @NonNull TimePicker tpAlarmTime,
      @NonNull TextView tvRepeatDate, @NonNull TextView tvRight, @NonNull TextView tvTimesDay,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.dpTimesDay = dpTimesDay;
    this.llAlarm = llAlarm;
    this.llAlarmType = llAlarmType;
    this.llTimesDay = llTimesDay;
    this.rbEveryDay = rbEveryDay;
    this.rbMensDay = rbMensDay;
    this.rbTimesDay = rbTimesDay;
    this.rgType = rgType;
    this.swAlarm = swAlarm;
    this.swAlarmTime = swAlarmTime;
    this.tpAlarmTime = tpAlarmTime;
    this.tvRepeatDate = tvRepeatDate;
    this.tvRight = tvRight;
    this.tvTimesDay = tvTimesDay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetRemarkAlarmActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetRemarkAlarmActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_remark_alarm_activity, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetRemarkAlarmActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, and a null result breaks out with id holding the ID that
    // failed. Only that one ID is reported, even if later ones are missing too.
    missingId: {
      id = R.id.btn_left;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.dp_times_day;
      DatePicker dpTimesDay = ViewBindings.findChildViewById(rootView, id);
      if (dpTimesDay == null) {
        break missingId;
      }

      id = R.id.ll_alarm;
      LinearLayout llAlarm = ViewBindings.findChildViewById(rootView, id);
      if (llAlarm == null) {
        break missingId;
      }

      id = R.id.ll_alarm_type;
      LinearLayout llAlarmType = ViewBindings.findChildViewById(rootView, id);
      if (llAlarmType == null) {
        break missingId;
      }

      id = R.id.ll_times_day;
      LinearLayout llTimesDay = ViewBindings.findChildViewById(rootView, id);
      if (llTimesDay == null) {
        break missingId;
      }

      // The three radio buttons are found by searching beneath rootView, each on its own. bind
      // checks only that each ID exists, not that these buttons sit inside rg_type.
      id = R.id.rb_every_day;
      RadioButton rbEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (rbEveryDay == null) {
        break missingId;
      }

      id = R.id.rb_mens_day;
      RadioButton rbMensDay = ViewBindings.findChildViewById(rootView, id);
      if (rbMensDay == null) {
        break missingId;
      }

      id = R.id.rb_times_day;
      RadioButton rbTimesDay = ViewBindings.findChildViewById(rootView, id);
      if (rbTimesDay == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.sw_alarm;
      SwitchCompat swAlarm = ViewBindings.findChildViewById(rootView, id);
      if (swAlarm == null) {
        break missingId;
      }

      id = R.id.sw_alarm_time;
      SwitchCompat swAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (swAlarmTime == null) {
        break missingId;
      }

      // The result is assigned to the imported TimePicker type. If the view under tp_alarm_time is
      // a different class, the assignment fails with a ClassCastException rather than taking the
      // null path below.
      id = R.id.tp_alarm_time;
      TimePicker tpAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (tpAlarmTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat_date;
      TextView tvRepeatDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatDate == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_times_day;
      TextView tvTimesDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesDay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new SetRemarkAlarmActivityBinding((ConstraintLayout) rootView, btnLeft, dpTimesDay,
          llAlarm, llAlarmType, llTimesDay, rbEveryDay, rbMensDay, rbTimesDay, rgType, swAlarm,
          swAlarmTime, tpAlarmTime, tvRepeatDate, tvRight, tvTimesDay, tvTitle);
    }
    // The message gives the full resource name, such as "com.evnotra.crazy:id/btn_left" when
    // btn_left is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
