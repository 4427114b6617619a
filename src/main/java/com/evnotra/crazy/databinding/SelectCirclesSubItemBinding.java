/*
 * Binds select_circles_sub_item, a ConstraintLayout row with a CheckBox and an ImageView. Both
 * inflate overloads end in bind, which resolves cb_item then iv_hot and either returns a binding
 * holding both or throws with the first absent ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class SelectCirclesSubItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final ImageView ivHot;

  private SelectCirclesSubItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbItem,
      @NonNull ImageView ivHot) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.ivHot = ivHot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCirclesSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCirclesSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching is done below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_circles_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCirclesSubItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the view that was not found.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      return new SelectCirclesSubItemBinding((ConstraintLayout) rootView, cbItem, ivHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
