/*
 * Gives typed access to the views of one bottom tool item: a rounded container, a cover image and
 * a list of sub items. Either inflate overload builds the layout and hands its root to bind. bind
 * finds each required child by id and builds an instance only when all three exist. A missing
 * child throws NullPointerException naming its id, and getRoot returns the BZRoundLinearLayout
 * root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class OnlineHospitalBottomToolItemBinding implements ViewBinding {
  @NonNull
  private final BZRoundLinearLayout rootView;

  /**
   * Looked up by id under the root, so it is held apart from rootView even though both have the
   * same type.
   */
  @NonNull
  public final BZRoundLinearLayout bllayout;

  @NonNull
  public final RoundedImageView rivMainCover;

  @NonNull
  public final RecyclerView rvBottomToolSubItems;

  private OnlineHospitalBottomToolItemBinding(@NonNull BZRoundLinearLayout rootView,
      @NonNull BZRoundLinearLayout bllayout, @NonNull RoundedImageView rivMainCover,
      @NonNull RecyclerView rvBottomToolSubItems) {
    this.rootView = rootView;
    this.bllayout = bllayout;
    this.rivMainCover = rivMainCover;
    this.rvBottomToolSubItems = rvBottomToolSubItems;
  }

  @Override
  @NonNull
  public BZRoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is neither attached nor given a container's
   * layout params.
   */
  @NonNull
  public static OnlineHospitalBottomToolItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineHospitalBottomToolItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the root to it happens next, and only
    // when requested.
    View root = inflater.inflate(R.layout.online_hospital_bottom_tool_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineHospitalBottomToolItemBinding bind(@NonNull View rootView) {
    int id;
    // For example, if rivMainCover is absent, id still holds R.id.rivMainCover when the block is
    // left, and rvBottomToolSubItems is never looked up.
    missingId: {
      id = R.id.bllayout;
      BZRoundLinearLayout bllayout = ViewBindings.findChildViewById(rootView, id);
      if (bllayout == null) {
        break missingId;
      }

      id = R.id.rivMainCover;
      RoundedImageView rivMainCover = ViewBindings.findChildViewById(rootView, id);
      if (rivMainCover == null) {
        break missingId;
      }

      id = R.id.rvBottomToolSubItems;
      RecyclerView rvBottomToolSubItems = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomToolSubItems == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast assumes the layout root is a
      // BZRoundLinearLayout.
      return new OnlineHospitalBottomToolItemBinding((BZRoundLinearLayout) rootView, bllayout,
          rivMainCover, rvBottomToolSubItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
