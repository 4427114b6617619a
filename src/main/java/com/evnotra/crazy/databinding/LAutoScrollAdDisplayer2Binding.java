/*
 * Binds the second auto-scroll layout, exposing a CirclePageIndicator, an ImageView and a
 * ViewPagerWithListView that sit under a RelativeLayout root. Inflation and binding are split the
 * same way as in the other bindings here: inflate only builds the tree, and bind resolves the
 * three children in a fixed order. If any child is missing, bind fails before an object is built,
 * so every field of a binding is always set.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.CirclePageIndicator;
import com.evnotra.crazy.views.ViewPagerWithListView;

public final class LAutoScrollAdDisplayer2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CirclePageIndicator cpi1;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ViewPagerWithListView vpAd;

  private LAutoScrollAdDisplayer2Binding(@NonNull RelativeLayout rootView,
      @NonNull CirclePageIndicator cpi1, @NonNull ImageView ivAdClose,
      @NonNull ViewPagerWithListView vpAd) {
    this.rootView = rootView;
    this.cpi1 = cpi1;
    this.ivAdClose = ivAdClose;
    this.vpAd = vpAd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LAutoScrollAdDisplayer2Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload is for callers that add the root to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LAutoScrollAdDisplayer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.l_auto_scroll_ad_displayer2, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here on the addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LAutoScrollAdDisplayer2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cpi1;
      CirclePageIndicator cpi1 = ViewBindings.findChildViewById(rootView, id);
      if (cpi1 == null) {
        break missingId;
      }

      id = R.id.iv_ad_close;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.vpAd;
      // The field type is ViewPagerWithListView, so the view with this id must be that class for
      // the assignment to hold.
      ViewPagerWithListView vpAd = ViewBindings.findChildViewById(rootView, id);
      if (vpAd == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with a different root type fails at this
      // point.
      return new LAutoScrollAdDisplayer2Binding((RelativeLayout) rootView, cpi1, ivAdClose, vpAd);
    }
    // The message names whichever id was assigned last. For example, a missing iv_ad_close yields
    // its resource name, even if vpAd is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
