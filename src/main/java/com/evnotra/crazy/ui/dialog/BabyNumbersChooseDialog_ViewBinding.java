/*
 * Binds myPicker of a BabyNumbersChooseDialog and sends clicks on tv_cancel and tv_config to
 * onTvCancelClicked and onTvConfigClicked. unbind undoes this once; the dialog calls it from
 * onDestroyView.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public class BabyNumbersChooseDialog_ViewBinding implements Unbinder {

    public BabyNumbersChooseDialog target;

    /**
     * These hold the two clickable views, which have no fields on the dialog, so that unbind can
     * remove their listeners.
     */
    public View cancelButton;
    public View configButton;

    @UiThread
    public BabyNumbersChooseDialog_ViewBinding(BabyNumbersChooseDialog target, View source) {
        this.target = target;

        View view;
        target.myPicker = Utils.findRequiredViewAsType(source, R.id.my_datepicker, "field 'myPicker'", NumberPicker.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvCancelClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_config, "method 'onTvConfigClicked'");
        configButton = view;
        // Debouncing means a fast double tap on confirm calls onTvConfigClicked once, so the
        // listener is not told twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTvConfigClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BabyNumbersChooseDialog t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw at the check above.
        this.target = null;

        t.myPicker = null;

        cancelButton.setOnClickListener(null);
        cancelButton = null;
        configButton.setOnClickListener(null);
        configButton = null;
    }
}
