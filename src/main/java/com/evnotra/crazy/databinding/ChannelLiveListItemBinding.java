/*
 * Binds the image, status text and extra tag text of the channel_live_list_item layout, whose root
 * is a ConstraintLayout. Both inflate variants build the views detached; only an explicit attach
 * flag adds the root to a parent before bind runs. bind resolves ifvLive, tvLocalHWTag and
 * tvStatus in that order, and the binding exists only if all three are found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ChannelLiveListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvLive;

  /**
   * Required like the other children: a layout without this id makes bind throw even when ifvLive
   * and tvStatus are present.
   */
  @NonNull
  public final TextView tvLocalHWTag;

  @NonNull
  public final TextView tvStatus;

  private ChannelLiveListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvLive, @NonNull TextView tvLocalHWTag, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ifvLive = ifvLive;
    this.tvLocalHWTag = tvLocalHWTag;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller must size and place the returned root
   * itself.
   */
  @NonNull
  public static ChannelLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which is what bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.channel_live_list_item, parent, false);
    // Adding the view after inflation has the same effect as attaching during inflation, but
    // parent must not be null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelLiveListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If only tvStatus is absent, both earlier lookups succeed and the message names tvStatus; if
    // tvLocalHWTag is also absent, that one is named instead.
    missingId: {
      id = R.id.ifvLive;
      ImageFilterView ifvLive = ViewBindings.findChildViewById(rootView, id);
      if (ifvLive == null) {
        break missingId;
      }

      id = R.id.tvLocalHWTag;
      TextView tvLocalHWTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalHWTag == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting narrows getRoot's type for callers, and a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ChannelLiveListItemBinding((ConstraintLayout) rootView, ifvLive, tvLocalHWTag,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
