/*
 * Holds typed references to the 13 views of the vip_home_activity layout, whose root is a
 * FrameLayout. inflate builds the layout, optionally attaches it to a parent and passes its top
 * view to bind. bind finds each view by id, in field order, and constructs the binding only when
 * all are present; otherwise it throws a NullPointerException that names the first missing id. The
 * binding mixes platform widgets, an AppBarLayout from the Material library and two app views,
 * VipCardView and VipHomeRightPagerView, all reached through the public fields.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.vip.VipCardView;
import com.evnotra.crazy.ui.vip2.VipHomeRightPagerView;
import com.google.android.material.appbar.AppBarLayout;

public final class VipHomeActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An AppBarLayout from the Material components library; it is looked up like any other child and
   * must be present.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivVipCustomer;

  @NonNull
  public final LinearLayout llyContainerBottom;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final View viewTitleBg;

  @NonNull
  public final VipCardView vipCardView;

  /**
   * The field name differs from its type: the view with id vipConfig is a VipHomeRightPagerView.
   */
  @NonNull
  public final VipHomeRightPagerView vipConfig;

  private VipHomeActivityBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivTitleBg, @NonNull ImageView ivVipCustomer,
      @NonNull LinearLayout llyContainerBottom, @NonNull RecyclerView rvCoupon,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvVipTitle, @NonNull View viewTitleBg, @NonNull VipCardView vipCardView,
      @NonNull VipHomeRightPagerView vipConfig) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivTitleBg = ivTitleBg;
    this.ivVipCustomer = ivVipCustomer;
    this.llyContainerBottom = llyContainerBottom;
    this.rvCoupon = rvCoupon;
    this.tvCouponTitle = tvCouponTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvVipTitle = tvVipTitle;
    this.viewTitleBg = viewTitleBg;
    this.vipCardView = vipCardView;
    this.vipConfig = vipConfig;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // LayoutParams from a container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the result is the layout root, not parent; attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.vip_home_activity, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipHomeActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // Checks run top to bottom; for example, with both ivBack and vipConfig absent, id is
    // R.id.ivBack when the break happens, and that is the name reported.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ivVipCustomer;
      ImageView ivVipCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCustomer == null) {
        break missingId;
      }

      id = R.id.llyContainerBottom;
      LinearLayout llyContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (llyContainerBottom == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVipTitle;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.viewTitleBg;
      View viewTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBg == null) {
        break missingId;
      }

      id = R.id.vipCardView;
      VipCardView vipCardView = ViewBindings.findChildViewById(rootView, id);
      if (vipCardView == null) {
        break missingId;
      }

      id = R.id.vipConfig;
      VipHomeRightPagerView vipConfig = ViewBindings.findChildViewById(rootView, id);
      if (vipConfig == null) {
        break missingId;
      }

      return new VipHomeActivityBinding((FrameLayout) rootView, appBarLayout, ivBack, ivTitleBg,
          ivVipCustomer, llyContainerBottom, rvCoupon, tvCouponTitle, tvTips, tvTitle, tvVipTitle,
          viewTitleBg, vipCardView, vipConfig);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
