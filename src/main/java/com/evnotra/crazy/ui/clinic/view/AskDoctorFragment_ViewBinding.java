/*
 * Wires an AskDoctorFragment to its layout: the constructor looks up the list, the ask button and
 * the no-network panel, stores them in the fragment and attaches debounced click listeners that
 * call askDoctor and doClickReflash. The two clickable views are also kept in this binding's own
 * fields so unbind can detach their listeners after clearing the fragment's fields. Construct once
 * per inflated view and unbind at most once.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AskDoctorFragment_ViewBinding implements Unbinder {
    public AskDoctorFragment target;

    public View askButtonView;
    public View noNetworkView;

    @UiThread
    public AskDoctorFragment_ViewBinding(final AskDoctorFragment target, View source) {
        this.target = target;

        View view;
        target.lrv1 = Utils.findRequiredViewAsType(source, R.id.lrv1, "field 'lrv1'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ib_ask, "field 'ibASK' and method 'askDoctor'");
        target.ibASK = view;
        // Kept here rather than read back from the fragment, since unbind nulls target.ibASK
        // before it removes the listener.
        askButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.askDoctor();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'doClickReflash'");
        target.llNoNetwork = view;
        noNetworkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doClickReflash();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AskDoctorFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared so a repeated call hits the check above.
        this.target = null;

        target.lrv1 = null;
        target.ibASK = null;
        target.llNoNetwork = null;

        askButtonView.setOnClickListener(null);
        askButtonView = null;
        noNetworkView.setOnClickListener(null);
        noNetworkView = null;
    }
}
