/*
 * Binds a TextView and a RecyclerView from the source into the target's fields, failing with
 * IllegalStateException if either id is absent or of another class. unbind clears both and rejects
 * a second call.
 */
package com.evnotra.crazy.views.listcells;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class CampaignView_ViewBinding implements Unbinder {
  public CampaignView target;

  @UiThread
  public CampaignView_ViewBinding(CampaignView target, View source) {
    this.target = target;

    target.tvAllCampaign = Utils.findRequiredViewAsType(source, R.id.tv_all_campaign, "field 'tvAllCampaign'", TextView.class);
    target.rlCampaign = Utils.findRequiredViewAsType(source, R.id.rl_campaign, "field 'rlCampaign'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampaignView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference before the fields is what makes a repeated unbind throw instead of
    // writing to a stale target.
    this.target = null;

    target.tvAllCampaign = null;
    target.rlCampaign = null;
  }
}
