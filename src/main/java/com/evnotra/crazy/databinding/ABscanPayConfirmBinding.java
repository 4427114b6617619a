/*
 * Builds a typed holder for the a_bscan_pay_confirm layout: the LinearLayout root plus six
 * required child views. Both inflate overloads end in bind. bind looks up each child id in a fixed
 * order and either builds the holder or throws, naming the first id it could not find. Every field
 * is final and set only by the private constructor that bind calls, so a returned instance never
 * has a null view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PaymentOptionView;

public final class ABscanPayConfirmBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot. Its LinearLayout type is enforced by the cast at
   * the end of bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewService;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etRealName;

  @NonNull
  public final PaymentOptionView payOptionView;

  @NonNull
  public final TextView tvServePrice;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * a null check there.
   */
  private ABscanPayConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewService,
      @NonNull EditText etIdCard, @NonNull EditText etPhoneNum, @NonNull EditText etRealName,
      @NonNull PaymentOptionView payOptionView, @NonNull TextView tvServePrice) {
    this.rootView = rootView;
    this.btnViewService = btnViewService;
    this.etIdCard = etIdCard;
    this.etPhoneNum = etPhoneNum;
    this.etRealName = etRealName;
    this.payOptionView = payOptionView;
    this.tvServePrice = tvServePrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABscanPayConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABscanPayConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true, so the parent only supplies layout
    // params and the attach happens separately below. When attachToParent is true the parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.a_bscan_pay_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABscanPayConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The ids are checked in this order. If both et_phone_num and tv_serve_price are absent, the
      // exception names et_phone_num, because it is reached first.
      id = R.id.btn_view_service;
      // findChildViewById is generic, so a view that exists under this id but is not a Button
      // fails here with ClassCastException instead of taking the null branch.
      Button btnViewService = ViewBindings.findChildViewById(rootView, id);
      if (btnViewService == null) {
        break missingId;
      }

      id = R.id.et_id_card;
      EditText etIdCard = ViewBindings.findChildViewById(rootView, id);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_phone_num;
      EditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_real_name;
      EditText etRealName = ViewBindings.findChildViewById(rootView, id);
      if (etRealName == null) {
        break missingId;
      }

      id = R.id.pay_option_view;
      PaymentOptionView payOptionView = ViewBindings.findChildViewById(rootView, id);
      if (payOptionView == null) {
        break missingId;
      }

      id = R.id.tv_serve_price;
      TextView tvServePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServePrice == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. It throws ClassCastException if the root
      // is not a LinearLayout.
      return new ABscanPayConfirmBinding((LinearLayout) rootView, btnViewService, etIdCard,
          etPhoneNum, etRealName, payOptionView, tvServePrice);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
