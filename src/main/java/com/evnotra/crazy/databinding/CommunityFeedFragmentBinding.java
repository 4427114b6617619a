/*
 * Gives code typed access to six children of a ConstraintLayout root: an LRecyclerView list, an
 * ImageView, three TextViews and a Group. Both inflate overloads produce the view and pass it to
 * bind. bind resolves every child once, in declaration order. It either returns the complete
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class CommunityFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGoFollow;

  /**
   * A ConstraintLayout Group has no children of its own. Visibility set on it is applied to the
   * views it references by id.
   */
  @NonNull
  public final Group groupNoCycle;

  @NonNull
  public final ImageView ivXiaobo;

  @NonNull
  public final LRecyclerView rvCommunityFeed;

  @NonNull
  public final TextView tvCommunityCreateSameArea;

  @NonNull
  public final TextView tvNoCycleTips;

  private CommunityFeedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnGoFollow, @NonNull Group groupNoCycle, @NonNull ImageView ivXiaobo,
      @NonNull LRecyclerView rvCommunityFeed, @NonNull TextView tvCommunityCreateSameArea,
      @NonNull TextView tvNoCycleTips) {
    this.rootView = rootView;
    this.btnGoFollow = btnGoFollow;
    this.groupNoCycle = groupNoCycle;
    this.ivXiaobo = ivXiaobo;
    this.rvCommunityFeed = rvCommunityFeed;
    this.tvCommunityCreateSameArea = tvCommunityCreateSameArea;
    this.tvNoCycleTips = tvNoCycleTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the root itself. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFeedFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Example: if btn_go_follow and group_no_cycle resolve but iv_xiaobo does not, id holds
    // R.id.iv_xiaobo at the break. The lookups after it never run.
    missingId: {
      id = R.id.btn_go_follow;
      TextView btnGoFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnGoFollow == null) {
        break missingId;
      }

      id = R.id.group_no_cycle;
      Group groupNoCycle = ViewBindings.findChildViewById(rootView, id);
      if (groupNoCycle == null) {
        break missingId;
      }

      id = R.id.iv_xiaobo;
      ImageView ivXiaobo = ViewBindings.findChildViewById(rootView, id);
      if (ivXiaobo == null) {
        break missingId;
      }

      id = R.id.rv_community_feed;
      LRecyclerView rvCommunityFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunityFeed == null) {
        break missingId;
      }

      id = R.id.tv_community_create_same_area;
      TextView tvCommunityCreateSameArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCreateSameArea == null) {
        break missingId;
      }

      id = R.id.tv_no_cycle_tips;
      TextView tvNoCycleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCycleTips == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new CommunityFeedFragmentBinding((ConstraintLayout) rootView, btnGoFollow,
          groupNoCycle, ivXiaobo, rvCommunityFeed, tvCommunityCreateSameArea, tvNoCycleTips);
    }
    // Converts the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
