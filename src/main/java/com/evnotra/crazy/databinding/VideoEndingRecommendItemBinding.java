/*
 * Binds R.layout.video_ending_recommend_item, whose root is a BZRoundConstraintLayout holding two
 * ImageViews (ivArrow, ivCover) and two TextViews (tvContent, tvTitle). inflate produces the tree
 * and passes it to bind. bind looks up the four children in declaration order and returns a
 * binding only if all of them exist.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;

public final class VideoEndingRecommendItemBinding implements ViewBinding {
  @NonNull
  private final BZRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private VideoEndingRecommendItemBinding(@NonNull BZRoundConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivCover, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivCover = ivCover;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BZRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoEndingRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoEndingRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only shapes the layout
    // parameters. The view is attached by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.video_ending_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoEndingRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, after a break, it identifies the missing view.
    // With ivArrow and ivCover found but tvContent absent, the exception carries the resource name
    // of R.id.tvContent.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type passes all child lookups before
      // failing with ClassCastException.
      return new VideoEndingRecommendItemBinding((BZRoundConstraintLayout) rootView, ivArrow,
          ivCover, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
