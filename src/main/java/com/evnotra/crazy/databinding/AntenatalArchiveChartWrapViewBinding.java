/*
 * Binds a chart wrapper layout that is inflated directly into a caller-supplied parent, which
 * becomes the holder's root. bind pulls out a ReportRecordChartView, the TextViews tvChartType,
 * tvStandard, tvText and tvWeek, and five TextViews tvYScale1 to tvYScale5, and fails on the first
 * one it cannot find. The entry points are inflate, which needs a parent, and bind, which can be
 * pointed at any view that already holds these children.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.pregnantcheckreport.ReportRecordChartView;

public final class AntenatalArchiveChartWrapViewBinding implements ViewBinding {
  /**
   * This is the same object as the parent given to inflate. It is typed View because bind makes no
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ReportRecordChartView reportRecordChartView;

  @NonNull
  public final TextView tvChartType;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvWeek;

  /**
   * The five tvYScale fields are separate views resolved one by one rather than an array, so code
   * that fills them must reach each one by name.
   */
  @NonNull
  public final TextView tvYScale1;

  @NonNull
  public final TextView tvYScale2;

  @NonNull
  public final TextView tvYScale3;

  @NonNull
  public final TextView tvYScale4;

  @NonNull
  public final TextView tvYScale5;

  private AntenatalArchiveChartWrapViewBinding(@NonNull View rootView,
      @NonNull ReportRecordChartView reportRecordChartView, @NonNull TextView tvChartType,
      @NonNull TextView tvStandard, @NonNull TextView tvText, @NonNull TextView tvWeek,
      @NonNull TextView tvYScale1, @NonNull TextView tvYScale2, @NonNull TextView tvYScale3,
      @NonNull TextView tvYScale4, @NonNull TextView tvYScale5) {
    this.rootView = rootView;
    this.reportRecordChartView = reportRecordChartView;
    this.tvChartType = tvChartType;
    this.tvStandard = tvStandard;
    this.tvText = tvText;
    this.tvWeek = tvWeek;
    this.tvYScale1 = tvYScale1;
    this.tvYScale2 = tvYScale2;
    this.tvYScale3 = tvYScale3;
    this.tvYScale4 = tvYScale4;
    this.tvYScale5 = tvYScale5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AntenatalArchiveChartWrapViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the views to parent and returns parent, which is why bind
    // is called on parent directly.
    inflater.inflate(R.layout.antenatal_archive_chart_wrap_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AntenatalArchiveChartWrapViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the missing one.
    int id;
    // The chart view is looked up first, then tvChartType, tvStandard, tvText, tvWeek and
    // tvYScale1 to tvYScale5. If the first seven are found and tvYScale3 is not, id holds
    // R.id.tvYScale3 when the block is left, tvYScale4 and tvYScale5 are never looked up, and the
    // message names tvYScale3.
    missingId: {
      id = R.id.reportRecordChartView;
      ReportRecordChartView reportRecordChartView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecordChartView == null) {
        break missingId;
      }

      id = R.id.tvChartType;
      TextView tvChartType = ViewBindings.findChildViewById(rootView, id);
      if (tvChartType == null) {
        break missingId;
      }

      id = R.id.tvStandard;
      TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
      if (tvStandard == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYScale1;
      TextView tvYScale1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYScale1 == null) {
        break missingId;
      }

      id = R.id.tvYScale2;
      TextView tvYScale2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYScale2 == null) {
        break missingId;
      }

      id = R.id.tvYScale3;
      TextView tvYScale3 = ViewBindings.findChildViewById(rootView, id);
      if (tvYScale3 == null) {
        break missingId;
      }

      id = R.id.tvYScale4;
      TextView tvYScale4 = ViewBindings.findChildViewById(rootView, id);
      if (tvYScale4 == null) {
        break missingId;
      }

      id = R.id.tvYScale5;
      TextView tvYScale5 = ViewBindings.findChildViewById(rootView, id);
      if (tvYScale5 == null) {
        break missingId;
      }

      return new AntenatalArchiveChartWrapViewBinding(rootView, reportRecordChartView, tvChartType,
          tvStandard, tvText, tvWeek, tvYScale1, tvYScale2, tvYScale3, tvYScale4, tvYScale5);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its full
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
