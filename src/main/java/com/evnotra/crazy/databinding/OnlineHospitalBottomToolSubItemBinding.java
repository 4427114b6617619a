/*
 * Holds the views of one bottom tool sub item: a buy button, a cover image and a name label.
 * inflate creates the layout and passes its root to bind. bind resolves each child by id in a
 * fixed order and throws on the first one missing, naming it. The root is kept for getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class OnlineHospitalBottomToolSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BZRoundTextView btvBuy;

  @NonNull
  public final RoundedImageView rivCover;

  @NonNull
  public final TextView tvName;

  private OnlineHospitalBottomToolSubItemBinding(@NonNull LinearLayout rootView,
      @NonNull BZRoundTextView btvBuy, @NonNull RoundedImageView rivCover,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btvBuy = btvBuy;
    this.rivCover = rivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so nothing is attached and no parent layout params
   * apply.
   */
  @NonNull
  public static OnlineHospitalBottomToolSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineHospitalBottomToolSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only on request, keeps attachment under
    // the caller's control.
    View root = inflater.inflate(R.layout.online_hospital_bottom_tool_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineHospitalBottomToolSubItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order btvBuy, rivCover, tvName. id keeps the last one tried, so the
    // error after the block reports exactly the child that was absent.
    missingId: {
      id = R.id.btvBuy;
      BZRoundTextView btvBuy = ViewBindings.findChildViewById(rootView, id);
      if (btvBuy == null) {
        break missingId;
      }

      id = R.id.rivCover;
      RoundedImageView rivCover = ViewBindings.findChildViewById(rootView, id);
      if (rivCover == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException here.
      return new OnlineHospitalBottomToolSubItemBinding((LinearLayout) rootView, btvBuy, rivCover,
          tvName);
    }
    // The resource name makes the NullPointerException message readable instead of showing a bare
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
