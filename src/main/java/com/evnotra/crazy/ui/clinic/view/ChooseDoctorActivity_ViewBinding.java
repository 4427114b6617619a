/*
 * Finds the back button, title text and content list of a ChooseDoctorActivity by id and stores
 * them on the activity; unbind nulls those three fields and can only succeed once.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ChooseDoctorActivity_ViewBinding implements Unbinder {
    public ChooseDoctorActivity target;

    @UiThread
    public ChooseDoctorActivity_ViewBinding(ChooseDoctorActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Each lookup throws if the id is absent or the view has another type, so a missing view
        // surfaces when the activity binds.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseDoctorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.tvTitle = null;
        target.rvContent = null;
    }
}
