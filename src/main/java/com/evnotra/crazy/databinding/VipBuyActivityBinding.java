/*
 * Gives typed access to the views of the vip_buy_activity layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the tree, optionally attach it to a parent, and
 * delegate to bind. bind locates twelve required children and constructs the binding in one step.
 * If any child is absent, bind throws a NullPointerException naming that view's resource, so a
 * half-filled binding never exists. All fields are final and fixed at construction.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.vip2.VipConfigTabView;
import com.google.android.material.appbar.AppBarLayout;

public final class VipBuyActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout without a
   * further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivTitleText;

  @NonNull
  public final RecyclerView rvRating;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final View viewTitleBg;

  @NonNull
  public final VipConfigTabView vipConfigView;

  /**
   * Takes the root plus all twelve children in field order; reachable only from bind.
   */
  private VipBuyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBack, @NonNull ImageView ivTitleBg,
      @NonNull ImageView ivTitleText, @NonNull RecyclerView rvRating,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvIntro,
      @NonNull TextView tvRatingTitle, @NonNull TextView tvTitle, @NonNull TextView tvVipTitle,
      @NonNull View viewTitleBg, @NonNull VipConfigTabView vipConfigView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBack = ivBack;
    this.ivTitleBg = ivTitleBg;
    this.ivTitleText = ivTitleText;
    this.rvRating = rvRating;
    this.scrollView = scrollView;
    this.tvIntro = tvIntro;
    this.tvRatingTitle = tvRatingTitle;
    this.tvTitle = tvTitle;
    this.tvVipTitle = tvVipTitle;
    this.viewTitleBg = viewTitleBg;
    this.vipConfigView = vipConfigView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the root's layout params
    // are left to whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding root; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.vip_buy_activity, parent, false);
    if (attachToParent) {
      // The explicit attach happens before bind, so the root is already in parent when the lookups
      // run. A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups search the views under rootView. The first null breaks out with id still set to that
    // view's ID, and later views are not searched.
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

      id = R.id.ivTitleText;
      ImageView ivTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleText == null) {
        break missingId;
      }

      id = R.id.rvRating;
      RecyclerView rvRating = ViewBindings.findChildViewById(rootView, id);
      if (rvRating == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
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

      id = R.id.vipConfigView;
      VipConfigTabView vipConfigView = ViewBindings.findChildViewById(rootView, id);
      if (vipConfigView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout holds only if the layout's root is that type; a different
      // root throws a ClassCastException here.
      return new VipBuyActivityBinding((ConstraintLayout) rootView, appBarLayout, ivBack, ivTitleBg,
          ivTitleText, rvRating, scrollView, tvIntro, tvRatingTitle, tvTitle, tvVipTitle,
          viewTitleBg, vipConfigView);
    }
    // Runs only after a break. The message carries the full resource name; for example, a missing
    // tvIntro gives a name ending in id/tvIntro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
