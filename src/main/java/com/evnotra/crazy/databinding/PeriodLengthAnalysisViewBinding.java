/*
 * Binds an analysis section whose views are inflated directly into a required parent, making that
 * parent the binding's root. It exposes nine required children: a cover view, a constraint Group,
 * a title row, a bar chart view, a RecyclerView, a rounded text view, two text views and a divider
 * view. inflate adds the layout to parent, then calls bind on parent. bind resolves each id in
 * order and stops at the first missing one, throwing with that id's resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.periodanalysis.PeriodLengthBarChartView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisCoverView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class PeriodLengthAnalysisViewBinding implements ViewBinding {
  /**
   * Plain View because it is the view handed to bind, which is the parent in the inflate path.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnalysisCoverView analysisCoverView;

  @NonNull
  public final Group groupPeriod;

  @NonNull
  public final LinearLayout llChartTitle;

  @NonNull
  public final PeriodLengthBarChartView periodLengthBarChartView;

  @NonNull
  public final RecyclerView rvPeriod;

  @NonNull
  public final BZRoundTextView tvAllPeriod;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodLength;

  @NonNull
  public final View vDiver;

  private PeriodLengthAnalysisViewBinding(@NonNull View rootView,
      @NonNull AnalysisCoverView analysisCoverView, @NonNull Group groupPeriod,
      @NonNull LinearLayout llChartTitle,
      @NonNull PeriodLengthBarChartView periodLengthBarChartView, @NonNull RecyclerView rvPeriod,
      @NonNull BZRoundTextView tvAllPeriod, @NonNull TextView tvPeriod,
      @NonNull TextView tvPeriodLength, @NonNull View vDiver) {
    this.rootView = rootView;
    this.analysisCoverView = analysisCoverView;
    this.groupPeriod = groupPeriod;
    this.llChartTitle = llChartTitle;
    this.periodLengthBarChartView = periodLengthBarChartView;
    this.rvPeriod = rvPeriod;
    this.tvAllPeriod = tvAllPeriod;
    this.tvPeriod = tvPeriod;
    this.tvPeriodLength = tvPeriodLength;
    this.vDiver = vDiver;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodLengthAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null at runtime, since the @NonNull annotation alone is not checked; with null there
    // would be nothing to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this inflate overload attaches the new views to it; the returned
    // view is not needed, as bind uses parent.
    inflater.inflate(R.layout.period_length_analysis_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PeriodLengthAnalysisViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps to the error path with id left at the lookup that failed, so later ids are
    // never checked.
    missingId: {
      id = R.id.analysisCoverView;
      AnalysisCoverView analysisCoverView = ViewBindings.findChildViewById(rootView, id);
      if (analysisCoverView == null) {
        break missingId;
      }

      id = R.id.groupPeriod;
      // A Group is a ConstraintLayout helper but still a view with an id, so it is found and
      // checked like the rest.
      Group groupPeriod = ViewBindings.findChildViewById(rootView, id);
      if (groupPeriod == null) {
        break missingId;
      }

      id = R.id.llChartTitle;
      LinearLayout llChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChartTitle == null) {
        break missingId;
      }

      id = R.id.periodLengthBarChartView;
      PeriodLengthBarChartView periodLengthBarChartView = ViewBindings.findChildViewById(rootView, id);
      if (periodLengthBarChartView == null) {
        break missingId;
      }

      id = R.id.rvPeriod;
      RecyclerView rvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriod == null) {
        break missingId;
      }

      id = R.id.tvAllPeriod;
      BZRoundTextView tvAllPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvPeriodLength;
      TextView tvPeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodLength == null) {
        break missingId;
      }

      id = R.id.vDiver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      // Only reached once all nine lookups returned views; no cast is applied to rootView.
      return new PeriodLengthAnalysisViewBinding(rootView, analysisCoverView, groupPeriod,
          llChartTitle, periodLengthBarChartView, rvPeriod, tvAllPeriod, tvPeriod, tvPeriodLength,
          vDiver);
    }
    // Example: if only vDiver, the last lookup, is absent, eight lookups succeed and the message
    // names R.id.vDiver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
