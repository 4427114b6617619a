/*
 * Binds the weight_chart_big_activity layout: a ConstraintLayout root with a back image, a
 * NewWeightChartView, a day/week/month RadioGroup and its three buttons, and title, unit, label
 * and export text views. inflate builds the tree and passes it to bind. bind looks up all eleven
 * children by id in the order of the fields. It returns a binding only when every child is found,
 * and otherwise throws with the first missing id's resource name. Callers reach the widgets
 * through the public final fields and the root through getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.module.weight.presentation.views.weightchart.NewWeightChartView;

public final class WeightChartBigActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by R.id.clyType, separate from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clyType;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NewWeightChartView nwcvChart;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TextView tvChartLabel;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way to build an instance, and each non-null field therefore holds
   * a found view.
   */
  private WeightChartBigActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clyType, @NonNull ImageView ivBack,
      @NonNull NewWeightChartView nwcvChart, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek, @NonNull RadioGroup rgType,
      @NonNull TextView tvChartLabel, @NonNull TextView tvExport, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clyType = clyType;
    this.ivBack = ivBack;
    this.nwcvChart = nwcvChart;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgType = rgType;
    this.tvChartLabel = tvChartLabel;
    this.tvExport = tvExport;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightChartBigActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightChartBigActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below. attachToParent true
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.weight_chart_big_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightChartBigActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first null. A layout missing both rbDay and tvUnit therefore reports
    // rbDay, the earlier of the two.
    missingId: {
      id = R.id.clyType;
      ConstraintLayout clyType = ViewBindings.findChildViewById(rootView, id);
      if (clyType == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.nwcvChart;
      NewWeightChartView nwcvChart = ViewBindings.findChildViewById(rootView, id);
      if (nwcvChart == null) {
        break missingId;
      }

      id = R.id.rbDay;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rbMonth;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rbWeek;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rgType;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tvChartLabel;
      TextView tvChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChartLabel == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws a ClassCastException even after
      // every lookup has succeeded.
      return new WeightChartBigActivityBinding((ConstraintLayout) rootView, clyType, ivBack,
          nwcvChart, rbDay, rbMonth, rbWeek, rgType, tvChartLabel, tvExport, tvTitle, tvUnit);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
