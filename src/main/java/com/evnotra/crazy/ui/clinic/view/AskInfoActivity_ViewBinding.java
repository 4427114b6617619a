/*
 * Connects an AskInfoActivity to its layout by finding eight required views by id, each checked
 * against its expected type, and storing them in the activity's fields; no click listeners are set
 * here. unbind clears the same eight fields and detaches the binding from the activity, so the
 * activity keeps no view references afterwards. The constructor must run on the UI thread after
 * the layout containing these ids is in place.
 */
package com.evnotra.crazy.ui.clinic.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView;

public class AskInfoActivity_ViewBinding implements Unbinder {
    public AskInfoActivity target;

    @UiThread
    public AskInfoActivity_ViewBinding(AskInfoActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.btnTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_title_right, "field 'btnTitleRight'", Button.class);
        target.tvSexAndAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_and_age, "field 'tvSexAndAge'", TextView.class);
        target.rlSexAndAge = Utils.findRequiredViewAsType(source, R.id.rl_sex_and_age, "field 'rlSexAndAge'", RelativeLayout.class);
        target.etAskinfoContent = Utils.findRequiredViewAsType(source, R.id.et_askinfo_content, "field 'etAskinfoContent'", EditText.class);
        target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", SupportNineImageSelectView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        // The cast fails if the cl_doctor view in this layout is a class other than
        // DoctorDetailView.
        target.clDoctor = Utils.findRequiredViewAsType(source, R.id.cl_doctor, "field 'clDoctor'", DoctorDetailView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AskInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind throws because target is already null here.
        this.target = null;

        target.btnBack = null;
        target.btnTitleRight = null;
        target.tvSexAndAge = null;
        target.rlSexAndAge = null;
        target.etAskinfoContent = null;
        target.imgSelect = null;
        target.rlRoot = null;
        target.clDoctor = null;
    }
}
