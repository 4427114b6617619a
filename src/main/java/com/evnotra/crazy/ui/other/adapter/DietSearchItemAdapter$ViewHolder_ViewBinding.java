/*
 * Fills and clears the tvName and btnDelete fields of DietSearchItemAdapter.ViewHolder from the
 * row's views. unbind may be called only once.
 */
package com.evnotra.crazy.ui.other.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class DietSearchItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DietSearchItemAdapter.ViewHolder target;
    
    @UiThread
    public DietSearchItemAdapter$ViewHolder_ViewBinding(DietSearchItemAdapter.ViewHolder target, View source) {
        this.target = target;
        
        // Each lookup throws if its id is missing or the view has another type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        DietSearchItemAdapter.ViewHolder target = this.target;
        // A repeated unbind fails here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target =  null;
        
        target.tvName = null;
        target.btnDelete = null;
    }
}
