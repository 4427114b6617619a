/*
 * Binds the analysis_blood_shape_view layout, whose ConstraintLayout root holds a Guideline, two
 * ImageViews, three TextViews and two plain Views, to typed fields. Callers reach bind through
 * either inflate overload or pass an already inflated root directly. bind checks the eight ids in
 * declaration order and returns a binding only when all are present; otherwise it throws with the
 * first absent id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * Holds references only and adds no behaviour to the views; getRoot returns the same
 * ConstraintLayout instance that was passed to bind.
 */
public final class AnalysisBloodShapeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is found and checked like any other child, so removing it from the layout makes
   * bind throw even though it draws nothing.
   */
  @NonNull
  public final Guideline glCenterX;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivUnSelected;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvUnSelected;

  @NonNull
  public final TextView tvYourRecord;

  /**
   * Typed as plain View, so a view of any class under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vSelectedEnd;

  @NonNull
  public final View vUnSelectedStart;

  private AnalysisBloodShapeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glCenterX, @NonNull ImageView ivSelected, @NonNull ImageView ivUnSelected,
      @NonNull TextView tvSelected, @NonNull TextView tvUnSelected, @NonNull TextView tvYourRecord,
      @NonNull View vSelectedEnd, @NonNull View vUnSelectedStart) {
    this.rootView = rootView;
    this.glCenterX = glCenterX;
    this.ivSelected = ivSelected;
    this.ivUnSelected = ivUnSelected;
    this.tvSelected = tvSelected;
    this.tvUnSelected = tvUnSelected;
    this.tvYourRecord = tvYourRecord;
    this.vSelectedEnd = vSelectedEnd;
    this.vUnSelectedStart = vUnSelectedStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisBloodShapeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisBloodShapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, rather than attachToParent, keeps inflate returning the layout root
    // instead of the parent, while parent still lends its LayoutParams; adding to the parent
    // happens only afterwards.
    View root = inflater.inflate(R.layout.analysis_blood_shape_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisBloodShapeViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.glCenterX;
      // Only descendants of rootView are searched, so an id set on rootView itself does not count,
      // and an absent id yields null.
      Guideline glCenterX = ViewBindings.findChildViewById(rootView, id);
      if (glCenterX == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivUnSelected;
      ImageView ivUnSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivUnSelected == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvUnSelected;
      TextView tvUnSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvUnSelected == null) {
        break missingId;
      }

      id = R.id.tvYourRecord;
      TextView tvYourRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvYourRecord == null) {
        break missingId;
      }

      id = R.id.vSelectedEnd;
      View vSelectedEnd = ViewBindings.findChildViewById(rootView, id);
      if (vSelectedEnd == null) {
        break missingId;
      }

      id = R.id.vUnSelectedStart;
      View vUnSelectedStart = ViewBindings.findChildViewById(rootView, id);
      if (vUnSelectedStart == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new AnalysisBloodShapeViewBinding((ConstraintLayout) rootView, glCenterX, ivSelected,
          ivUnSelected, tvSelected, tvUnSelected, tvYourRecord, vSelectedEnd, vUnSelectedStart);
    }
    // Example: with glCenterX through tvYourRecord present but vSelectedEnd missing, id holds
    // R.id.vSelectedEnd, the exception message names that resource, and vUnSelectedStart is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
