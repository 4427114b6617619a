/*
 * Binds the analysis_blood_volume_chart layout, a ConstraintLayout root with three
 * BloodVolumeBarView children and three plain Views, to typed fields. Inflation goes through bind,
 * which resolves the six ids in order and throws naming the first one missing, so a binding that
 * is returned always has every field set.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.recordanalysis.BloodVolumeBarView;

public final class AnalysisBloodVolumeChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BloodVolumeBarView bvbvLite;

  @NonNull
  public final BloodVolumeBarView bvbvMuch;

  @NonNull
  public final BloodVolumeBarView bvbvNormal;

  /**
   * line1 through line3 are typed as View, so only their presence is checked, not their class.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  private AnalysisBloodVolumeChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull BloodVolumeBarView bvbvLite, @NonNull BloodVolumeBarView bvbvMuch,
      @NonNull BloodVolumeBarView bvbvNormal, @NonNull View line1, @NonNull View line2,
      @NonNull View line3) {
    this.rootView = rootView;
    this.bvbvLite = bvbvLite;
    this.bvbvMuch = bvbvMuch;
    this.bvbvNormal = bvbvNormal;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisBloodVolumeChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisBloodVolumeChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that root is the layout's own root rather than parent; any
    // attachment is done by addView just below, which fails if parent is null.
    View root = inflater.inflate(R.layout.analysis_blood_volume_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisBloodVolumeChartBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.bvbvLite;
      // If this id belongs to a view of another class, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      BloodVolumeBarView bvbvLite = ViewBindings.findChildViewById(rootView, id);
      if (bvbvLite == null) {
        break missingId;
      }

      id = R.id.bvbvMuch;
      BloodVolumeBarView bvbvMuch = ViewBindings.findChildViewById(rootView, id);
      if (bvbvMuch == null) {
        break missingId;
      }

      id = R.id.bvbvNormal;
      BloodVolumeBarView bvbvNormal = ViewBindings.findChildViewById(rootView, id);
      if (bvbvNormal == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; the cast runs only after all six children have been
      // found.
      return new AnalysisBloodVolumeChartBinding((ConstraintLayout) rootView, bvbvLite, bvbvMuch,
          bvbvNormal, line1, line2, line3);
    }
    // Example: if line2 is absent, id equals R.id.line2 when the block exits, getResourceName
    // turns it into the full name carried by the NullPointerException, and line3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
