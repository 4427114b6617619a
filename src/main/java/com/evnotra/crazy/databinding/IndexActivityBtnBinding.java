/*
 * Binds a layout whose content is inflated straight into a required parent, so the binding's root
 * is that parent rather than a new view. The layout's image button and close image are then found
 * by ID among the parent's descendants. If either is absent, bind throws a NullPointerException
 * naming its ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class IndexActivityBtnBinding implements ViewBinding {
  /**
   * Holds the caller's parent, typed only as View, because the inflated content has no root of its
   * own in this binding.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibWifeActivity;

  @NonNull
  public final ImageView ivActivityClose;

  private IndexActivityBtnBinding(@NonNull View rootView, @NonNull ImageButton ibWifeActivity,
      @NonNull ImageView ivActivityClose) {
    this.rootView = rootView;
    this.ibWifeActivity = ibWifeActivity;
    this.ivActivityClose = ivActivityClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexActivityBtnBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory here; a null parent throws NullPointerException with the message parent
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the inflated content to parent, so each call adds another
    // copy of the content to the same parent.
    inflater.inflate(R.layout.index_activity_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static IndexActivityBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_wife_activity;
      ImageButton ibWifeActivity = ViewBindings.findChildViewById(rootView, id);
      if (ibWifeActivity == null) {
        break missingId;
      }

      id = R.id.iv_activity_close;
      ImageView ivActivityClose = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityClose == null) {
        break missingId;
      }

      // rootView is used uncast, so any View type works as the root here, including the parent
      // passed to inflate.
      return new IndexActivityBtnBinding(rootView, ibWifeActivity, ivActivityClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
