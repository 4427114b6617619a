/*
 * Binds the xtablayout_tab_view_redpoint layout, a LinearLayout holding a TextView and a plain
 * View. The text view uses the platform id android.R.id.text1 rather than an app id, while the
 * other view uses v_tab_red_point. inflate leads to bind, which checks text1 first, then
 * v_tab_red_point, and reports the first absent one by resource name.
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

public final class XtablayoutTabViewRedpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final View vTabRedPoint;

  private XtablayoutTabViewRedpointBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text1, @NonNull View vTabRedPoint) {
    this.rootView = rootView;
    this.text1 = text1;
    this.vTabRedPoint = vTabRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XtablayoutTabViewRedpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XtablayoutTabViewRedpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view is added below, and only when asked.
    View root = inflater.inflate(R.layout.xtablayout_tab_view_redpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XtablayoutTabViewRedpointBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Because this id comes from android.R, a failed lookup reports a resource name in the
      // android package, not the app's.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.v_tab_red_point;
      // Typed as View, so any widget carrying this id satisfies the lookup.
      View vTabRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vTabRedPoint == null) {
        break missingId;
      }

      return new XtablayoutTabViewRedpointBinding((LinearLayout) rootView, text1, vTabRedPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
