/*
 * Binds the image and status text of the channel_live_item_item layout, whose root is a
 * ConstraintLayout. inflate builds the views without attaching them, adds the root to a parent
 * only when asked, and then passes that root to bind. bind requires both ids to be present and
 * keeps the root cast to ConstraintLayout.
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

public final class ChannelLiveItemItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ifvLive;

  @NonNull
  public final TextView tvStatus;

  private ChannelLiveItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ifvLive, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ifvLive = ifvLive;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same path with no parent: LayoutInflater has no container to build LayoutParams from, so the
   * root's own layout_ attributes are not applied.
   */
  @NonNull
  public static ChannelLiveItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelLiveItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply LayoutParams while keeping root as the returned view;
    // attaching here would make inflate return parent instead.
    View root = inflater.inflate(R.layout.channel_live_item_item, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelLiveItemItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ifvLive;
      ImageFilterView ifvLive = ViewBindings.findChildViewById(rootView, id);
      if (ifvLive == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a root of any other type fails
      // here with ClassCastException.
      return new ChannelLiveItemItemBinding((ConstraintLayout) rootView, ifvLive, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
