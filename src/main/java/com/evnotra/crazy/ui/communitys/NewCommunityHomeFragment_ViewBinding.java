/*
 * Binds the community home layout to a NewCommunityHomeFragment: the top entry list, tab strip,
 * pager, search box, banner, app bar and two containers become fragment fields. Five clickable
 * views send their clicks to onViewClick(View). Because one handler serves all five, it has to
 * tell them apart by the view it receives. unbind reverses the work exactly once: it clears the
 * fields and listeners and refuses a second call.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public class NewCommunityHomeFragment_ViewBinding implements Unbinder {
  public NewCommunityHomeFragment target;

  /**
   * Holds each clickable view for unbind, including the three that have no field in the fragment.
   */
  public View tvCommunitySearchView;

  public View ivCommunitySzlmView;

  public View ibCommunityMyCycleView;

  public View ibPostView;

  public View ibOrderView;

  @UiThread
  public NewCommunityHomeFragment_ViewBinding(final NewCommunityHomeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when source lacks the id or the view cannot be cast to the stated
    // class; the quoted text is used only in that message.
    target.rvTopEntry = Utils.findRequiredViewAsType(source, R.id.rv_top_entry, "field 'rvTopEntry'", RecyclerView.class);
    target.tlCommunity = Utils.findRequiredViewAsType(source, R.id.tl_community, "field 'tlCommunity'", XTabLayout.class);
    target.vpCommunity = Utils.findRequiredViewAsType(source, R.id.vp_community, "field 'vpCommunity'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_community_search, "field 'tvCommunitySearch' and method 'onViewClick'");
    target.tvCommunitySearch = Utils.castView(view, R.id.tv_community_search, "field 'tvCommunitySearch'", TextView.class);
    tvCommunitySearchView = view;
    // The debouncing listener drops a click that comes too soon after the one before, so a quick
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_community_szlm, "field 'ivCommunitySzlm' and method 'onViewClick'");
    target.ivCommunitySzlm = Utils.castView(view, R.id.iv_community_szlm, "field 'ivCommunitySzlm'", ImageView.class);
    ivCommunitySzlmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.autoScrollADDisplayer = Utils.findRequiredViewAsType(source, R.id.ad_display, "field 'autoScrollADDisplayer'", AutoScrollADDisplayer.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // flTab and cdLayout are bound as plain View with no type check, so any widget at these ids is
    // accepted.
    target.flTab = Utils.findRequiredView(source, R.id.fl_tab, "field 'flTab'");
    target.cdLayout = Utils.findRequiredView(source, R.id.cdlayout, "field 'cdLayout'");
    // ib_community_my_cycle, ib_post and ib_order are click targets only; the fragment keeps no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.ib_community_my_cycle, "method 'onViewClick'");
    ibCommunityMyCycleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_post, "method 'onViewClick'");
    ibPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_order, "method 'onViewClick'");
    ibOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCommunityHomeFragment target = this.target;
    // Guards against a second unbind, when target and the view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views after its layout is gone; fragment code
    // that reads them afterwards gets null.
    target.rvTopEntry = null;
    target.tlCommunity = null;
    target.vpCommunity = null;
    target.tvCommunitySearch = null;
    target.ivCommunitySzlm = null;
    target.autoScrollADDisplayer = null;
    target.appBarLayout = null;
    target.flTab = null;
    target.cdLayout = null;

    // Each listener captures the fragment, so clearing it stops a lingering view from keeping the
    // fragment alive or calling onViewClick after unbind.
    tvCommunitySearchView.setOnClickListener(null);
    tvCommunitySearchView = null;
    ivCommunitySzlmView.setOnClickListener(null);
    ivCommunitySzlmView = null;
    ibCommunityMyCycleView.setOnClickListener(null);
    ibCommunityMyCycleView = null;
    ibPostView.setOnClickListener(null);
    ibPostView = null;
    ibOrderView.setOnClickListener(null);
    ibOrderView = null;
  }
}
