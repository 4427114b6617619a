/*
 * Fills the avatar, name, title, hospital, description, divider and name-row fields of a
 * DoctorDetailView from its inflated children, and unbind nulls all seven. It registers no
 * listeners. Each lookup fails with an exception naming the field if the id is missing, and all
 * but vDivider also fail if the type differs.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class DoctorDetailView_ViewBinding implements Unbinder {
    public DoctorDetailView target;

    @UiThread
    public DoctorDetailView_ViewBinding(DoctorDetailView target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        // Bound as a plain View, so only the presence of v_divider is checked.
        target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DoctorDetailView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means the null check above rejects any second unbind.
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.tvTitle = null;
        target.tvHospital = null;
        target.tvDes = null;
        target.vDivider = null;
        target.llName = null;
    }
}
