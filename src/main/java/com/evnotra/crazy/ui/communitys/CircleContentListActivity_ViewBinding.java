/*
 * Connects a circle content list activity to its layout. The tab layout, ViewPager, app bar,
 * header texts, tag row, background image and follow toggle are stored in the activity's fields.
 * Five clickable views all route to the single onViewClicked(View) method, which has only the
 * passed view to tell them apart. The clickable views are kept here so unbind can detach their
 * listeners.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CircleContentListActivity_ViewBinding implements Unbinder {
  public CircleContentListActivity target;

  /**
   * These view fields exist for unbind. All except viewIvBack and viewIvCircleSendPost are also
   * stored in an activity field.
   */
  public View viewTvCircleSearch;

  public View viewIbCirclePost;

  public View viewIvBack;

  public View viewIvCircleSendPost;

  public View viewTbCircleFollow;

  /**
   * Every id looked up must exist in source with a compatible class; otherwise
   * IllegalStateException is thrown with the description string in its message.
   */
  @UiThread
  public CircleContentListActivity_ViewBinding(final CircleContentListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlCircleDetail = Utils.findRequiredViewAsType(source, R.id.tl_circle_content, "field 'tlCircleDetail'", XTabLayout.class);
    target.vpCircleDetail = Utils.findRequiredViewAsType(source, R.id.vp_circle_content, "field 'vpCircleDetail'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_circle_search, "field 'tvCircleSearch' and method 'onViewClicked'");
    target.tvCircleSearch = Utils.castView(view, R.id.tv_circle_search, "field 'tvCircleSearch'", TextView.class);
    viewTvCircleSearch = view;
    // Debounced: a rapid second tap that arrives before the listener re-enables itself on the main
    // thread never reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_circle_post, "field 'ibCirclePost' and method 'onViewClicked'");
    target.ibCirclePost = Utils.castView(view, R.id.ib_circle_post, "field 'ibCirclePost'", ImageButton.class);
    viewIbCirclePost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tvName'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_circle_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvTopic = Utils.findRequiredViewAsType(source, R.id.tv_circle_topic, "field 'tvTopic'", TextView.class);
    target.llTags = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTags'", LinearLayout.class);
    target.ivCircleBg = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg, "field 'ivCircleBg'", ImageView.class);
    // tbFollow is a ToggleButton, so its checked state flips during the click before this listener
    // runs, and onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.tb_circle_follow, "field 'tbFollow' and method 'onViewClicked'");
    target.tbFollow = Utils.castView(view, R.id.tb_circle_follow, "field 'tbFollow'", ToggleButton.class);
    viewTbCircleFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_back and iv_circle_send_post have no activity field and are held only here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_circle_send_post, "method 'onViewClicked'");
    viewIvCircleSendPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleContentListActivity target = this.target;
    // A second call throws here, before any view reference is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCircleDetail = null;
    target.vpCircleDetail = null;
    target.tvCircleSearch = null;
    target.ibCirclePost = null;
    target.appBarLayout = null;
    target.tvName = null;
    target.tvFollowNum = null;
    target.tvTopic = null;
    target.llTags = null;
    target.ivCircleBg = null;
    target.tbFollow = null;

    // Each listener captures the activity, so listener removal comes before the reference is
    // nulled.
    viewTvCircleSearch.setOnClickListener(null);
    viewTvCircleSearch = null;
    viewIbCirclePost.setOnClickListener(null);
    viewIbCirclePost = null;
    viewTbCircleFollow.setOnClickListener(null);
    viewTbCircleFollow = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvCircleSendPost.setOnClickListener(null);
    viewIvCircleSendPost = null;
  }
}
