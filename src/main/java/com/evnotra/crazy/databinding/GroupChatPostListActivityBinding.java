/*
 * Gives typed access to the ViewPager of the group_chat_post_list_activity layout, whose root is a
 * LinearLayout. The one-argument inflate passes no parent; the three-argument form inflates
 * without attaching and adds the root to the parent afterwards only when asked, then binds that
 * root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;

public final class GroupChatPostListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager vp1;

  private GroupChatPostListActivityBinding(@NonNull LinearLayout rootView, @NonNull ViewPager vp1) {
    this.rootView = rootView;
    this.vp1 = vp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatPostListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatPostListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with attach set to false lets the root take layout
    // parameters from the parent while the caller decides whether to add it.
    View root = inflater.inflate(R.layout.group_chat_post_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatPostListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp1;
      ViewPager vp1 = ViewBindings.findChildViewById(rootView, id);
      if (vp1 == null) {
        break missingId;
      }

      // The cast means bind only accepts a LinearLayout root; any other view type fails here with
      // a ClassCastException.
      return new GroupChatPostListActivityBinding((LinearLayout) rootView, vp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
