/*
 * Binds the d_xiaobo_progress_dialog layout, a FrameLayout root with one ImageView and one
 * TextView, to typed final fields. inflate creates the tree and calls bind. bind looks up both
 * children by ID and returns the binding, or throws with the name of the first view not found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DXiaoboProgressDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivXiaobo;

  @NonNull
  public final TextView tvInfo;

  private DXiaoboProgressDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivXiaobo,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.ivXiaobo = ivXiaobo;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DXiaoboProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DXiaoboProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the FrameLayout root itself, which bind requires;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.d_xiaobo_progress_dialog, parent, false);
    // A true flag with a null parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DXiaoboProgressDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // iv_xiaobo is searched before tv_info, so when both are absent the message names iv_xiaobo.
    missingId: {
      id = R.id.iv_xiaobo;
      ImageView ivXiaobo = ViewBindings.findChildViewById(rootView, id);
      if (ivXiaobo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind is given a root that is not a FrameLayout.
      return new DXiaoboProgressDialogBinding((FrameLayout) rootView, ivXiaobo, tvInfo);
    }
    // id holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
