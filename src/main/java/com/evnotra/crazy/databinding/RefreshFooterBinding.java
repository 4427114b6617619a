/*
 * Binds the refresh_footer layout: a LinearLayout root holding an image and two text views.
 * Callers either inflate it, optionally attaching it to a parent, or bind a view they already
 * have. Both routes end in bind, which requires all three children and otherwise throws, naming
 * the first missing id.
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

public final class RefreshFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFooterXiaobo;

  @NonNull
  public final TextView tvFooterDesc;

  @NonNull
  public final TextView tvFooterSupply;

  private RefreshFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFooterXiaobo,
      @NonNull TextView tvFooterDesc, @NonNull TextView tvFooterSupply) {
    this.rootView = rootView;
    this.ivFooterXiaobo = ivFooterXiaobo;
    this.tvFooterDesc = tvFooterDesc;
    this.tvFooterSupply = tvFooterSupply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached footer with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the footer's own LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.refresh_footer, parent, false);
    // Attaching is done by hand so the return stays the footer root; a null parent with
    // attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout ids here are snake_case, e.g. iv_footer_xiaobo, while the fields use the camelCase
      // ivFooterXiaobo.
      id = R.id.iv_footer_xiaobo;
      ImageView ivFooterXiaobo = ViewBindings.findChildViewById(rootView, id);
      if (ivFooterXiaobo == null) {
        break missingId;
      }

      id = R.id.tv_footer_desc;
      TextView tvFooterDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterDesc == null) {
        break missingId;
      }

      id = R.id.tv_footer_supply;
      TextView tvFooterSupply = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSupply == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new RefreshFooterBinding((LinearLayout) rootView, ivFooterXiaobo, tvFooterDesc,
          tvFooterSupply);
    }
    // Builds the error text from the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
