/*
 * Fills and clears the view fields of DietItemAdapter.ViewHolder. The constructor looks up each
 * required child of the row by id and stores it in the holder. unbind drops the holder and nulls
 * every field, and it may run only once per instance.
 */
package com.evnotra.crazy.ui.other.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public class DietItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DietItemAdapter.ViewHolder target;
    
    @UiThread
    public DietItemAdapter$ViewHolder_ViewBinding(DietItemAdapter.ViewHolder target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name is only used in that error message.
        target.civImg = Utils.findRequiredViewAsType(source, R.id.civ_img, "field 'civImg'", CircleImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
        target.nodeStatusOne = Utils.findRequiredViewAsType(source, R.id.node_status_one, "field 'nodeStatusOne'", TextView.class);
        target.nodeStatusTwo = Utils.findRequiredViewAsType(source, R.id.node_status_two, "field 'nodeStatusTwo'", TextView.class);
        target.nodeStatusThree = Utils.findRequiredViewAsType(source, R.id.node_status_three, "field 'nodeStatusThree'", TextView.class);
    }
    
    @CallSuper
    @Override
    public void unbind() {
        DietItemAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled. This makes unbind one-shot even
        // though the fields are nulled afterwards.
        this.target =  null;
        
        // Nulling every field means the holder no longer holds the row's views after unbinding.
        target.civImg = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
        target.nodeStatusOne = null;
        target.nodeStatusTwo = null;
        target.nodeStatusThree = null;
    }
}
