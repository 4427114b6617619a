package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

/**
 * Binds the views of R.layout.week_change (the weekly-change tab page) whose root is a
 * NestedScrollView.
 */
public final class WeekChangeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;
  @NonNull
  public final ImageView ivAvatar1;
  @NonNull
  public final ImageView ivAvatar2;
  @NonNull
  public final ImageView ivAvatar3;
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final TextView btnSubmit;
  @NonNull
  public final ConstraintLayout clSuccess;
  @NonNull
  public final AdapterLinearLayout llNodes;
  @NonNull
  public final TextView tvBabyWeight;
  @NonNull
  public final TextView tvHeadFootLength;
  @NonNull
  public final TextView tvTitle;
  private WeekChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2,
      @NonNull ImageView ivAvatar3,
      @NonNull ImageView ivCover,
      @NonNull TextView btnSubmit,
      @NonNull ConstraintLayout clSuccess,
      @NonNull AdapterLinearLayout llNodes,
      @NonNull TextView tvBabyWeight,
      @NonNull TextView tvHeadFootLength,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivCover = ivCover;
    this.btnSubmit = btnSubmit;
    this.clSuccess = clSuccess;
    this.llNodes = llNodes;
    this.tvBabyWeight = tvBabyWeight;
    this.tvHeadFootLength = tvHeadFootLength;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clSuccess;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.llNodes;
      AdapterLinearLayout llNodes = ViewBindings.findChildViewById(rootView, id);
      if (llNodes == null) {
        break missingId;
      }

      id = R.id.tvBabyWeight;
      TextView tvBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyWeight == null) {
        break missingId;
      }

      id = R.id.tvHeadFootLength;
      TextView tvHeadFootLength = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadFootLength == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WeekChangeBinding((NestedScrollView) rootView, ivAvatar1, ivAvatar2, ivAvatar3, ivCover, btnSubmit, clSuccess, llNodes, tvBabyWeight, tvHeadFootLength, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
