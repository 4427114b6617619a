/*
 * Binds a layout whose LinearLayout root holds a single required OvulationPullDownView list. The
 * inflate overloads create the layout detached, optionally add it to parent, and then call bind.
 * bind throws, naming the list's ID, when the list is absent.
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
import com.evnotra.crazy.views.OvulationPullDownView;

public final class FollowListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvulationPullDownView lvFollowList;

  private FollowListBinding(@NonNull LinearLayout rootView,
      @NonNull OvulationPullDownView lvFollowList) {
    this.rootView = rootView;
    this.lvFollowList = lvFollowList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters here; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.follow_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the ID reported on failure is always lv_follow_list.
      id = R.id.lv_follow_list;
      OvulationPullDownView lvFollowList = (OvulationPullDownView) ViewBindings.findChildViewById(rootView, id);
      if (lvFollowList == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a LinearLayout; calling bind on another view type
      // throws ClassCastException.
      return new FollowListBinding((LinearLayout) rootView, lvFollowList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
