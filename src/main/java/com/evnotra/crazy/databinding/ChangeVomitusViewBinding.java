/*
 * Binds eleven child views of change_vomitus_view to typed fields, several of them custom views
 * from the app and from a helper library. inflate attaches the layout's views into a parent the
 * caller gives and binds against that parent, so the parent becomes the root. bind looks up all
 * eleven ids in the order the fields are declared and stops at the first one it cannot find. Each
 * result is assigned to its declared type, so a view that has the right id but an incompatible
 * class fails with a ClassCastException rather than the NullPointerException.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.motherbabychange.view.ChangeItemAnalysisView;
import com.evnotra.crazy.ui.motherbabychange.view.RingChartView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class ChangeVomitusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as the app's ChangeItemAnalysisView, so its own methods can be called without a cast.
   */
  @NonNull
  public final ChangeItemAnalysisView ciav1;

  @NonNull
  public final FrameLayout flChart;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivNoVipCover;

  @NonNull
  public final LinearLayout llChartSample;

  /**
   * Typed as the app's RingChartView; bind fails if the view with this id is of another class.
   */
  @NonNull
  public final RingChartView rcv2;

  /**
   * Typed as BZRoundTextView from the helper library rather than a plain TextView.
   */
  @NonNull
  public final BZRoundTextView tvGoRecord;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSampleCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind reaches this call only after
   * all eleven lookups have succeeded.
   */
  private ChangeVomitusViewBinding(@NonNull View rootView, @NonNull ChangeItemAnalysisView ciav1,
      @NonNull FrameLayout flChart, @NonNull ImageView ivAdd, @NonNull ImageView ivNoVipCover,
      @NonNull LinearLayout llChartSample, @NonNull RingChartView rcv2,
      @NonNull BZRoundTextView tvGoRecord, @NonNull TextView tvLabel, @NonNull TextView tvResult,
      @NonNull TextView tvSampleCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ciav1 = ciav1;
    this.flChart = flChart;
    this.ivAdd = ivAdd;
    this.ivNoVipCover = ivNoVipCover;
    this.llChartSample = llChartSample;
    this.rcv2 = rcv2;
    this.tvGoRecord = tvGoRecord;
    this.tvLabel = tvLabel;
    this.tvResult = tvResult;
    this.tvSampleCount = tvSampleCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag: the views always go into parent, and parent is the root that gets bound.
   */
  @NonNull
  public static ChangeVomitusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced, so a null parent is rejected here instead of failing later
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the views to parent, which is why the next
    // line binds parent directly.
    inflater.inflate(R.layout.change_vomitus_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChangeVomitusViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in declaration order and stop at the first null; if ivAdd and tvTitle are both
    // absent, only ivAdd is reported.
    missingId: {
      id = R.id.ciav1;
      ChangeItemAnalysisView ciav1 = ViewBindings.findChildViewById(rootView, id);
      if (ciav1 == null) {
        break missingId;
      }

      id = R.id.flChart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivNoVipCover;
      ImageView ivNoVipCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVipCover == null) {
        break missingId;
      }

      id = R.id.llChartSample;
      LinearLayout llChartSample = ViewBindings.findChildViewById(rootView, id);
      if (llChartSample == null) {
        break missingId;
      }

      id = R.id.rcv2;
      RingChartView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.tvGoRecord;
      BZRoundTextView tvGoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecord == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSampleCount;
      TextView tvSampleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChangeVomitusViewBinding(rootView, ciav1, flChart, ivAdd, ivNoVipCover,
          llChartSample, rcv2, tvGoRecord, tvLabel, tvResult, tvSampleCount, tvTitle);
    }
    // The error path runs only after a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
