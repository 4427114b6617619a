/*
 * Holds typed references to the views of the vip_pay_dialog layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands the new root to bind. A
 * caller with an existing view tree calls bind directly. bind resolves each required child by ID
 * and passes them all to the private constructor. Every reference is fixed once bind returns, and
 * the root must be a BZRoundConstraintLayout because bind casts it to that type.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TimeCountDownView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class VipPayDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type matches the cast made in
   * bind.
   */
  @NonNull
  private final BZRoundConstraintLayout rootView;

  @NonNull
  public final BZRoundTextView btnBuy;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout clyDiscount;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvAgreementLink;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Typed as the app's own TimeCountDownView, so the view under this ID must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TimeCountDownView tvTimeCountDown;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageFilterView viewDiscountBg;

  private VipPayDialogBinding(@NonNull BZRoundConstraintLayout rootView,
      @NonNull BZRoundTextView btnBuy, @NonNull CheckBox cbAgreement,
      @NonNull ConstraintLayout clyDiscount, @NonNull ImageView ivClock,
      @NonNull RecyclerView rvGoods, @NonNull TextView tvAgreementLink, @NonNull TextView tvDiscount,
      @NonNull TimeCountDownView tvTimeCountDown, @NonNull TextView tvTitle,
      @NonNull ImageFilterView viewDiscountBg) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.cbAgreement = cbAgreement;
    this.clyDiscount = clyDiscount;
    this.ivClock = ivClock;
    this.rvGoods = rvGoods;
    this.tvAgreementLink = tvAgreementLink;
    this.tvDiscount = tvDiscount;
    this.tvTimeCountDown = tvTimeCountDown;
    this.tvTitle = tvTitle;
    this.viewDiscountBg = viewDiscountBg;
  }

  @Override
  @NonNull
  public BZRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterward. The parent
    // still supplies layout params, and the returned root stays the inflated view rather than the
    // parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.vip_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown after the root
    // may already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static VipPayDialogBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    // Lookups run in field order and stop at the first miss. id always holds the ID last tried, so
    // it names exactly the view that came back null.
    missingId: {
      id = R.id.btnBuy;
      BZRoundTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.clyDiscount;
      ConstraintLayout clyDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clyDiscount == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.rvGoods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.tvAgreementLink;
      TextView tvAgreementLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementLink == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvTimeCountDown;
      TimeCountDownView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDiscountBg;
      ImageFilterView viewDiscountBg = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscountBg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a BZRoundConstraintLayout.
      return new VipPayDialogBinding((BZRoundConstraintLayout) rootView, btnBuy, cbAgreement,
          clyDiscount, ivClock, rvGoods, tvAgreementLink, tvDiscount, tvTimeCountDown, tvTitle,
          viewDiscountBg);
    }
    // Example: if btnBuy and cbAgreement resolve but clyDiscount is absent, id still equals
    // R.id.clyDiscount here, so the message reads "Missing required view with ID:
    // <package>:id/clyDiscount".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a missing view fails the whole bind instead
    // of leaving a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
