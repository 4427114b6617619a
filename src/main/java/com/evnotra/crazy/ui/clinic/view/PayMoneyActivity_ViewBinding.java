/*
 * Looks up ten views of PayMoneyActivity by id and assigns each to the matching activity field,
 * with no listeners attached. The constructor must run before the activity uses those fields, and
 * unbind nulls the same ten fields. unbind may run only once: it clears target first and throws
 * IllegalStateException if target is already null. Because nothing else is wired, the only state
 * this binding holds is the reference to its target.
 */
package com.evnotra.crazy.ui.clinic.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PaymentOptionView;

public class PayMoneyActivity_ViewBinding implements Unbinder {
    public PayMoneyActivity target;

    @UiThread
    public PayMoneyActivity_ViewBinding(PayMoneyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field if the id is missing or the
        // view has another type.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMoneyAccount = Utils.findRequiredViewAsType(source, R.id.tv_money_account, "field 'tvMoneyAccount'", TextView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        target.tvActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_actual_money, "field 'tvActualMoney'", TextView.class);
        // The payment option area is the custom PaymentOptionView, checked against that class like
        // the standard widgets.
        target.povView = Utils.findRequiredViewAsType(source, R.id.pov_view, "field 'povView'", PaymentOptionView.class);
        target.tvActualFinalMoney =
                Utils.findRequiredViewAsType(source, R.id.tv_actual_final_money, "field 'tvActualFinalMoney'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMoneyActivity target = this.target;
        // A second unbind reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Since no listeners were set, clearing the fields is all the cleanup needed.
        target.btnBack = null;
        target.tvTitle = null;
        target.tvMoneyAccount = null;
        target.tvDoctorName = null;
        target.tvCoupon = null;
        target.rlCoupon = null;
        target.tvActualMoney = null;
        target.povView = null;
        target.tvActualFinalMoney = null;
        target.tvPay = null;
    }
}
