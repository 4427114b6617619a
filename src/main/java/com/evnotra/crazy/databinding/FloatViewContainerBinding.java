/*
 * Binds a FrameLayout-rooted container layout that holds a floating live-video view and an icon.
 * Either inflate overload creates the layout detached and hands the new root to bind. bind finds
 * both children by ID or throws, naming the first one that is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.live.floatwindow.FloatLiveVideoView;

public final class FloatViewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatLiveVideoView flvv;

  @NonNull
  public final ImageView icon;

  private FloatViewContainerBinding(@NonNull FrameLayout rootView, @NonNull FloatLiveVideoView flvv,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.flvv = flvv;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view. Attaching is done explicitly below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.float_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatViewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flvv;
      FloatLiveVideoView flvv = (FloatLiveVideoView) ViewBindings.findChildViewById(rootView, id);
      if (flvv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type makes bind throw
      // ClassCastException.
      return new FloatViewContainerBinding((FrameLayout) rootView, flvv, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
