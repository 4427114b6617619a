/*
 * Binds the refresh_header layout: a LinearLayout root with an image and two text views under
 * snake_case ids. The inflate overloads and bind work as in the footer binding, and bind throws a
 * NullPointerException naming the first of the three ids it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivXiaobo;

  @NonNull
  public final TextView tvHeadDesc;

  @NonNull
  public final TextView tvHeadSupply;

  private RefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivXiaobo,
      @NonNull TextView tvHeadDesc, @NonNull TextView tvHeadSupply) {
    this.rootView = rootView;
    this.ivXiaobo = ivXiaobo;
    this.tvHeadDesc = tvHeadDesc;
    this.tvHeadSupply = tvHeadSupply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a header that is neither given layout params by a parent nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the header's own LinearLayout because attachToRoot is false; parent only affects
    // layout params.
    View root = inflater.inflate(R.layout.refresh_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a layout missing both iv_xiaobo and tv_head_desc reports iv_xiaobo.
      id = R.id.iv_xiaobo;
      ImageView ivXiaobo = ViewBindings.findChildViewById(rootView, id);
      if (ivXiaobo == null) {
        break missingId;
      }

      id = R.id.tv_head_desc;
      TextView tvHeadDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDesc == null) {
        break missingId;
      }

      id = R.id.tv_head_supply;
      TextView tvHeadSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadSupply == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new RefreshHeaderBinding((LinearLayout) rootView, ivXiaobo, tvHeadDesc, tvHeadSupply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
