/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, exposing a
 * CirclePageIndicator, an ImageView and a ViewPagerWithListView. inflate adds the layout's content
 * to parent and then binds parent itself. As a result, getRoot returns the container the caller
 * passed in, typed only as View. There is a single inflate overload, and it requires a parent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.CirclePageIndicator;
import com.evnotra.crazy.views.ViewPagerWithListView;

public final class LAutoScrollAdDisplayerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CirclePageIndicator cpi1;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ViewPagerWithListView vpAd;

  private LAutoScrollAdDisplayerBinding(@NonNull View rootView,
      @NonNull CirclePageIndicator cpi1, @NonNull ImageView ivAdClose,
      @NonNull ViewPagerWithListView vpAd) {
    this.rootView = rootView;
    this.cpi1 = cpi1;
    this.ivAdClose = ivAdClose;
    this.vpAd = vpAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LAutoScrollAdDisplayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is marked @NonNull, because the annotation does not stop a
    // null at run time; failing here names the argument before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the inflated content to parent.
    inflater.inflate(R.layout.l_auto_scroll_ad_displayer, parent);
    // parent is both the tree that bind searches and the object that becomes the binding's root.
    return bind(parent);
  }

  @NonNull
  public static LAutoScrollAdDisplayerBinding bind(@NonNull View rootView) {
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
      ViewPagerWithListView vpAd = ViewBindings.findChildViewById(rootView, id);
      if (vpAd == null) {
        break missingId;
      }

      // No cast is needed, because the root is stored as a plain View and so any container can
      // serve as the root.
      return new LAutoScrollAdDisplayerBinding(rootView, cpi1, ivAdClose, vpAd);
    }
    // With cpi1 and iv_ad_close found but vpAd absent, id equals R.id.vpAd and the message carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
