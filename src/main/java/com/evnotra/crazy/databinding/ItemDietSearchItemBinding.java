/*
 * Holds two ImageViews and one TextView from the item_diet_search_item layout, whose root is a
 * LinearLayout. The inflate overloads build the tree and optionally attach it. bind then resolves
 * btn_delete, iv_history and tv_name in that order and returns a binding, or throws with the
 * resource name of the first id it cannot find.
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

public final class ItemDietSearchItemBinding implements ViewBinding {
  /**
   * getRoot exposes this as a LinearLayout; it is the same instance that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView tvName;

  private ItemDietSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView ivHistory, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivHistory = ivHistory;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDietSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's parent-dependent layout attributes are not applied and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDietSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_diet_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDietSearchItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // If btn_delete and tv_name are both missing, btn_delete is reported because it is checked
      // first.
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_history;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemDietSearchItemBinding((LinearLayout) rootView, btnDelete, ivHistory, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
