/*
 * Binds the adapter_image_select layout, whose root is a LinearLayout, to two ImageViews and a
 * TProgressWheel. The inflate overloads create the tree and call bind. bind resolves each child by
 * id and throws a NullPointerException naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.TProgressWheel;

public final class AdapterImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TProgressWheel pw;

  private AdapterImageSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDelete, @NonNull TProgressWheel pw) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.pw = pw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to resolve layout params; attaching happens through addView, and only
   * when asked.
   */
  @NonNull
  public static AdapterImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_image_select, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterImageSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view. For example, if iv_delete is missing, id holds
    // R.id.iv_delete at the break and pw is never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.pw;
      // The generic lookup casts on assignment, so a view with id pw of another type throws
      // ClassCastException instead of returning null.
      TProgressWheel pw = ViewBindings.findChildViewById(rootView, id);
      if (pw == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new AdapterImageSelectBinding((LinearLayout) rootView, iv, ivDelete, pw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
