/*
 * Binds a CampaignViewHolder's two fields to views looked up by id in an inflated row, and clears
 * them on unbind. Each lookup uses ButterKnife's required-view helpers, which fail when the id is
 * missing or the view has the wrong class.
 */
package com.evnotra.crazy.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class FeedFlowAdapter$CampaignViewHolder_ViewBinding<T extends FeedFlowAdapter.CampaignViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeedFlowAdapter$CampaignViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAllCamPaign = Utils.findRequiredViewAsType(source, R.id.tv_all_campaign, "field 'tvAllCamPaign'", TextView.class);
    target.rlCampaign = Utils.findRequiredViewAsType(source, R.id.rl_campaign, "field 'rlCampaign'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAllCamPaign = null;
    target.rlCampaign = null;

    this.target = null;
  }
}
