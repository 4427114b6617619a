/*
 * Binds an analysis fragment layout: a ConstraintLayout root with three ImageViews and two
 * TextViews exposed as final fields. inflate creates the tree and passes it to bind. bind resolves
 * the five children by id in order and stops at the first absent one; otherwise it builds the
 * binding through the private constructor, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AnalysisAnimaFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivScanWindow;

  @NonNull
  public final ImageView ivScaner;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTips;

  private AnalysisAnimaFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivScanWindow, @NonNull ImageView ivScaner,
      @NonNull TextView tvPoints, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivScanWindow = ivScanWindow;
    this.ivScaner = ivScaner;
    this.tvPoints = tvPoints;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisAnimaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so its XML layout parameters are not applied until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisAnimaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, and parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.analysis_anima_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisAnimaFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // For example, with ivImg and ivScanWindow present but ivScaner missing, the block exits at
    // the third check, and tvPoints and tvTips are never searched.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivScanWindow;
      ImageView ivScanWindow = ViewBindings.findChildViewById(rootView, id);
      if (ivScanWindow == null) {
        break missingId;
      }

      id = R.id.ivScaner;
      ImageView ivScaner = ViewBindings.findChildViewById(rootView, id);
      if (ivScaner == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // All five lookups succeeded; the ConstraintLayout cast matches the return type of getRoot.
      return new AnalysisAnimaFragmentBinding((ConstraintLayout) rootView, ivImg, ivScanWindow,
          ivScaner, tvPoints, tvTips);
    }
    // The message is the fixed prefix followed by the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
