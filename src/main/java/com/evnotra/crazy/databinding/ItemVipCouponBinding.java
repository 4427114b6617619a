/*
 * Binds one VIP coupon goods item. inflate creates the item's constraint-layout tree, and bind
 * collects a rounded goods image, a rounded coupon-price text view and three plain text views.
 * Each lookup must succeed in that order, or bind stops and throws an exception naming the missing
 * id. On success, all five views and the root are held in public final fields for the caller to
 * fill.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemVipCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGoods;

  @NonNull
  public final BZRoundTextView tvCouponPrice;

  @NonNull
  public final TextView tvFinalPrice;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvOriginalPrice;

  private ItemVipCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGoods, @NonNull BZRoundTextView tvCouponPrice,
      @NonNull TextView tvFinalPrice, @NonNull TextView tvGoodsName,
      @NonNull TextView tvOriginalPrice) {
    this.rootView = rootView;
    this.ivGoods = ivGoods;
    this.tvCouponPrice = tvCouponPrice;
    this.tvFinalPrice = tvFinalPrice;
    this.tvGoodsName = tvGoodsName;
    this.tvOriginalPrice = tvOriginalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the same path serves both cases; with attachToParent
    // true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivGoods;
      // RoundedImageView comes from an external library; the found view is cast to it, so the
      // layout must declare that class for this id.
      RoundedImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      // The same holds for BZRoundTextView from the utility library: a plain TextView with this id
      // would fail the cast.
      BZRoundTextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvFinalPrice;
      TextView tvFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemVipCouponBinding((ConstraintLayout) rootView, ivGoods, tvCouponPrice,
          tvFinalPrice, tvGoodsName, tvOriginalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
