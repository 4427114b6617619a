/*
 * Collects sixteen typed child views under a ConstraintLayout root. They include a
 * CoordinatorLayout with an AppBarLayout, an XTabLayout and ViewPager pair, a RecyclerView, an
 * AutoScrollADDisplayer, buttons and a BubbleView. inflate creates the layout and defers to bind,
 * the one place that resolves children. bind walks the ids in a fixed order and throws on the
 * first one that is absent, so a returned binding always has every field set. All fields are
 * final, so the references stay fixed for the binding's lifetime.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.BubbleView;
import com.evnotra.lib.utilandview.view.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class CommunityHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScrollADDisplayer adDisplay;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout cdlayout;

  @NonNull
  public final FrameLayout flTab;

  /**
   * ibCommunityMyCycle, ibCommunityMyMsg and ibCommunityMySign are TextViews, while ibOrder and
   * ibPost below are ImageButtons. Code that needs ImageButton methods can use only those two.
   */
  @NonNull
  public final TextView ibCommunityMyCycle;

  @NonNull
  public final TextView ibCommunityMyMsg;

  @NonNull
  public final TextView ibCommunityMySign;

  @NonNull
  public final ImageButton ibOrder;

  @NonNull
  public final ImageButton ibPost;

  @NonNull
  public final ImageView ivUnreadCountMore;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvTopEntry;

  @NonNull
  public final XTabLayout tlCommunity;

  @NonNull
  public final TextView tvCommunitySearch;

  /**
   * Declared as the custom BubbleView, not a TextView, so its API comes from that class.
   */
  @NonNull
  public final BubbleView tvUnreadCount;

  @NonNull
  public final ViewPager vpCommunity;

  /**
   * Private: only bind constructs instances, and only after every lookup has returned non-null.
   */
  private CommunityHomeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollADDisplayer adDisplay, @NonNull AppBarLayout appBarLayout,
      @NonNull CoordinatorLayout cdlayout, @NonNull FrameLayout flTab,
      @NonNull TextView ibCommunityMyCycle, @NonNull TextView ibCommunityMyMsg,
      @NonNull TextView ibCommunityMySign, @NonNull ImageButton ibOrder,
      @NonNull ImageButton ibPost, @NonNull ImageView ivUnreadCountMore,
      @NonNull LinearLayout llTop, @NonNull RecyclerView rvTopEntry, @NonNull XTabLayout tlCommunity,
      @NonNull TextView tvCommunitySearch, @NonNull BubbleView tvUnreadCount,
      @NonNull ViewPager vpCommunity) {
    this.rootView = rootView;
    this.adDisplay = adDisplay;
    this.appBarLayout = appBarLayout;
    this.cdlayout = cdlayout;
    this.flTab = flTab;
    this.ibCommunityMyCycle = ibCommunityMyCycle;
    this.ibCommunityMyMsg = ibCommunityMyMsg;
    this.ibCommunityMySign = ibCommunityMySign;
    this.ibOrder = ibOrder;
    this.ibPost = ibPost;
    this.ivUnreadCountMore = ivUnreadCountMore;
    this.llTop = llTop;
    this.rvTopEntry = rvTopEntry;
    this.tlCommunity = tlCommunity;
    this.tvCommunitySearch = tvCommunitySearch;
    this.tvUnreadCount = tvUnreadCount;
    this.vpCommunity = vpCommunity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not generated from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters and always attaches through addView. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.community_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityHomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // ViewBindings.findChildViewById searches the views below rootView for each id. The id
    // variable is updated first, so a break leaves it naming the missing view. The search stops at
    // the first failure, so a layout missing both ib_order and vp_community reports only ib_order.
    missingId: {
      id = R.id.ad_display;
      AutoScrollADDisplayer adDisplay = ViewBindings.findChildViewById(rootView, id);
      if (adDisplay == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Each lookup starts from rootView, not from a previously found container. Moving cdlayout
      // or app_bar_layout deeper in the hierarchy therefore does not change how they are found.
      id = R.id.cdlayout;
      CoordinatorLayout cdlayout = ViewBindings.findChildViewById(rootView, id);
      if (cdlayout == null) {
        break missingId;
      }

      id = R.id.fl_tab;
      FrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.ib_community_my_cycle;
      TextView ibCommunityMyCycle = ViewBindings.findChildViewById(rootView, id);
      if (ibCommunityMyCycle == null) {
        break missingId;
      }

      id = R.id.ib_community_my_msg;
      TextView ibCommunityMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (ibCommunityMyMsg == null) {
        break missingId;
      }

      id = R.id.ib_community_my_sign;
      TextView ibCommunityMySign = ViewBindings.findChildViewById(rootView, id);
      if (ibCommunityMySign == null) {
        break missingId;
      }

      id = R.id.ib_order;
      ImageButton ibOrder = ViewBindings.findChildViewById(rootView, id);
      if (ibOrder == null) {
        break missingId;
      }

      id = R.id.ib_post;
      ImageButton ibPost = ViewBindings.findChildViewById(rootView, id);
      if (ibPost == null) {
        break missingId;
      }

      // The resource id here is camelCase, unlike its neighbours. Renaming it in the layout means
      // changing this reference too.
      id = R.id.ivUnreadCountMore;
      ImageView ivUnreadCountMore = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadCountMore == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rv_top_entry;
      RecyclerView rvTopEntry = ViewBindings.findChildViewById(rootView, id);
      if (rvTopEntry == null) {
        break missingId;
      }

      id = R.id.tl_community;
      XTabLayout tlCommunity = ViewBindings.findChildViewById(rootView, id);
      if (tlCommunity == null) {
        break missingId;
      }

      id = R.id.tv_community_search;
      TextView tvCommunitySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunitySearch == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      BubbleView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.vp_community;
      ViewPager vpCommunity = ViewBindings.findChildViewById(rootView, id);
      if (vpCommunity == null) {
        break missingId;
      }

      // Reached only after all sixteen children were found. The root itself must be a
      // ConstraintLayout, or the cast throws.
      return new CommunityHomeFragmentBinding((ConstraintLayout) rootView, adDisplay, appBarLayout,
          cdlayout, flTab, ibCommunityMyCycle, ibCommunityMyMsg, ibCommunityMySign, ibOrder, ibPost,
          ivUnreadCountMore, llTop, rvTopEntry, tlCommunity, tvCommunitySearch, tvUnreadCount,
          vpCommunity);
    }
    // Builds the message from the resource name, for example package:id/vp_community, and throws
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
