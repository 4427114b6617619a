/*
 * Binds the views of a ModifyInitSettingActivity layout into its fields and wires five text views
 * to debounced click handlers on the activity. Each clickable view is found once and then used
 * both as the typed field and as the listener host. The constructor keeps each one in its own
 * field so that unbind can detach the listeners after it has nulled the target's fields. A second
 * unbind throws, because the target reference is cleared first.
 */
package com.evnotra.crazy.ui.other.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ModifyInitSettingActivity_ViewBinding implements Unbinder {
  public ModifyInitSettingActivity target;

  /**
   * This and the four View fields below exist only so unbind can clear their listeners; each is
   * set in the constructor together with the matching target field.
   */
  public View tvLooperDaysView;

  public View tvMinLooperDaysView;

  public View tvMaxLooperDaysView;

  public View tvJqdaysView;

  public View tvHTdaysView;

  @UiThread
  public ModifyInitSettingActivity_ViewBinding(final ModifyInitSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // These two views are bound as fields only and get no listener from this class.
    target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
    target.cbRow = Utils.findRequiredViewAsType(source, R.id.cbRow, "field 'cbRow'", SwitchCompat.class);
    // A missing id or wrong type throws here, and the text names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_looper_days, "field 'tvLooperDays' and method 'doClickLooperDays'");
    target.tvLooperDays = Utils.castView(view, R.id.tv_looper_days, "field 'tvLooperDays'", TextView.class);
    tvLooperDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickLooperDays(p0);
      }
    });
    // The row containers are plain fields; the text views inside them carry the clicks.
    target.trLooper = Utils.findRequiredViewAsType(source, R.id.tr_looper, "field 'trLooper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_min_looper_days, "field 'tvMinLooperDays' and method 'doClickMinLooperDays'");
    target.tvMinLooperDays = Utils.castView(view, R.id.tv_min_looper_days, "field 'tvMinLooperDays'", TextView.class);
    tvMinLooperDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickMinLooperDays(p0);
      }
    });
    target.trMinLooper = Utils.findRequiredViewAsType(source, R.id.tr_min_looper, "field 'trMinLooper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_max_looper_days, "field 'tvMaxLooperDays' and method 'doClickMaxLooperDays'");
    target.tvMaxLooperDays = Utils.castView(view, R.id.tv_max_looper_days, "field 'tvMaxLooperDays'", TextView.class);
    tvMaxLooperDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickMaxLooperDays(p0);
      }
    });
    target.trMaxLooper = Utils.findRequiredViewAsType(source, R.id.tr_max_looper, "field 'trMaxLooper'", LinearLayout.class);
    // The field is named tvJqdays while its handler is doClickJqDays; the quoted text must match
    // the field name the activity declares.
    view = Utils.findRequiredView(source, R.id.tv_jq_days, "field 'tvJqdays' and method 'doClickJqDays'");
    target.tvJqdays = Utils.castView(view, R.id.tv_jq_days, "field 'tvJqdays'", TextView.class);
    tvJqdaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickJqDays(p0);
      }
    });
    // The last clickable view; every view with a listener has a matching field that unbind clears
    // below.
    view = Utils.findRequiredView(source, R.id.tv_ht_days, "field 'tvHTdays' and method 'doClickHtDays'");
    target.tvHTdays = Utils.castView(view, R.id.tv_ht_days, "field 'tvHTdays'", TextView.class);
    tvHTdaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClickHtDays(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyInitSettingActivity target = this.target;
    // Reading and clearing target before touching any field makes a repeated unbind fail fast
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten bound fields are released so the activity holds no views after unbinding.
    target.btnTitleRight = null;
    target.cbRow = null;
    target.tvLooperDays = null;
    target.trLooper = null;
    target.tvMinLooperDays = null;
    target.trMinLooper = null;
    target.tvMaxLooperDays = null;
    target.trMaxLooper = null;
    target.tvJqdays = null;
    target.tvHTdays = null;

    // Each listener holds the target, so removing the five listeners frees the activity from the
    // views.
    tvLooperDaysView.setOnClickListener(null);
    tvLooperDaysView = null;
    tvMinLooperDaysView.setOnClickListener(null);
    tvMinLooperDaysView = null;
    tvMaxLooperDaysView.setOnClickListener(null);
    tvMaxLooperDaysView = null;
    tvJqdaysView.setOnClickListener(null);
    tvJqdaysView = null;
    tvHTdaysView.setOnClickListener(null);
    tvHTdaysView = null;
  }
}
