/*
 * Binds the pressure analysis layout, whose views are inflated directly into a parent supplied by
 * the caller rather than under a root of their own. inflate adds the layout's views to parent and
 * then passes parent itself to bind, so getRoot returns that parent group. bind finds the doughnut
 * chart, a Guideline and five TextView views by id, and builds the instance only if all seven are
 * present, so every public field is non-null.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.recordanalysis.AnalysisDoughnutChartView;

public final class PressureAnalysisViewBinding implements ViewBinding {
  /**
   * Kept as a plain View because the root is whatever container was passed in; bind makes no cast,
   * so any View type is accepted here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnalysisDoughnutChartView adchartView;

  @NonNull
  public final Guideline glCenterX;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMaxPercentType;

  @NonNull
  public final TextView tvPressurePercent;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordDays;

  private PressureAnalysisViewBinding(@NonNull View rootView,
      @NonNull AnalysisDoughnutChartView adchartView, @NonNull Guideline glCenterX,
      @NonNull TextView tvDesc, @NonNull TextView tvMaxPercentType,
      @NonNull TextView tvPressurePercent, @NonNull TextView tvRecord,
      @NonNull TextView tvRecordDays) {
    this.rootView = rootView;
    this.adchartView = adchartView;
    this.glCenterX = glCenterX;
    this.tvDesc = tvDesc;
    this.tvMaxPercentType = tvMaxPercentType;
    this.tvPressurePercent = tvPressurePercent;
    this.tvRecord = tvRecord;
    this.tvRecordDays = tvRecordDays;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory: a null parent fails at once with a NullPointerException naming "parent",
   * before any inflation. The two-argument inflate attaches the new views to parent, so calling
   * this twice on the same parent adds the views a second time.
   */
  @NonNull
  public static PressureAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.pressure_analysis_view, parent);
    return bind(parent);
  }

  /**
   * Lookups run in field order and stop at the first missing id, whose resource name goes into the
   * exception message. When called from inflate, the search covers every child already in parent,
   * not only the views just inflated, so an existing child with a matching id can satisfy a
   * lookup.
   */
  @NonNull
  public static PressureAnalysisViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.adchartView;
      AnalysisDoughnutChartView adchartView = ViewBindings.findChildViewById(rootView, id);
      if (adchartView == null) {
        break missingId;
      }

      id = R.id.glCenterX;
      Guideline glCenterX = ViewBindings.findChildViewById(rootView, id);
      if (glCenterX == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMaxPercentType;
      TextView tvMaxPercentType = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPercentType == null) {
        break missingId;
      }

      id = R.id.tvPressurePercent;
      TextView tvPressurePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPressurePercent == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tvRecordDays;
      TextView tvRecordDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDays == null) {
        break missingId;
      }

      return new PressureAnalysisViewBinding(rootView, adchartView, glCenterX, tvDesc,
          tvMaxPercentType, tvPressurePercent, tvRecord, tvRecordDays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
