/*
 * Binds a LinearLayout-rooted layout holding a RecyclerView and a TextView, so callers use fields
 * instead of repeated id lookups. inflate creates R.layout.view_campaign unattached, adds it to
 * parent only when asked, and hands the root to bind. bind resolves both views in order and throws
 * an exception naming the first id it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ViewCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlCampaign;

  @NonNull
  public final TextView tvAllCampaign;

  private ViewCampaignBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rlCampaign,
      @NonNull TextView tvAllCampaign) {
    this.rootView = rootView;
    this.rlCampaign = rlCampaign;
    this.tvAllCampaign = tvAllCampaign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root that bind casts to LinearLayout;
    // addView below performs any attachment.
    View root = inflater.inflate(R.layout.view_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCampaignBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any break leaves this block for the exception code, where id still names the lookup that
    // failed.
    missingId: {
      id = R.id.rl_campaign;
      RecyclerView rlCampaign = ViewBindings.findChildViewById(rootView, id);
      if (rlCampaign == null) {
        break missingId;
      }

      // Looked up after rlCampaign, so when both are absent the message names rl_campaign.
      id = R.id.tv_all_campaign;
      TextView tvAllCampaign = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCampaign == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ViewCampaignBinding((LinearLayout) rootView, rlCampaign, tvAllCampaign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
