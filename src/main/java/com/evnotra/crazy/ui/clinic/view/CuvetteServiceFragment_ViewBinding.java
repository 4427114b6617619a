/*
 * Binds a CuvetteServiceFragment's LRecyclerView and no-network panel, sending a debounced click
 * on the panel to doClickReflash. The panel is also kept in noNetworkView so unbind can drop the
 * listener after it nulls both fragment fields; a second unbind throws.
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

public class CuvetteServiceFragment_ViewBinding implements Unbinder {
    public CuvetteServiceFragment target;

    public View noNetworkView;

    @UiThread
    public CuvetteServiceFragment_ViewBinding(final CuvetteServiceFragment target, View source) {
        this.target = target;

        View view;
        target.lrv1 = Utils.findRequiredViewAsType(source, R.id.lrv1, "field 'lrv1'", LRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_no_network, "field 'llNoNetwork' and method 'doClickReflash'");
        target.llNoNetwork = view;
        // The fragment field is cleared first during unbind, so this separate reference is what
        // makes the listener removal possible.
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
        CuvetteServiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so the check above rejects a repeat call.
        this.target = null;

        target.lrv1 = null;
        target.llNoNetwork = null;

        noNetworkView.setOnClickListener(null);
        noNetworkView = null;
    }
}
