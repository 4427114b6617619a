/*
 * Gives typed access to the hcg_coupon_full_ad_view layout: a count-down round text view, two
 * ConstraintLayout guidelines and an image view. The layout is inflated directly into a required
 * parent, and that parent becomes the binding's root. bind checks the four children in order and
 * throws a NullPointerException naming the first missing one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class HcgCouponFullAdViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BZRoundTextView btvCountDown;

  /**
   * Guidelines are views in ConstraintLayout, so they are found by ID like any other child even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivAd;

  private HcgCouponFullAdViewBinding(@NonNull View rootView,
      @NonNull BZRoundTextView btvCountDown, @NonNull Guideline glHorizontal,
      @NonNull Guideline glVertical, @NonNull ImageView ivAd) {
    this.rootView = rootView;
    this.btvCountDown = btvCountDown;
    this.glHorizontal = glHorizontal;
    this.glVertical = glVertical;
    this.ivAd = ivAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgCouponFullAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hcg_coupon_full_ad_view, parent);
    // bind receives parent, not a fresh root, because the inflate call above has already added the
    // layout's children to it.
    return bind(parent);
  }

  @NonNull
  public static HcgCouponFullAdViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btvCountDown;
      BZRoundTextView btvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (btvCountDown == null) {
        break missingId;
      }

      id = R.id.glHorizontal;
      Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal == null) {
        break missingId;
      }

      id = R.id.glVertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      return new HcgCouponFullAdViewBinding(rootView, btvCountDown, glHorizontal, glVertical, ivAd);
    }
    // Reached only through an early break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
