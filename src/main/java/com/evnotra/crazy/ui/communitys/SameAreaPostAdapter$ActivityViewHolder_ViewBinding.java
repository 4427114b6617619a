/*
 * Binds an ActivityViewHolder to the twelve views of one inflated activity row. The constructor
 * looks each view up in the source layout by resource id and stores it in the matching holder
 * field. unbind later clears those fields and the reference to the holder. The two calls are meant
 * to run in that order, with unbind called only once; a second call throws IllegalStateException.
 * Lookups made with findRequiredViewAsType are cast to the field's declared type, while the two
 * divider fields take plain View instances.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public final class SameAreaPostAdapter$ActivityViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private SameAreaPostAdapter.ActivityViewHolder target;

    /**
     * Runs on the UI thread because it reads the view tree. Each lookup throws if its id is
     * missing from source, with the description string naming the field, so the layout must
     * contain every listed id.
     */
    @UiThread
    public SameAreaPostAdapter$ActivityViewHolder_ViewBinding(SameAreaPostAdapter.ActivityViewHolder target, View source) {
        this.target = target;

        target.llAllData = Utils.findRequiredViewAsType(source, R.id.ll_all_data, "field 'llAllData'", LinearLayout.class);
        target.tvAllCamPaign = Utils.findRequiredViewAsType(source, R.id.tv_all_campaign, "field 'tvAllCamPaign'", TextView.class);
        target.rlCampaign = Utils.findRequiredViewAsType(source, R.id.rl_campaign, "field 'rlCampaign'", RecyclerView.class);
        target.rlOneActivity = Utils.findRequiredViewAsType(source, R.id.rl_one_activity, "field 'rlOneActivity'", RelativeLayout.class);
        target.ivOneIcon = Utils.findRequiredViewAsType(source, R.id.iv_one_icon, "field 'ivOneIcon'", ImageView.class);
        target.tvOneReport = Utils.findRequiredViewAsType(source, R.id.tv_one_report, "field 'tvOneReport'", TextView.class);
        target.tvOneContent = Utils.findRequiredViewAsType(source, R.id.tv_one_content, "field 'tvOneContent'", TextView.class);
        target.tvOneAddress = Utils.findRequiredViewAsType(source, R.id.tv_one_address, "field 'tvOneAddress'", TextView.class);
        target.tvOneTime = Utils.findRequiredViewAsType(source, R.id.tv_one_time, "field 'tvOneTime'", TextView.class);
        target.tvOneNumber = Utils.findRequiredViewAsType(source, R.id.tv_one_number, "field 'tvOneNumber'", TextView.class);
        target.vDiverTop = Utils.findRequiredView(source, R.id.v_diver_top, "field 'vDiverTop'");
        target.vDiver = Utils.findRequiredView(source, R.id.v_diver, "field 'vDiver'");
    }

    /**
     * Copies the holder to a local before clearing this.target, so its fields can still be reset
     * afterwards. Nulling them drops the holder's references to the row's views.
     */
    @Override
    public void unbind() {
        SameAreaPostAdapter.ActivityViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llAllData = null;
        target.tvAllCamPaign = null;
        target.rlCampaign = null;
        target.rlOneActivity = null;
        target.ivOneIcon = null;
        target.tvOneReport = null;
        target.tvOneContent = null;
        target.tvOneAddress = null;
        target.tvOneTime = null;
        target.tvOneNumber = null;
        target.vDiverTop = null;
        target.vDiver = null;
    }
}
