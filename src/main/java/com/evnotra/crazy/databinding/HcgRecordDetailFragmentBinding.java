/*
 * Binds the hcg_record_detail_fragment layout. The inflate overloads build the tree, and bind
 * resolves five children by ID: a HcgRecordSheetView, two ImageViews, a TitleBarView and a
 * TextView. A binding is returned only when all five are present. A missing child ends bind with a
 * NullPointerException carrying that child's resource name.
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
import com.evnotra.crazy.ui.hcgtrend.views.HcgRecordSheetView;
import com.evnotra.crazy.views.TitleBarView;

public final class HcgRecordDetailFragmentBinding implements ViewBinding {
  /**
   * This root is returned by getRoot. The cast in bind means the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HcgRecordSheetView hrsvRecord;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrev;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final TextView tvLabel;

  private HcgRecordDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HcgRecordSheetView hrsvRecord, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrev, @NonNull TitleBarView tbvTitleBar, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.hrsvRecord = hrsvRecord;
    this.ivNext = ivNext;
    this.ivPrev = ivPrev;
    this.tbvTitleBar = tbvTitleBar;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcgRecordDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hcg_record_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcgRecordDetailFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order hrsvRecord, ivNext, ivPrev, tbvTitleBar, tvLabel, and the first
    // null breaks here with id still set to that view's ID. So for a layout lacking ivPrev, the
    // message names id/ivPrev even if later views are missing too.
    missingId: {
      id = R.id.hrsvRecord;
      HcgRecordSheetView hrsvRecord = ViewBindings.findChildViewById(rootView, id);
      if (hrsvRecord == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPrev;
      ImageView ivPrev = ViewBindings.findChildViewById(rootView, id);
      if (ivPrev == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new HcgRecordDetailFragmentBinding((ConstraintLayout) rootView, hrsvRecord, ivNext,
          ivPrev, tbvTitleBar, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
