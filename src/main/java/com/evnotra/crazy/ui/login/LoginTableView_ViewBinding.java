/*
 * Binds the eleven child views of LoginTableView by id: a title plus three rows, each with a
 * label, a content or input view and a divider, with a function text view added to the third row.
 * No click listeners are set, so unbind only nulls the fields. Both inputs are ClearEditText, and
 * LoginCheckPhoneActivity reaches the second through getEtInput2 when it masks the phone number.
 */
package com.evnotra.crazy.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.ClearEditText;

public class LoginTableView_ViewBinding implements Unbinder {
    public LoginTableView target;

    @UiThread
    public LoginTableView_ViewBinding(LoginTableView target, View source) {
        this.target = target;

        target.tvLabelTitle = Utils.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);

        target.tvLabelRow1 = Utils.findRequiredViewAsType(source, R.id.tv_label_row1, "field 'tvLabelRow1'", TextView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.vDivider1 = Utils.findRequiredView(source, R.id.v_divider_1, "field 'vDivider1'");

        target.tvLabelRow2 = Utils.findRequiredViewAsType(source, R.id.tv_label_row2, "field 'tvLabelRow2'", TextView.class);
        target.etInput2 = Utils.findRequiredViewAsType(source, R.id.et_input2, "field 'etInput2'", ClearEditText.class);
        target.vDivider2 = Utils.findRequiredView(source, R.id.v_divider_2, "field 'vDivider2'");

        target.tvLabelRow3 = Utils.findRequiredViewAsType(source, R.id.tv_label_row3, "field 'tvLabelRow3'", TextView.class);
        target.etInput3 = Utils.findRequiredViewAsType(source, R.id.et_input3, "field 'etInput3'", ClearEditText.class);
        target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
        target.vDivider3 = Utils.findRequiredView(source, R.id.v_divider_3, "field 'vDivider3'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginTableView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabelTitle = null;

        target.tvLabelRow1 = null;
        target.tvContent1 = null;
        target.vDivider1 = null;

        target.tvLabelRow2 = null;
        target.etInput2 = null;
        target.vDivider2 = null;

        target.tvLabelRow3 = null;
        target.etInput3 = null;
        target.tvFunction = null;
        target.vDivider3 = null;
    }
}
