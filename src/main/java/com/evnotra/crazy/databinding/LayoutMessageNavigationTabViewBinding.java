/*
 * Holds typed references to a navigation tab's views: a LinearLayout root, a title TextView and
 * the View vMsgNavTabRedPoint. inflate builds R.layout.layout_message_navigation_tab_view and
 * passes the root to bind, which creates the binding only when both children are found.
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

public final class LayoutMessageNavigationTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsgNavTabTitle;

  @NonNull
  public final View vMsgNavTabRedPoint;

  private LayoutMessageNavigationTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMsgNavTabTitle, @NonNull View vMsgNavTabRedPoint) {
    this.rootView = rootView;
    this.tvMsgNavTabTitle = tvMsgNavTabTitle;
    this.vMsgNavTabRedPoint = vMsgNavTabRedPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageNavigationTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageNavigationTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, and attaching is always done by
    // the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_message_navigation_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageNavigationTabViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_msg_nav_tab_title;
      TextView tvMsgNavTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNavTabTitle == null) {
        break missingId;
      }

      // This child is only looked up after the title was found; with both missing, the message
      // names tv_msg_nav_tab_title, not this id.
      id = R.id.v_msg_nav_tab_red_point;
      View vMsgNavTabRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (vMsgNavTabRedPoint == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed, so a root of another type
      // throws ClassCastException at this point.
      return new LayoutMessageNavigationTabViewBinding((LinearLayout) rootView, tvMsgNavTabTitle,
          vMsgNavTabRedPoint);
    }
    // id holds the id of whichever lookup returned null, so the exception text ends in its full
    // resource name, such as id/v_msg_nav_tab_red_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
