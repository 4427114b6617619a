/*
 * Gives typed access to the single FloatAppBarLRecyclerView of the group_chat_post_list_fragment
 * layout, rooted in a LinearLayout. The root is created against the optional parent, added to it
 * only when attachToParent is true, and then bound.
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

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;

public final class GroupChatPostListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatAppBarLRecyclerView lrv1;

  private GroupChatPostListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FloatAppBarLRecyclerView lrv1) {
    this.rootView = rootView;
    this.lrv1 = lrv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatPostListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root that need a containing view are not turned
    // into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupChatPostListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_chat_post_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatPostListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lrv1 is the only required child; if it is absent, the exception names its resource and no
      // binding is created.
      id = R.id.lrv1;
      FloatAppBarLRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      return new GroupChatPostListFragmentBinding((LinearLayout) rootView, lrv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
