/*
 * Binds the hcg_trend_export_layout layout, whose root must be a ConstraintLayout, and exposes an
 * HcgRecordSheetView and an ImageView found inside it. Here inflation creates a standalone root,
 * optionally adds it to a parent, and then binds that new root. bind can also be called directly
 * on an already inflated root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.hcgtrend.views.HcgRecordSheetView;

public final class HcgTrendExportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HcgRecordSheetView hrsvRecord;

  @NonNull
  public final ImageView ivTop;

  private HcgTrendExportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HcgRecordSheetView hrsvRecord, @NonNull ImageView ivTop) {
    this.rootView = rootView;
    this.hrsvRecord = hrsvRecord;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgTrendExportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcgTrendExportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so a given parent only supplies layout parameters and the
    // returned view is the layout's own root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.hcg_trend_export_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws a NullPointerException, so
      // callers must pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcgTrendExportLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hrsvRecord;
      HcgRecordSheetView hrsvRecord = ViewBindings.findChildViewById(rootView, id);
      if (hrsvRecord == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind gets a root that is not a ConstraintLayout,
      // even when both ids were found beneath it.
      return new HcgTrendExportLayoutBinding((ConstraintLayout) rootView, hrsvRecord, ivTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
