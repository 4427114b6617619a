/*
 * Binds the payment-option layout, whose views are inflated straight into a caller-supplied parent
 * instead of under a root of their own. inflate adds the layout's children to parent and then
 * binds parent itself, so getRoot returns that container rather than a view from the layout. bind
 * looks up a CustomRadioGroup, two radio buttons, two RelativeLayout rows and two TextViews in
 * order and throws on the first one missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.CustomRadioGroup;

public final class LPaymentOptionBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate it is the caller's parent, which may also hold
   * children not from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomRadioGroup customRadioGroup;

  @NonNull
  public final RadioButton rbChooseAlipay;

  @NonNull
  public final RadioButton rbChooseWechat;

  @NonNull
  public final RelativeLayout rlAlipay;

  @NonNull
  public final RelativeLayout rlWechatPay;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvWechat;

  private LPaymentOptionBinding(@NonNull View rootView,
      @NonNull CustomRadioGroup customRadioGroup, @NonNull RadioButton rbChooseAlipay,
      @NonNull RadioButton rbChooseWechat, @NonNull RelativeLayout rlAlipay,
      @NonNull RelativeLayout rlWechatPay, @NonNull TextView tvAlipay, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.customRadioGroup = customRadioGroup;
    this.rbChooseAlipay = rbChooseAlipay;
    this.rbChooseWechat = rbChooseWechat;
    this.rlAlipay = rlAlipay;
    this.rlWechatPay = rlWechatPay;
    this.tvAlipay = tvAlipay;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime despite @NonNull, because this inflate has no detached form: it always
    // attaches into parent and then binds it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to parent; the return value
    // is dropped because bind searches parent directly.
    inflater.inflate(R.layout.l_payment_option, parent);
    return bind(parent);
  }

  @NonNull
  public static LPaymentOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before searching, so a break leaves id at the first missing view;
      // with custom_radio_group and rb_choose_alipay found but rb_choose_wechat absent, the
      // message names rb_choose_wechat.
      id = R.id.custom_radio_group;
      CustomRadioGroup customRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (customRadioGroup == null) {
        break missingId;
      }

      id = R.id.rb_choose_alipay;
      RadioButton rbChooseAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rbChooseAlipay == null) {
        break missingId;
      }

      id = R.id.rb_choose_wechat;
      RadioButton rbChooseWechat = ViewBindings.findChildViewById(rootView, id);
      if (rbChooseWechat == null) {
        break missingId;
      }

      id = R.id.rl_alipay;
      RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlAlipay == null) {
        break missingId;
      }

      id = R.id.rl_wechat_pay;
      RelativeLayout rlWechatPay = ViewBindings.findChildViewById(rootView, id);
      if (rlWechatPay == null) {
        break missingId;
      }

      id = R.id.tv_alipay;
      TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipay == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View containing all seven children is accepted
      // as root.
      return new LPaymentOptionBinding(rootView, customRadioGroup, rbChooseAlipay, rbChooseWechat,
          rlAlipay, rlWechatPay, tvAlipay, tvWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
