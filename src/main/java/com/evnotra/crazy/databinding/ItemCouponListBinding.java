/*
 * Holds references to the seven child views of the item_coupon_list layout, whose root is a
 * LinearLayout. inflate builds the tree from R.layout.item_coupon_list, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each child by id and either returns a binding
 * holding all of them or throws, naming the first id it lacked. Because the constructor is
 * private, bind is the only way to obtain an instance.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ItemCouponListBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout, so callers can use layout-specific methods without
   * casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCouponCheck;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final RelativeLayout llContentRight;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvUnavailable;

  private ItemCouponListBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCouponCheck,
      @NonNull LinearLayout llContentLeft, @NonNull RelativeLayout llContentRight,
      @NonNull TextView tvCouponMoney, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponTime, @NonNull TextView tvUnavailable) {
    this.rootView = rootView;
    this.cbCouponCheck = cbCouponCheck;
    this.llContentLeft = llContentLeft;
    this.llContentRight = llContentRight;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvCouponTime = tvCouponTime;
    this.tvUnavailable = tvUnavailable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no parent-derived LayoutParams and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent;
    // attaching, if requested, is done by the addView that follows.
    View root = inflater.inflate(R.layout.item_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run from cb_coupon_check first to tv_unavailable last; when two are missing, the
      // earlier one here is the one reported.
      id = R.id.cb_coupon_check;
      CheckBox cbCouponCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCouponCheck == null) {
        break missingId;
      }

      id = R.id.ll_content_left;
      LinearLayout llContentLeft = ViewBindings.findChildViewById(rootView, id);
      if (llContentLeft == null) {
        break missingId;
      }

      id = R.id.ll_content_right;
      RelativeLayout llContentRight = ViewBindings.findChildViewById(rootView, id);
      if (llContentRight == null) {
        break missingId;
      }

      id = R.id.tv_coupon_money;
      TextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTime == null) {
        break missingId;
      }

      id = R.id.tv_unavailable;
      TextView tvUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailable == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemCouponListBinding((LinearLayout) rootView, cbCouponCheck, llContentLeft,
          llContentRight, tvCouponMoney, tvCouponName, tvCouponTime, tvUnavailable);
    }
    // id still holds the value set just before the failed lookup, so this resolves the name of
    // exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
