/*
 * Binds one item of a VIP configuration list that shows an icon and a title. inflate builds the
 * item layout, and bind finds a circular icon and a title below the LinearLayout root. bind
 * returns them in an immutable holder, or throws an exception naming the first one that is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class ItemVipConfigNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  private ItemVipConfigNewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipConfigNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so it lacks container layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipConfigNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_vip_config_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipConfigNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // The view with id ivIcon must be a CircleImageView, because the lookup's result is cast to
      // that type on assignment.
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVipConfigNewBinding((LinearLayout) rootView, ivIcon, tvTitle);
    }
    // When ivIcon is missing, tvTitle is never searched, so fixing one missing id can expose the
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
