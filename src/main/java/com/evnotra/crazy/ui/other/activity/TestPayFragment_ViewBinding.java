/*
 * Binds the required views of a TestPayFragment's layout to its five EditText fields and routes
 * clicks on the back button and the jump text to its onEventClick method. unbind detaches both
 * listeners and nulls every reference. A second call fails with IllegalStateException because the
 * target has already been cleared.
 */
package com.evnotra.crazy.ui.other.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class TestPayFragment_ViewBinding implements Unbinder {
    public TestPayFragment target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    public View btnBackView;
    public View tvJumpView;

    @UiThread
    public TestPayFragment_ViewBinding(final TestPayFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type, so a layout mismatch fails at bind time.
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_order_money, "field 'mEtMoney'", EditText.class);
        target.mEtProjectId = Utils.findRequiredViewAsType(source, R.id.et_project_id, "field 'mEtProjectId'", EditText.class);
        target.mEtPayType = Utils.findRequiredViewAsType(source, R.id.et_pay_type, "field 'mEtPayType'", EditText.class);
        target.mEtOpenId = Utils.findRequiredViewAsType(source, R.id.et_open_id, "field 'mEtOpenId'", EditText.class);
        target.mEtOrderDes = Utils.findRequiredViewAsType(source, R.id.et_order_des, "field 'mEtOrderDes'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onEventClick'");
        btnBackView = view;
        // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEventClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onEventClick'");
        tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEventClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestPayFragment target = this.target;
        // Guards against unbinding twice; the target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtMoney = null;
        target.mEtProjectId = null;
        target.mEtPayType = null;
        target.mEtOpenId = null;
        target.mEtOrderDes = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        tvJumpView.setOnClickListener(null);
        tvJumpView = null;
    }
}
