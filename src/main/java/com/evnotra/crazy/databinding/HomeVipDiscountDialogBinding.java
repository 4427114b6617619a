/*
 * Binds home_vip_discount_dialog: a ConstraintLayout root with a nested main container, a
 * BZRoundTextView buy button, two ImageViews, a TimeCountDownView and three TextViews. Inflating
 * goes through the three-argument inflate, which always hands the new root to bind. bind resolves
 * the eight children one after another in declaration order and builds the binding only when all
 * are present. The first failed lookup ends the search, so a layout missing several ids reports
 * only the earliest in that order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TimeCountDownView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class HomeVipDiscountDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BZRoundTextView. The view with id btnBuy must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BZRoundTextView btnBuy;

  /**
   * A ConstraintLayout nested inside the root, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clyMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivXB;

  /**
   * Typed as TimeCountDownView, so bind requires the view with id tvCountDown to be that class.
   */
  @NonNull
  public final TimeCountDownView tvCountDown;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private HomeVipDiscountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull BZRoundTextView btnBuy, @NonNull ConstraintLayout clyMain,
      @NonNull ImageView ivClose, @NonNull ImageView ivXB,
      @NonNull TimeCountDownView tvCountDown, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.clyMain = clyMain;
    this.ivClose = ivClose;
    this.ivXB = ivXB;
    this.tvCountDown = tvCountDown;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeVipDiscountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeVipDiscountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_vip_discount_dialog, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeVipDiscountDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBuy;
      BZRoundTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.clyMain;
      // findChildViewById searches below the view passed in, so clyMain is a descendant found by
      // id, never the root itself.
      ConstraintLayout clyMain = ViewBindings.findChildViewById(rootView, id);
      if (clyMain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivXB;
      ImageView ivXB = ViewBindings.findChildViewById(rootView, id);
      if (ivXB == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TimeCountDownView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new HomeVipDiscountDialogBinding((ConstraintLayout) rootView, btnBuy, clyMain, ivClose,
          ivXB, tvCountDown, tvPrice, tvTitle, tvUnit);
    }
    // For example, with btnBuy and clyMain present but ivClose absent, id holds R.id.ivClose and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
