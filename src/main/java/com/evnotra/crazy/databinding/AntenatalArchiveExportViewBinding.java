/*
 * Binds an export layout rooted at a ConstraintLayout to its children: three ImageViews (ivBottom,
 * ivChartImg, ivTop), a BZRoundLinearLayout and a BZRoundTextView. The inflate overloads create
 * the tree and hand it to bind, which resolves the five children in field order and either builds
 * the holder or throws, naming the first missing one.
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
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class AntenatalArchiveExportViewBinding implements ViewBinding {
  /**
   * It is typed ConstraintLayout so getRoot needs no cast by callers; bind casts to this type
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivChartImg;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final BZRoundLinearLayout llChartImg;

  @NonNull
  public final BZRoundTextView tvTitle;

  private AntenatalArchiveExportViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBottom, @NonNull ImageView ivChartImg, @NonNull ImageView ivTop,
      @NonNull BZRoundLinearLayout llChartImg, @NonNull BZRoundTextView tvTitle) {
    this.rootView = rootView;
    this.ivBottom = ivBottom;
    this.ivChartImg = ivChartImg;
    this.ivTop = ivTop;
    this.llChartImg = llChartImg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntenatalArchiveExportViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the addView here, because the inflater never attaches. The
   * holder's root is therefore always the new ConstraintLayout, never the parent.
   */
  @NonNull
  public static AntenatalArchiveExportViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.antenatal_archive_export_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntenatalArchiveExportViewBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error names the missing one.
    int id;
    // The ImageViews are checked before llChartImg and tvTitle, so a layout missing both ivTop and
    // tvTitle reports ivTop.
    missingId: {
      id = R.id.ivBottom;
      ImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivChartImg;
      ImageView ivChartImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChartImg == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llChartImg;
      BZRoundLinearLayout llChartImg = ViewBindings.findChildViewById(rootView, id);
      if (llChartImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BZRoundTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even after all
      // five children were found.
      return new AntenatalArchiveExportViewBinding((ConstraintLayout) rootView, ivBottom, ivChartImg,
          ivTop, llChartImg, tvTitle);
    }
    // Only reached by a break out of the block above; the NullPointerException message ends with
    // the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
