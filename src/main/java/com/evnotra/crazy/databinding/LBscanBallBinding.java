/*
 * Binds a layout rooted in a FrameLayout, exposing a DynamicWaveView and a TextView. Both inflate
 * overloads pass the inflated root to bind. bind looks up dw_water first and then tv_maturity, and
 * returns a binding only when both are found. Callers drive the two views through the dwWater and
 * tvMaturity fields.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.DynamicWaveView;

public final class LBscanBallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DynamicWaveView dwWater;

  @NonNull
  public final TextView tvMaturity;

  private LBscanBallBinding(@NonNull FrameLayout rootView, @NonNull DynamicWaveView dwWater,
      @NonNull TextView tvMaturity) {
    this.rootView = rootView;
    this.dwWater = dwWater;
    this.tvMaturity = tvMaturity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LBscanBallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LBscanBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout root as the returned view, which bind requires.
    View root = inflater.inflate(R.layout.l_bscan_ball, parent, false);
    if (attachToParent) {
      // This branch calls addView on parent, so parent must be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LBscanBallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dw_water;
      // The view found under dw_water must be a DynamicWaveView for this assignment to hold.
      DynamicWaveView dwWater = ViewBindings.findChildViewById(rootView, id);
      if (dwWater == null) {
        break missingId;
      }

      id = R.id.tv_maturity;
      TextView tvMaturity = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturity == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new LBscanBallBinding((FrameLayout) rootView, dwWater, tvMaturity);
    }
    // If dw_water exists but tv_maturity does not, id equals R.id.tv_maturity and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
