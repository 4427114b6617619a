/*
 * Wraps the example_report_dialog layout, a FrameLayout root with a single bound ImageView child.
 * inflate builds the tree, bind finds the image by ID, and the holder then gives the caller that
 * image and the root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ExampleReportDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivReport;

  /**
   * Private, so a holder can only come from bind, which checks that the child exists first.
   */
  private ExampleReportDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivReport) {
    this.rootView = rootView;
    this.ivReport = ivReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExampleReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExampleReportDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The optional addView below appends the root as the last
    // child of parent.
    View root = inflater.inflate(R.layout.example_report_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExampleReportDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivReport;
      ImageView ivReport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // FrameLayout, even when ivReport was found.
      return new ExampleReportDialogBinding((FrameLayout) rootView, ivReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
