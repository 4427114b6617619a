/*
 * Binds the three views of a layout whose children are inflated straight into a parent supplied by
 * the caller, so that parent becomes the binding's root. inflate adds the layout's views to the
 * parent and passes the parent to bind. bind looks up each required child by id, then either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class VipConfigTabViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageFilterView ivImg;

  @NonNull
  public final RecyclerView rvVipConfig;

  @NonNull
  public final TextView tvTips;

  private VipConfigTabViewBinding(@NonNull View rootView, @NonNull ImageFilterView ivImg,
      @NonNull RecyclerView rvVipConfig, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rvVipConfig = rvVipConfig;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipConfigTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the inflate below attaches to parent, and this class offers no
    // detached way to inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent; its return value
    // is ignored because parent is what bind searches.
    inflater.inflate(R.layout.vip_config_tab_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VipConfigTabViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageFilterView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rvVipConfig;
      RecyclerView rvVipConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvVipConfig == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new VipConfigTabViewBinding(rootView, ivImg, rvVipConfig, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
