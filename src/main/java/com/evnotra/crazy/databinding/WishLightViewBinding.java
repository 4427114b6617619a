/*
 * Binds the wish_light_view layout, a LinearLayout root holding the ivFlower ImageView and a
 * ProgressBar. Each inflate overload inflates the view unattached, adds it to the parent if asked,
 * then calls bind. bind resolves iv_flower and then progress by id and fails with the name of the
 * first missing one; otherwise the binding keeps these references.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class WishLightViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFlower;

  @NonNull
  public final ProgressBar progress;

  private WishLightViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFlower,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ivFlower = ivFlower;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WishLightViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, so a later addView falls back to
    // the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WishLightViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wish_light_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WishLightViewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_flower;
      ImageView ivFlower = ViewBindings.findChildViewById(rootView, id);
      if (ivFlower == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new WishLightViewBinding((LinearLayout) rootView, ivFlower, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
