/*
 * Holds typed references to the views of the moreservice_pay_dialog layout: a close button, a
 * radio group with two payment-channel buttons, several text views and a divider. Callers obtain
 * an instance through inflate, which inflates the layout and hands its ConstraintLayout root to
 * bind, or through bind on an existing view. bind checks every child in a fixed order and throws
 * as soon as one is absent, so a returned binding always has all nine fields set.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * All fields are final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from.
 */
public final class MoreservicePayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RadioButton rbAlipay;

  @NonNull
  public final RadioButton rbWechat;

  @NonNull
  public final RadioGroup rgPayChannel;

  @NonNull
  public final TextView tvConfirmPay;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPayLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private MoreservicePayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibClose, @NonNull RadioButton rbAlipay, @NonNull RadioButton rbWechat,
      @NonNull RadioGroup rgPayChannel, @NonNull TextView tvConfirmPay, @NonNull TextView tvMoney,
      @NonNull TextView tvPayLabel, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.rbAlipay = rbAlipay;
    this.rbWechat = rbWechat;
    this.rgPayChannel = rgPayChannel;
    this.tvConfirmPay = tvConfirmPay;
    this.tvMoney = tvMoney;
    this.tvPayLabel = tvPayLabel;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreservicePayDialogBinding bind(@NonNull View view) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, ib_close first and v_divider last, and id is updated before
    // each one. If several views are missing, the exception therefore names only the first missing
    // one in this order.
    missingId: {
      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(view, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rb_alipay;
      RadioButton rbAlipay = ViewBindings.findChildViewById(view, id);
      if (rbAlipay == null) {
        break missingId;
      }

      id = R.id.rb_wechat;
      RadioButton rbWechat = ViewBindings.findChildViewById(view, id);
      if (rbWechat == null) {
        break missingId;
      }

      id = R.id.rg_pay_channel;
      // The radio group and its two buttons are found separately by ID. Nothing here checks that
      // rb_alipay and rb_wechat sit inside rg_pay_channel; only their presence under view is
      // required.
      RadioGroup rgPayChannel = ViewBindings.findChildViewById(view, id);
      if (rgPayChannel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(view, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(view, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_label;
      TextView tvPayLabel = ViewBindings.findChildViewById(view, id);
      if (tvPayLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // The divider is typed as plain View, so whatever view class the layout uses for v_divider
      // matches this lookup.
      View vDivider = ViewBindings.findChildViewById(view, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast requires view to be the ConstraintLayout root of this layout; a different root
      // type throws ClassCastException here.
      return new MoreservicePayDialogBinding((ConstraintLayout) view, ibClose, rbAlipay, rbWechat,
          rgPayChannel, tvConfirmPay, tvMoney, tvPayLabel, tvTitle, vDivider);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MoreservicePayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreservicePayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters. Attaching happens separately below,
    // which keeps root as the view handed to bind.
    View root = inflater.inflate(R.layout.moreservice_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
