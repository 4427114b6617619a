/*
 * Binds one VIP configuration item whose root is a rounded constraint layout from the utility
 * library. inflate builds the layout and hands it to bind, which requires an image and two text
 * views beneath the root and wraps them with it. getRoot returns that rounded layout with its own
 * type, so callers can use its methods without a cast.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;

public final class ItemVipConfigBinding implements ViewBinding {
  @NonNull
  private final BZRoundConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemVipConfigBinding(@NonNull BZRoundConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public BZRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added afterwards if attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups go in the order imageView, tvDesc, tvName; if two of them are absent, only the
      // earlier one is named in the exception.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a BZRoundConstraintLayout, otherwise this cast throws ClassCastException
      // even though all children were found.
      return new ItemVipConfigBinding((BZRoundConstraintLayout) rootView, imageView, tvDesc,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
