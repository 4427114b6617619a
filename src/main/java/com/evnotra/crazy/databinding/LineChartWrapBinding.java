/*
 * Binds the line_chart_wrap layout, whose contents are inflated straight into a parent supplied by
 * the caller instead of under a root of their own. That parent becomes rootView, and the two chart
 * views, the image view and the icon view are looked up beneath it. Unlike the other bindings,
 * inflate has no overload without a parent and no attach flag, so a parent is required.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.views.pregnancy_home_line_chart.HeightLineChartView;
import com.evnotra.crazy.views.pregnancy_home_line_chart.LineChartIconView;
import com.evnotra.crazy.views.pregnancy_home_line_chart.WeightLineChartView;

public final class LineChartWrapBinding implements ViewBinding {
  /**
   * Typed as View with no cast, because it is whatever parent the caller passed to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HeightLineChartView heightChart;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LineChartIconView lineChartIcon;

  @NonNull
  public final WeightLineChartView weightChart;

  private LineChartWrapBinding(@NonNull View rootView, @NonNull HeightLineChartView heightChart,
      @NonNull ImageView ivSwitch, @NonNull LineChartIconView lineChartIcon,
      @NonNull WeightLineChartView weightChart) {
    this.rootView = rootView;
    this.heightChart = heightChart;
    this.ivSwitch = ivSwitch;
    this.lineChartIcon = lineChartIcon;
    this.weightChart = weightChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineChartWrapBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each id is recorded before its search so the error can name the first absent view; if
    // heightChart is missing, the later lookups never run.
    missingId: {
      id = R.id.heightChart;
      HeightLineChartView heightChart = ViewBindings.findChildViewById(rootView, id);
      if (heightChart == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.lineChartIcon;
      LineChartIconView lineChartIcon = ViewBindings.findChildViewById(rootView, id);
      if (lineChartIcon == null) {
        break missingId;
      }

      id = R.id.weightChart;
      WeightLineChartView weightChart = ViewBindings.findChildViewById(rootView, id);
      if (weightChart == null) {
        break missingId;
      }

      return new LineChartWrapBinding(rootView, heightChart, ivSwitch, lineChartIcon, weightChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LineChartWrapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the inflated contents need a parent to go into; a null parent fails
    // here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent itself, so getRoot returns the caller's parent rather than a view this call created.
    inflater.inflate(R.layout.line_chart_wrap, parent);
    return bind(parent);
  }
}
