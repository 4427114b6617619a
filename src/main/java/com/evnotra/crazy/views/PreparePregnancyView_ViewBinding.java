/*
 * Connects the views of a PreparePregnancyView's layout to the target's fields, wires six of them
 * to one click handler, and undoes both on demand. The constructor looks each id up in source and
 * casts it where a field needs it. For each clickable view it also keeps the raw view in a field
 * of this class and attaches a shared listener that forwards to target.onEventClick. unbind must
 * follow the constructor and may run only once: it clears the target's fields, then detaches the
 * six listeners through the kept references.
 */
package com.evnotra.crazy.views;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;


public class PreparePregnancyView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; a null value here is how unbind
   * detects a second call.
   */
  public PreparePregnancyView target;

  /**
   * These six fields exist so unbind can detach listeners. unbind calls setOnClickListener(null)
   * on each without a null check, so the constructor must have set all six.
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
    // All six clicks go to the one @OnClick method, which picks the action by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventClick(v);
      }
    };
    target.mLlPreparePregnancyTop = Utils.findRequiredViewAsType(source, R.id.ll_prepare_pregnancy_bg, "field 'mLlPreparePregnancyTop'", LinearLayout.class);
    target.mFlPreparePregnancyTop = Utils.findRequiredViewAsType(source, R.id.fl_prepare_pregnancy_bg, "field 'mFlPreparePregnancyTop'", FrameLayout.class);
    // Clickable views are fetched untyped first, so the same view can be cast into the target
    // field and also kept as a plain View for unbind.
    view = Utils.findRequiredView(source, R.id.tv_calculate_pregnancy_rate, "field 'mTvCalculatePregnancyRate' and method 'onEventClick'");
    target.mTvCalculatePregnancyRate = Utils.castView(view, R.id.tv_calculate_pregnancy_rate, "field 'mTvCalculatePregnancyRate'", TextView.class);
    viewCalculatePregnancyRate = view;
    view.setOnClickListener(click);
    target.mLlPreparePregnancyPlanData = Utils.findRequiredViewAsType(source, R.id.ll_prepare_pregnancy_plan_data, "field 'mLlPreparePregnancyPlanData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pregnancy_rate_container, "field 'mLlPregnancyRateContainer' and method 'onEventClick'");
    target.mLlPregnancyRateContainer = Utils.castView(view, R.id.ll_pregnancy_rate_container, "field 'mLlPregnancyRateContainer'", LinearLayout.class);
    viewPregnancyRateContainer = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ll_not_set_up_pregnancy_plan, "field 'mLlNotSetUpPregnancyPlan' and method 'onEventClick'");
    target.mLlNotSetUpPregnancyPlan = Utils.castView(view, R.id.ll_not_set_up_pregnancy_plan, "field 'mLlNotSetUpPregnancyPlan'", LinearLayout.class);
    viewNotSetUpPregnancyPlan = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tv_prepare_pregnancy_search, "field 'mTvPreparePregnancySearch' and method 'onEventClick'");
    target.mTvPreparePregnancySearch = Utils.castView(view, R.id.tv_prepare_pregnancy_search, "field 'mTvPreparePregnancySearch'", TextView.class);
    viewPreparePregnancySearch = view;
    view.setOnClickListener(click);
    target.mIvNotSetCover = Utils.findRequiredViewAsType(source, R.id.iv_not_set_up_pregnancy_cover, "field 'mIvNotSetCover'", ImageView.class);
    target.mTvNotSetTitle = Utils.findRequiredViewAsType(source, R.id.tv_not_set_up_pregnancy_title, "field 'mTvNotSetTitle'", TextView.class);
    target.mTvNotSetDesc = Utils.findRequiredViewAsType(source, R.id.tv_not_set_up_pregnancy_desc, "field 'mTvNotSetDesc'", TextView.class);
    target.mTvStageTip = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_date_tip, "field 'mTvStageTip'", TextView.class);
    target.mTvDays = Utils.findRequiredViewAsType(source, R.id.tv_prepare_pregnancy_days, "field 'mTvDays'", TextView.class);
    target.mTvPregnancyRate = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_rate, "field 'mTvPregnancyRate'", TextView.class);
    target.mTvPregnancyRateLevel = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_rate_level, "field 'mTvPregnancyRateLevel'", TextView.class);
    target.preparePregnancyToolbarView = Utils.findRequiredViewAsType(source, R.id.pptv_toolbar_view, "field 'preparePregnancyToolbarView'", PreparePregnancyToolbarView.class);
    target.tvDateLeftTip = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_date_left_tip, "field 'tvDateLeftTip'", TextView.class);
    target.tvDateRightTip = Utils.findRequiredViewAsType(source, R.id.tv_pregnancy_date_right_tip, "field 'tvDateRightTip'", TextView.class);
    target.rlBaby = Utils.findRequiredViewAsType(source, R.id.rl_baby_list, "field 'rlBaby'", RelativeLayout.class);
    target.adDisplayer = Utils.findRequiredViewAsType(source, R.id.ad_display, "field 'adDisplayer'", AutoScrollADDisplayer.class);
    // These two views are click sources only: no target field receives them, and they are held
    // just in this class's fields.
    view = Utils.findRequiredView(source, R.id.iv_prepare_pregnancy_sign, "field 'ivPreParePregnancySign' and method 'onEventClick'");
    viewPreparePregnancySign = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.iv_prepare_pregnancy, "method 'onEventClick'");
    viewPreparePregnancy = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreparePregnancyView target = this.target;
    // Guards against a second unbind: the first call nulls this.target, so any later call throws
    // instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to the bound views, so its fields read null after unbind.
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

    // Each listener is removed before its reference is dropped, so after unbind a tap on a view
    // still on screen no longer reaches target.onEventClick.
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
