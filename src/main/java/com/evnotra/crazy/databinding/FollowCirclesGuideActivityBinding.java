/*
 * Binds the follow-circles guide screen: a title bar, a circle list and a confirm text view under
 * a ConstraintLayout root. The title bar is an included layout, so it is exposed as its own
 * TitleBackBinding rather than as a raw view. Lookups run in a fixed order, and the first missing
 * ID stops binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class FollowCirclesGuideActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included title bar; its child views are reached through this object.
   */
  @NonNull
  public final TitleBackBinding lToolBar;

  @NonNull
  public final LRecyclerView rlCircleList;

  @NonNull
  public final TextView tvConfirm;

  private FollowCirclesGuideActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBackBinding lToolBar, @NonNull LRecyclerView rlCircleList,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.lToolBar = lToolBar;
    this.rlCircleList = rlCircleList;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowCirclesGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowCirclesGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.follow_circles_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowCirclesGuideActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.l_tool_bar;
      // Found as a plain View because it is only passed on to TitleBackBinding.bind. That call
      // does its own lookups and can throw for a view missing inside the toolbar before the list
      // and confirm views are checked.
      View lToolBar = ViewBindings.findChildViewById(rootView, id);
      if (lToolBar == null) {
        break missingId;
      }
      TitleBackBinding binding_lToolBar = TitleBackBinding.bind(lToolBar);

      id = R.id.rl_circle_list;
      LRecyclerView rlCircleList = (LRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rlCircleList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FollowCirclesGuideActivityBinding((ConstraintLayout) rootView, binding_lToolBar,
          rlCircleList, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
