/*
 * Binds the activity_common_pay layout: a pay Button, a PaymentOptionView and three TextViews, all
 * required and all found below a LinearLayout root. bind looks them up one after another, so a
 * layout lacking several of them reports only the first, in the order btn_pay, pov_view, tv_desc,
 * tv_money, tv_name. Each inflate overload ends in bind, so a returned binding always has every
 * field set.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PaymentOptionView;

public final class ActivityCommonPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final PaymentOptionView povView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  private ActivityCommonPayBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull PaymentOptionView povView, @NonNull TextView tvDesc, @NonNull TextView tvMoney,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.povView = povView;
    this.tvDesc = tvDesc;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached to during inflation. The addView
    // below is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonPayBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    // id is overwritten before every search and read only after break. For example, with btn_pay
    // and pov_view present and tv_desc absent, id is R.id.tv_desc when the block exits.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.pov_view;
      PaymentOptionView povView = ViewBindings.findChildViewById(rootView, id);
      if (povView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The unchecked cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityCommonPayBinding((LinearLayout) rootView, btnPay, povView, tvDesc, tvMoney,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
