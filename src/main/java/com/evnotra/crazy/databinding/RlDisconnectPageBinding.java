/*
 * Binds the views of the rl_disconnect_page layout, whose root is a RelativeLayout, to typed
 * fields. inflate produces the tree and bind checks four child ids in turn; llNoNetwork needs no
 * lookup because it is the root view itself.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class RlDisconnectPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageNoNetwork;

  /**
   * Same object as the root view; bind assigns it from the cast root, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout llNoNetwork;

  @NonNull
  public final RelativeLayout llNoNetworkRemind;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvRemind;

  private RlDisconnectPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageNoNetwork, @NonNull RelativeLayout llNoNetwork,
      @NonNull RelativeLayout llNoNetworkRemind, @NonNull TextView tvRefresh,
      @NonNull TextView tvRemind) {
    this.rootView = rootView;
    this.imageNoNetwork = imageNoNetwork;
    this.llNoNetwork = llNoNetwork;
    this.llNoNetworkRemind = llNoNetworkRemind;
    this.tvRefresh = tvRefresh;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RlDisconnectPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RlDisconnectPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; the returned view is the inflated
    // root, which is added below when requested.
    View root = inflater.inflate(R.layout.rl_disconnect_page, parent, false);
    // A null parent with attachToParent true would fail at addView, so true must be paired with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RlDisconnectPageBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set just before its lookup; leaving the block early keeps that id for the error
    // message built after it.
    missingId: {
      id = R.id.image_no_network;
      ImageView imageNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (imageNoNetwork == null) {
        break missingId;
      }

      // The root is used as ll_no_network, so that view has no missing-id check, and a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout ll_no_network = (RelativeLayout) rootView;

      id = R.id.ll_no_network_remind;
      RelativeLayout llNoNetworkRemind = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetworkRemind == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      return new RlDisconnectPageBinding((RelativeLayout) rootView, imageNoNetwork,
          ll_no_network, llNoNetworkRemind, tvRefresh, tvRemind);
    }
    // getResourceName gives the full name, for example com.evnotra.crazy:id/tv_refresh when
    // tv_refresh is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
