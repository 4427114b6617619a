/*
 * Wraps the appwidget_good_pregnancy layout, a RelativeLayout root with two ImageView children, as
 * typed fields. inflate builds the tree detached and passes its root to bind, which checks
 * ivWidget and then tvBg and throws with the name of the first one absent.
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

public final class AppwidgetGoodPregnancyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWidget;

  /**
   * Same object as the private rootView; filled by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ImageView tvBg;

  private AppwidgetGoodPregnancyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWidget, @NonNull RelativeLayout rlRoot, @NonNull ImageView tvBg) {
    this.rootView = rootView;
    this.ivWidget = ivWidget;
    this.rlRoot = rlRoot;
    this.tvBg = tvBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetGoodPregnancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetGoodPregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; a parent, which must be non-null when
    // attachToParent is true, only receives the view afterwards.
    View root = inflater.inflate(R.layout.appwidget_good_pregnancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetGoodPregnancyBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivWidget;
      ImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      // Cast before the tvBg lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when tvBg is missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvBg;
      ImageView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      return new AppwidgetGoodPregnancyBinding((RelativeLayout) rootView, ivWidget, rlRoot, tvBg);
    }
    // id is R.id.ivWidget or R.id.tvBg, whichever lookup failed first; getResourceName turns it
    // into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
