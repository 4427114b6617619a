/*
 * Connects a MultiChoiceFragment to its views. The constructor looks up the title text, choice
 * list and submit button by id, failing if any is absent. It also wires the submit and back views
 * to the fragment's click handlers through listeners that filter rapid repeat clicks. unbind
 * clears those fields and listeners; it works once, and a second call throws.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;

public class MultiChoiceFragment_ViewBinding implements Unbinder
{
    public MultiChoiceFragment target;

    /**
     * Kept so unbind can detach their listeners.
     */
    public View submitView;
    public View backView;

    @UiThread
    public MultiChoiceFragment_ViewBinding(final MultiChoiceFragment target, View source)
    {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlvChoice = Utils.findRequiredViewAsType(source, R.id.rlv_choice, "field 'rlvChoice'", RecyclerView.class);
        // The description string is used only in the exception message when the view is missing.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSubmitClicked();
            }
        });
        // The back view only gets a click handler; no fragment field holds it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBtnBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnBackClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MultiChoiceFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlvChoice = null;
        target.btnSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
