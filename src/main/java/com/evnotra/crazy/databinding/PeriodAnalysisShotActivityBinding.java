/*
 * Binds the period analysis screen layout, holding typed references to a bar chart view, a
 * ConstraintLayout, two guidelines, an image, a tab layout, nine text views and a divider view,
 * all found once at bind time. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up each required child in a fixed order, then either builds the binding or
 * throws, naming the first missing id. The fields are final, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.luckbarchartview.LuckBarChartView;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;

public final class PeriodAnalysisShotActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LuckBarChartView bcv1;

  @NonNull
  public final ConstraintLayout clExportArea;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivTips;

  /**
   * Same object as the private root returned by getRoot; bind fills it by casting rootView rather
   * than by a lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final XTabLayout tabPeriod;

  @NonNull
  public final TextView tvAvgPeriodDays;

  @NonNull
  public final TextView tvAvgPeriodDaysLabel;

  @NonNull
  public final TextView tvAvgYuejinDays;

  @NonNull
  public final TextView tvAvgYuejinDaysLabel;

  @NonNull
  public final TextView tvDoName;

  @NonNull
  public final TextView tvYuejinDays;

  @NonNull
  public final TextView tvYuejinLabel;

  @NonNull
  public final TextView tvYuejinLaw;

  @NonNull
  public final TextView tvYuejinStartDate;

  @NonNull
  public final View vCenterVDivider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them.
   */
  private PeriodAnalysisShotActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LuckBarChartView bcv1, @NonNull ConstraintLayout clExportArea,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView ivTips,
      @NonNull LinearLayout llRoot, @NonNull XTabLayout tabPeriod,
      @NonNull TextView tvAvgPeriodDays, @NonNull TextView tvAvgPeriodDaysLabel,
      @NonNull TextView tvAvgYuejinDays, @NonNull TextView tvAvgYuejinDaysLabel,
      @NonNull TextView tvDoName, @NonNull TextView tvYuejinDays, @NonNull TextView tvYuejinLabel,
      @NonNull TextView tvYuejinLaw, @NonNull TextView tvYuejinStartDate,
      @NonNull View vCenterVDivider) {
    this.rootView = rootView;
    this.bcv1 = bcv1;
    this.clExportArea = clExportArea;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivTips = ivTips;
    this.llRoot = llRoot;
    this.tabPeriod = tabPeriod;
    this.tvAvgPeriodDays = tvAvgPeriodDays;
    this.tvAvgPeriodDaysLabel = tvAvgPeriodDaysLabel;
    this.tvAvgYuejinDays = tvAvgYuejinDays;
    this.tvAvgYuejinDaysLabel = tvAvgYuejinDaysLabel;
    this.tvDoName = tvDoName;
    this.tvYuejinDays = tvYuejinDays;
    this.tvYuejinLabel = tvYuejinLabel;
    this.tvYuejinLaw = tvYuejinLaw;
    this.tvYuejinStartDate = tvYuejinStartDate;
    this.vCenterVDivider = vCenterVDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodAnalysisShotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodAnalysisShotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.period_analysis_shot_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static PeriodAnalysisShotActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor call and lands on the error path, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.bcv_1;
      // findChildViewById searches beneath rootView and returns null when no view has this id.
      // That ends binding at the first gap, and later lookups are then not tried.
      LuckBarChartView bcv1 = ViewBindings.findChildViewById(rootView, id);
      if (bcv1 == null) {
        break missingId;
      }

      id = R.id.cl_export_area;
      ConstraintLayout clExportArea = ViewBindings.findChildViewById(rootView, id);
      if (clExportArea == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      // The root doubles as llRoot, so this step needs no lookup and cannot come back null. A root
      // that is not a LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tab_period;
      XTabLayout tabPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tabPeriod == null) {
        break missingId;
      }

      id = R.id.tv_avg_period_days;
      TextView tvAvgPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPeriodDays == null) {
        break missingId;
      }

      id = R.id.tv_avg_period_days_label;
      TextView tvAvgPeriodDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPeriodDaysLabel == null) {
        break missingId;
      }

      id = R.id.tv_avg_yuejin_days;
      TextView tvAvgYuejinDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgYuejinDays == null) {
        break missingId;
      }

      id = R.id.tv_avg_yuejin_days_label;
      TextView tvAvgYuejinDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgYuejinDaysLabel == null) {
        break missingId;
      }

      id = R.id.tv_do_name;
      TextView tvDoName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoName == null) {
        break missingId;
      }

      id = R.id.tv_yuejin_days;
      TextView tvYuejinDays = ViewBindings.findChildViewById(rootView, id);
      if (tvYuejinDays == null) {
        break missingId;
      }

      id = R.id.tv_yuejin_label;
      TextView tvYuejinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYuejinLabel == null) {
        break missingId;
      }

      id = R.id.tv_yuejin_law;
      TextView tvYuejinLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvYuejinLaw == null) {
        break missingId;
      }

      id = R.id.tv_yuejin_start_date;
      TextView tvYuejinStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvYuejinStartDate == null) {
        break missingId;
      }

      id = R.id.v_center_v_divider;
      View vCenterVDivider = ViewBindings.findChildViewById(rootView, id);
      if (vCenterVDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views, so every @NonNull field is
      // filled.
      return new PeriodAnalysisShotActivityBinding((LinearLayout) rootView, bcv1, clExportArea,
          guideline, guideline2, ivTips, llRoot, tabPeriod, tvAvgPeriodDays, tvAvgPeriodDaysLabel,
          tvAvgYuejinDays, tvAvgYuejinDaysLabel, tvDoName, tvYuejinDays, tvYuejinLabel, tvYuejinLaw,
          tvYuejinStartDate, vCenterVDivider);
    }
    // Example: if the six lookups before it succeed and tv_avg_period_days is absent, id equals
    // R.id.tv_avg_period_days. The message then ends with that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
