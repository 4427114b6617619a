/*
 * Binds a community feed fragment to its layout. The recycler view, a no-cycle Group, its tip text
 * and two clickable views are stored in the fragment. The create-same-area text routes to
 * onViewClick and the go-follow view to onGoFollowClick through debounced listeners. unbind nulls
 * the fields, detaches both listeners and may run only once.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommunityFeedFragment_ViewBinding implements Unbinder {
  public CommunityFeedFragment target;

  public View viewTvCreateSameArea;

  public View viewBtnGoFollow;

  @UiThread
  public CommunityFeedFragment_ViewBinding(final CommunityFeedFragment target, View source) {
    this.target = target;

    View view;
    target.rvCommunityFeed = Utils.findRequiredViewAsType(source, R.id.rv_community_feed, "field 'rvCommunityFeed'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_community_create_same_area, "field 'tvCreateSameArea' and method 'onViewClick'");
    target.tvCreateSameArea = Utils.castView(view, R.id.tv_community_create_same_area, "field 'tvCreateSameArea'", TextView.class);
    viewTvCreateSameArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // groupNoCycle is a ConstraintLayout Group, which sets the visibility of the views it
    // references as one unit.
    target.groupNoCycle = Utils.findRequiredViewAsType(source, R.id.group_no_cycle, "field 'groupNoCycle'", Group.class);
    view = Utils.findRequiredView(source, R.id.btn_go_follow, "field 'btnGoFollow' and method 'onGoFollowClick'");
    // btnGoFollow is stored as a plain View without a cast, so any view class at btn_go_follow is
    // accepted.
    target.btnGoFollow = view;
    viewBtnGoFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoFollowClick(v);
      }
    });
    target.tvNoCycleTips = Utils.findRequiredViewAsType(source, R.id.tv_no_cycle_tips, "field 'tvNoCycleTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFeedFragment target = this.target;
    // A second call throws here, before the listener references below are dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommunityFeed = null;
    target.tvCreateSameArea = null;
    target.groupNoCycle = null;
    target.btnGoFollow = null;
    target.tvNoCycleTips = null;

    // Both listeners capture the fragment, so they are removed before the references are dropped.
    viewTvCreateSameArea.setOnClickListener(null);
    viewTvCreateSameArea = null;
    viewBtnGoFollow.setOnClickListener(null);
    viewBtnGoFollow = null;
  }
}
