/*
 * Binds three views of a HasCloseConversationActivity, namely an LRecyclerView, the ask button and
 * a DoctorDetailView, into the activity's fields, with no listeners; unbind nulls them and may run
 * only once.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HasCloseConversationActivity_ViewBinding implements Unbinder {
    public HasCloseConversationActivity target;

    @UiThread
    public HasCloseConversationActivity_ViewBinding(HasCloseConversationActivity target, View source) {
        this.target = target;

        target.lrv1 = Utils.findRequiredViewAsType(source, R.id.lrv1, "field 'lrv1'", LRecyclerView.class);
        target.btnAsk = Utils.findRequiredViewAsType(source, R.id.btn_ask, "field 'btnAsk'", Button.class);
        // cl_doctor must be a DoctorDetailView, the same custom view AskInfoActivity binds under
        // the same id.
        target.clDoctor = Utils.findRequiredViewAsType(source, R.id.cl_doctor, "field 'clDoctor'", DoctorDetailView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HasCloseConversationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeat unbind hits the null check above because of this line.
        this.target = null;

        target.lrv1 = null;
        target.btnAsk = null;
        target.clDoctor = null;
    }
}
