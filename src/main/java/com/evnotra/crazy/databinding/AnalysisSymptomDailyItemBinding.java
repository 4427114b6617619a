/*
 * Wraps a day-item layout rooted at a LinearLayout and exposes three of its children: a
 * FlowLayout, an ImageView and a TextView. Both inflate overloads pass the new view to bind, which
 * checks the children in a fixed order and either builds the holder or throws, naming the first
 * child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FlowLayout;

public final class AnalysisSymptomDailyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flRecords;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvDay;

  private AnalysisSymptomDailyItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flRecords, @NonNull ImageView ivPoint, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.flRecords = flRecords;
    this.ivPoint = ivPoint;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisSymptomDailyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters and the
   * view is added by hand. Passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static AnalysisSymptomDailyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analysis_symptom_daily_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisSymptomDailyItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the missing one.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // below with id still set. For example, if flRecords and ivPoint are found but tvDay is not,
    // the message names tvDay.
    missingId: {
      id = R.id.flRecords;
      FlowLayout flRecords = ViewBindings.findChildViewById(rootView, id);
      if (flRecords == null) {
        break missingId;
      }

      id = R.id.ivPoint;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AnalysisSymptomDailyItemBinding((LinearLayout) rootView, flRecords, ivPoint,
          tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
