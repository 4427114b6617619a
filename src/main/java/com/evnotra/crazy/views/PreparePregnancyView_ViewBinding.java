package com.evnotra.crazy.views;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.a.c;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import app.common.core.view.CalculateRateClickListener;
import app.common.core.view.NotSetUpPlanClickListener;
import app.common.core.view.PrepareClickListener;
import app.common.core.view.RateContainerClickListener;
import app.common.core.view.SearchClickListener;
import app.common.core.view.SignClickListener;

/**
 * Binds the views of a PreparePregnancyView and wires its click listeners. unbind() reverses both
 * steps.
 */
public class PreparePregnancyView_ViewBinding implements Unbinder {
  public PreparePregnancyView target;

  /**
   * Each of these fields keeps a view that got a click listener, so unbind() can clear that
   * listener.
   */
  public View viewCalculatePregnancyRate;

  public View viewPregnancyRateContainer;

  public View viewNotSetUpPregnancyPlan;

  public View viewPreparePregnancySearch;

  public View viewPreparePregnancySign;

  public View viewPreparePregnancy;

  @UiThread
  public PreparePregnancyView_ViewBinding(final PreparePregnancyView target, View source) {
    this.target = target;

    View view;
    // Every lookup goes through source, the root view passed in. The quoted text names the field
    // or method so a failed lookup can say which binding failed.
    target.mLlPreparePregnancyTop = c.b(source, R.id.ll_prepare_pregnancy_bg, "field 'mLlPreparePregnancyTop'", LinearLayout.class);
    target.mFlPreparePregnancyTop = c.b(source, R.id.fl_prepare_pregnancy_bg, "field 'mFlPreparePregnancyTop'", FrameLayout.class);
    // For clickable views the lookup and the typed cast are two steps. The plain View is kept for
    // the listener, and the cast result goes into the target field.
    view = c.a(source, R.id.tv_calculate_pregnancy_rate, "field 'mTvCalculatePregnancyRate' and method 'onEventClick'");
    target.mTvCalculatePregnancyRate = c.a(view, R.id.tv_calculate_pregnancy_rate, "field 'mTvCalculatePregnancyRate'", TextView.class);
    viewCalculatePregnancyRate = view;
    view.setOnClickListener(new CalculateRateClickListener(this, target));
    target.mLlPreparePregnancyPlanData = c.b(source, R.id.ll_prepare_pregnancy_plan_data, "field 'mLlPreparePregnancyPlanData'", LinearLayout.class);
    view = c.a(source, R.id.ll_pregnancy_rate_container, "field 'mLlPregnancyRateContainer' and method 'onEventClick'");
    target.mLlPregnancyRateContainer = c.a(view, R.id.ll_pregnancy_rate_container, "field 'mLlPregnancyRateContainer'", LinearLayout.class);
    viewPregnancyRateContainer = view;
    view.setOnClickListener(new RateContainerClickListener(this, target));
    view = c.a(source, R.id.ll_not_set_up_pregnancy_plan, "field 'mLlNotSetUpPregnancyPlan' and method 'onEventClick'");
    target.mLlNotSetUpPregnancyPlan = c.a(view, R.id.ll_not_set_up_pregnancy_plan, "field 'mLlNotSetUpPregnancyPlan'", LinearLayout.class);
    viewNotSetUpPregnancyPlan = view;
    view.setOnClickListener(new NotSetUpPlanClickListener(this, target));
    view = c.a(source, R.id.tv_prepare_pregnancy_search, "field 'mTvPreparePregnancySearch' and method 'onEventClick'");
    target.mTvPreparePregnancySearch = c.a(view, R.id.tv_prepare_pregnancy_search, "field 'mTvPreparePregnancySearch'", TextView.class);
    viewPreparePregnancySearch = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    target.mIvNotSetCover = c.b(source, R.id.iv_not_set_up_pregnancy_cover, "field 'mIvNotSetCover'", ImageView.class);
    target.mTvNotSetTitle = c.b(source, R.id.tv_not_set_up_pregnancy_title, "field 'mTvNotSetTitle'", TextView.class);
    target.mTvNotSetDesc = c.b(source, R.id.tv_not_set_up_pregnancy_desc, "field 'mTvNotSetDesc'", TextView.class);
    target.mTvStageTip = c.b(source, R.id.tv_pregnancy_date_tip, "field 'mTvStageTip'", TextView.class);
    target.mTvDays = c.b(source, R.id.tv_prepare_pregnancy_days, "field 'mTvDays'", TextView.class);
    target.mTvPregnancyRate = c.b(source, R.id.tv_pregnancy_rate, "field 'mTvPregnancyRate'", TextView.class);
    target.mTvPregnancyRateLevel = c.b(source, R.id.tv_pregnancy_rate_level, "field 'mTvPregnancyRateLevel'", TextView.class);
    target.preparePregnancyToolbarView = c.b(source, R.id.pptv_toolbar_view, "field 'preparePregnancyToolbarView'", PreparePregnancyToolbarView.class);
    target.tvDateLeftTip = c.b(source, R.id.tv_pregnancy_date_left_tip, "field 'tvDateLeftTip'", TextView.class);
    target.tvDateRightTip = c.b(source, R.id.tv_pregnancy_date_right_tip, "field 'tvDateRightTip'", TextView.class);
    target.rlBaby = c.b(source, R.id.rl_baby_list, "field 'rlBaby'", RelativeLayout.class);
    target.adDisplayer = c.b(source, R.id.ad_display, "field 'adDisplayer'", AutoScrollADDisplayer.class);
    view = c.a(source, R.id.iv_prepare_pregnancy_sign, "field 'ivPreParePregnancySign' and method 'onEventClick'");
    target.ivPreParePregnancySign = c.a(view, R.id.iv_prepare_pregnancy_sign, "field 'ivPreParePregnancySign'", ImageView.class);
    viewPreparePregnancySign = view;
    view.setOnClickListener(new SignClickListener(this, target));
    // This view only gets a click handler and fills no target field, so unbind() has no field to
    // null for it.
    view = c.a(source, R.id.iv_prepare_pregnancy, "method 'onEventClick'");
    viewPreparePregnancy = view;
    view.setOnClickListener(new PrepareClickListener(this, target));
  }

  /**
   * Calling unbind() a second time throws, because target is already null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    PreparePregnancyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a call that overlaps or repeats hits the
    // guard above.
    this.target = null;

    target.mLlPreparePregnancyTop = null;
    target.mFlPreparePregnancyTop = null;
    target.mTvCalculatePregnancyRate = null;
    target.mLlPreparePregnancyPlanData = null;
    target.mLlPregnancyRateContainer = null;
    target.mLlNotSetUpPregnancyPlan = null;
    target.mTvPreparePregnancySearch = null;
    target.mIvNotSetCover = null;
    target.mTvNotSetTitle = null;
    target.mTvNotSetDesc = null;
    target.mTvStageTip = null;
    target.mTvDays = null;
    target.mTvPregnancyRate = null;
    target.mTvPregnancyRateLevel = null;
    target.preparePregnancyToolbarView = null;
    target.tvDateLeftTip = null;
    target.tvDateRightTip = null;
    target.rlBaby = null;
    target.adDisplayer = null;
    target.ivPreParePregnancySign = null;

    // Clearing the listeners drops the references they hold to this binding and to target. Those
    // views may live longer than the binding.
    viewCalculatePregnancyRate.setOnClickListener(null);
    viewCalculatePregnancyRate = null;
    viewPregnancyRateContainer.setOnClickListener(null);
    viewPregnancyRateContainer = null;
    viewNotSetUpPregnancyPlan.setOnClickListener(null);
    viewNotSetUpPregnancyPlan = null;
    viewPreparePregnancySearch.setOnClickListener(null);
    viewPreparePregnancySearch = null;
    viewPreparePregnancySign.setOnClickListener(null);
    viewPreparePregnancySign = null;
    viewPreparePregnancy.setOnClickListener(null);
    viewPreparePregnancy = null;
  }
}
