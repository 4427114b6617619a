/*
 * Binds the detail activity's views for Butter Knife. The constructor looks up each required view
 * in the source view, assigns the header and container fields on the activity, and attaches
 * debouncing click listeners that forward the back, quit, pregnancy, more-services and
 * add-custom-plan views to onEventClick. unbind reverses this by clearing the activity fields and
 * removing the listeners.
 */
package com.evnotra.crazy.ui.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.necer.calendar.WeekCalendar;

public class PreparePregnancyPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind clears it; a null target marks the binding as already released.
   */
  public PreparePregnancyPlanDetailActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; the back button is both a
   * field on the activity and a click source.
   */
  public View viewIvPlanBack;

  public View viewTvMoreService;

  public View viewTvQuitPlan;

  public View viewTvPregnancy;

  public View viewIvAddCustomPlan;

  @UiThread
  public PreparePregnancyPlanDetailActivity_ViewBinding(
      final PreparePregnancyPlanDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_plan_back, "field 'ivPlanBack' and method 'onEventClick'");
    target.ivPlanBack = Utils.castView(view, R.id.iv_plan_back, "field 'ivPlanBack'", ImageView.class);
    viewIvPlanBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.tvPregnancyRateLevel = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_rate_level, "field 'tvPregnancyRateLevel'", TextView.class);
    target.tvPregnancyRate = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_rate, "field 'tvPregnancyRate'", TextView.class);
    target.tvPregnancyDesc = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_desc, "field 'tvPregnancyDesc'", TextView.class);
    target.llPlanTop = Utils.findRequiredViewAsType(source, R.id.ll_plan_top, "field 'llPlanTop'", LinearLayout.class);
    target.llPlan = Utils.findRequiredViewAsType(source, R.id.ll_plan, "field 'llPlan'", LinearLayout.class);
    target.weekCalendar = Utils.findRequiredViewAsType(source, R.id.wc_week_calendar, "field 'weekCalendar'", WeekCalendar.class);
    view = Utils.findRequiredView(source, R.id.tv_quit_plan, "method 'onEventClick'");
    viewTvQuitPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pregnancy, "method 'onEventClick'");
    viewTvPregnancy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_service, "method 'onEventClick'");
    viewTvMoreService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_custom_plan, "method 'onEventClick'");
    viewIvAddCustomPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because target is set to null on the
   * first call. After unbinding, the activity's view fields are null, so code that reads them must
   * not run afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    PreparePregnancyPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlanBack = null;
    target.tvPregnancyRateLevel = null;
    target.tvPregnancyRate = null;
    target.tvPregnancyDesc = null;
    target.llPlanTop = null;
    target.llPlan = null;
    target.weekCalendar = null;

    viewIvPlanBack.setOnClickListener(null);
    viewIvPlanBack = null;
    viewTvQuitPlan.setOnClickListener(null);
    viewTvQuitPlan = null;
    viewTvPregnancy.setOnClickListener(null);
    viewTvPregnancy = null;
    viewTvMoreService.setOnClickListener(null);
    viewTvMoreService = null;
    viewIvAddCustomPlan.setOnClickListener(null);
    viewIvAddCustomPlan = null;
  }
}
