/*
 * Wraps the pay_money_activity layout, rooted in a RelativeLayout, and exposes seventeen of its
 * descendants through typed final fields. inflate delegates to bind, which resolves each id in a
 * fixed order and builds the instance only when every one is present. The view under ic_title is
 * not stored directly: it is handed to TitleBackBinding.bind, and that nested binding becomes the
 * icTitle field, so callers reach the title views through it. Any failed lookup ends in a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PaymentOptionView;

public final class PayMoneyActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the view found under R.id.ic_title rather than that view itself.
   */
  @NonNull
  public final TitleBackBinding icTitle;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PaymentOptionView povView;

  @NonNull
  public final RelativeLayout rlActualPayMoney;

  @NonNull
  public final RelativeLayout rlCoupon;

  @NonNull
  public final RelativeLayout rlMoneyAccount;

  @NonNull
  public final RelativeLayout rlPayProject;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final TextView tvActualFinalMoney;

  @NonNull
  public final TextView tvActualMoney;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCouponCount;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvMoneyAccount;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvVipCoupon;

  /**
   * Only bind calls this, after each view and the nested title binding were obtained, so no field
   * is ever null.
   */
  private PayMoneyActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBackBinding icTitle, @NonNull ImageView ivArrow, @NonNull LinearLayout llBottom,
      @NonNull PaymentOptionView povView, @NonNull RelativeLayout rlActualPayMoney,
      @NonNull RelativeLayout rlCoupon, @NonNull RelativeLayout rlMoneyAccount,
      @NonNull RelativeLayout rlPayProject, @NonNull RelativeLayout rlRemark,
      @NonNull TextView tvActualFinalMoney, @NonNull TextView tvActualMoney,
      @NonNull TextView tvCoupon, @NonNull TextView tvCouponCount, @NonNull TextView tvDoctorName,
      @NonNull TextView tvMoneyAccount, @NonNull TextView tvPay, @NonNull TextView tvVipCoupon) {
    this.rootView = rootView;
    this.icTitle = icTitle;
    this.ivArrow = ivArrow;
    this.llBottom = llBottom;
    this.povView = povView;
    this.rlActualPayMoney = rlActualPayMoney;
    this.rlCoupon = rlCoupon;
    this.rlMoneyAccount = rlMoneyAccount;
    this.rlPayProject = rlPayProject;
    this.rlRemark = rlRemark;
    this.tvActualFinalMoney = tvActualFinalMoney;
    this.tvActualMoney = tvActualMoney;
    this.tvCoupon = tvCoupon;
    this.tvCouponCount = tvCouponCount;
    this.tvDoctorName = tvDoctorName;
    this.tvMoneyAccount = tvMoneyAccount;
    this.tvPay = tvPay;
    this.tvVipCoupon = tvVipCoupon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ attributes have no parent to build layout params from, so
   * they take effect only once the root is attached elsewhere.
   */
  @NonNull
  public static PayMoneyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMoneyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false at inflation; the parent only supplies layout params, and
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.pay_money_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMoneyActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // The labeled block lets each failed lookup break out with id still naming the view that was
    // absent; ids mix camel case and snake case, and each must match the R constant used here
    // exactly.
    missingId: {
      id = R.id.ic_title;
      View icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so TitleBackBinding.bind runs
      // before ivArrow and later ids are looked up; any exception it throws leaves this method
      // before the missing-view path below.
      TitleBackBinding binding_icTitle = TitleBackBinding.bind(icTitle);

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.pov_view;
      // The generic lookup is cast to PaymentOptionView at this assignment, so a view of another
      // class under pov_view throws ClassCastException instead of the missing-view message.
      PaymentOptionView povView = ViewBindings.findChildViewById(rootView, id);
      if (povView == null) {
        break missingId;
      }

      id = R.id.rl_actual_pay_money;
      RelativeLayout rlActualPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlActualPayMoney == null) {
        break missingId;
      }

      id = R.id.rl_coupon;
      RelativeLayout rlCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rlCoupon == null) {
        break missingId;
      }

      id = R.id.rl_money_account;
      RelativeLayout rlMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlMoneyAccount == null) {
        break missingId;
      }

      id = R.id.rl_pay_project;
      RelativeLayout rlPayProject = ViewBindings.findChildViewById(rootView, id);
      if (rlPayProject == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.tv_actual_final_money;
      TextView tvActualFinalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvActualFinalMoney == null) {
        break missingId;
      }

      id = R.id.tv_actual_money;
      TextView tvActualMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvActualMoney == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      TextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_money_account;
      TextView tvMoneyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAccount == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvVipCoupon;
      TextView tvVipCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCoupon == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups and the nested bind succeeded; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new PayMoneyActivityBinding((RelativeLayout) rootView, binding_icTitle, ivArrow,
          llBottom, povView, rlActualPayMoney, rlCoupon, rlMoneyAccount, rlPayProject, rlRemark,
          tvActualFinalMoney, tvActualMoney, tvCoupon, tvCouponCount, tvDoctorName, tvMoneyAccount,
          tvPay, tvVipCoupon);
    }
    // The message uses the resource name of whichever id was current at the break; for instance, a
    // missing rl_coupon yields a name ending in id/rl_coupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
