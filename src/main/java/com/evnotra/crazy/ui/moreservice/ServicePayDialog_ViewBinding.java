/*
 * Binds ServicePayDialog's title, amount, its two payment radio buttons with their group, and its
 * confirm button. It also wires debounced clicks on the confirm and close views. The confirm
 * handler receives the clicked view, while the close handler takes no argument. The close view has
 * no field on the dialog, so ibCloseView holds it only so unbind can remove its listener. unbind
 * nulls the dialog's fields, then detaches both listeners, and throws if called twice.
 */
package com.evnotra.crazy.ui.moreservice;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ServicePayDialog_ViewBinding implements Unbinder {
  public ServicePayDialog target;

  public View tvConfirmPayView;

  public View ibCloseView;

  @UiThread
  public ServicePayDialog_ViewBinding(ServicePayDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.rbWechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat, "field 'rbWechat'", RadioButton.class);
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rgPayChannel = Utils.findRequiredViewAsType(source, R.id.rg_pay_channel, "field 'rgPayChannel'", RadioGroup.class);
    // This view is both stored and clickable, so the description names the field and the method.
    // That text appears in the exception if the id is absent.
    View tvConfirmPay = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onTvConfirmPayClicked'");
    target.tvConfirmPay = Utils.castView(tvConfirmPay, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    tvConfirmPayView = tvConfirmPay;
    // Passing v lets onTvConfirmPayClicked act on the clicked view itself.
    tvConfirmPay.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvConfirmPayClicked(v);
      }
    });
    View ibClose = Utils.findRequiredView(source, R.id.ib_close, "method 'onViewClicked'");
    ibCloseView = ibClose;
    ibClose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicePayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMoney = null;
    target.rbWechat = null;
    target.rbAlipay = null;
    target.rgPayChannel = null;
    target.tvConfirmPay = null;

    // Removing each listener drops its captured reference to the dialog before the view reference
    // is cleared.
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
  }
}
