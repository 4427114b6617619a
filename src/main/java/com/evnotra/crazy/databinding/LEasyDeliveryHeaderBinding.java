/*
 * Binds the l_easy_delivery_header layout, whose root is a RelativeLayout, to typed fields.
 * inflate creates the layout without attaching it, optionally adds it to parent, and passes it to
 * bind. bind finds the three child views by id and fails on the first missing one. The listHeader
 * field is never looked up; it is the root itself.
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

public final class LEasyDeliveryHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  /**
   * Same object as rootView, taken by a cast in bind, not found by id.
   */
  @NonNull
  public final RelativeLayout listHeader;

  @NonNull
  public final RelativeLayout rlInstallApp;

  @NonNull
  public final TextView tvEasyDeliveryNum;

  private LEasyDeliveryHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLeft,
      @NonNull RelativeLayout listHeader, @NonNull RelativeLayout rlInstallApp,
      @NonNull TextView tvEasyDeliveryNum) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.listHeader = listHeader;
    this.rlInstallApp = rlInstallApp;
    this.tvEasyDeliveryNum = tvEasyDeliveryNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LEasyDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LEasyDeliveryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching
    // happens separately below, and only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.l_easy_delivery_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LEasyDeliveryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_left, rl_install_app, tv_easy_delivery_num. When several are
    // absent, the error names the earliest in that order.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      // No lookup here, because the root fills this role, so it can never be reported missing. The
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout listHeader = (RelativeLayout) rootView;

      id = R.id.rl_install_app;
      RelativeLayout rlInstallApp = ViewBindings.findChildViewById(rootView, id);
      if (rlInstallApp == null) {
        break missingId;
      }

      id = R.id.tv_easy_delivery_num;
      TextView tvEasyDeliveryNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyDeliveryNum == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, giving the same object as listHeader.
      return new LEasyDeliveryHeaderBinding((RelativeLayout) rootView, ivLeft, listHeader,
          rlInstallApp, tvEasyDeliveryNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
