/*
 * Binds one row of a VIP coupon list. inflate builds the row layout, and bind looks up a check box
 * and two text views under the LinearLayout root, in that order. A missing id stops the search and
 * raises an exception naming it; otherwise the three widgets and the root are returned in an
 * immutable holder.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ItemVipCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbVipCoupon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipCouponTime;

  private ItemVipCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbVipCoupon, @NonNull TextView tvTitle,
      @NonNull TextView tvVipCouponTime) {
    this.rootView = rootView;
    this.cbVipCoupon = cbVipCoupon;
    this.tvTitle = tvTitle;
    this.tvVipCouponTime = tvVipCouponTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row lacks container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attachToParent decides whether addView runs, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_vip_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCouponListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // findChildViewById looks below the root only, so none of these ids may sit on the root view
      // itself.
      id = R.id.cbVipCoupon;
      CheckBox cbVipCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cbVipCoupon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipCouponTime;
      TextView tvVipCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCouponTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top view is not a LinearLayout.
      return new ItemVipCouponListBinding((LinearLayout) rootView, cbVipCoupon, tvTitle,
          tvVipCouponTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
