/*
 * Binds the hcg_trend_fragment layout, whose root is a ConstraintLayout, to eighteen typed fields.
 * These cover two ConstraintLayout helpers (a Barrier and a Group), custom views, image and text
 * views, two RecyclerViews and a plain View. Callers either inflate, which creates a new root,
 * optionally adds it to a parent and binds it, or call bind on an already inflated root. bind
 * checks every id in declaration order and builds the binding only if all eighteen are found. The
 * first missing one ends the search and is named in a NullPointerException.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.hcgtrend.views.HcgTrendReportTipView;
import com.evnotra.crazy.ui.hcgtrend.views.HcgTrendResultView;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class HcgTrendFragmentBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout so getRoot can return the precise type without a cast at the call
   * site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper. It still carries an id, so it is looked up and required
   * like any other view.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Group groupNoVip;

  @NonNull
  public final HcgTrendResultView htrResult;

  @NonNull
  public final HcgTrendReportTipView htrtvTip;

  @NonNull
  public final ImageView ivDemoDataTag;

  @NonNull
  public final ImageView ivNoVip;

  @NonNull
  public final ImageView ivNoVipCoupon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShareTip;

  @NonNull
  public final ImageView ivVipEmptyChar;

  @NonNull
  public final RecyclerView rvChart;

  @NonNull
  public final RecyclerView rvDatas;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final BZRoundTextView tvInsertBtn;

  @NonNull
  public final TextView tvNoVip;

  @NonNull
  public final TextView tvNoVipTip;

  @NonNull
  public final TextView tvNoVipTip2;

  @NonNull
  public final View vCouponAnchor;

  /**
   * Private, so only bind calls it, after confirming that each argument is non-null.
   */
  private HcgTrendFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Group groupNoVip,
      @NonNull HcgTrendResultView htrResult, @NonNull HcgTrendReportTipView htrtvTip,
      @NonNull ImageView ivDemoDataTag, @NonNull ImageView ivNoVip,
      @NonNull ImageView ivNoVipCoupon, @NonNull ImageView ivShare, @NonNull ImageView ivShareTip,
      @NonNull ImageView ivVipEmptyChar, @NonNull RecyclerView rvChart, @NonNull RecyclerView rvDatas,
      @NonNull TitleBarView tbvTitleBar, @NonNull BZRoundTextView tvInsertBtn,
      @NonNull TextView tvNoVip, @NonNull TextView tvNoVipTip, @NonNull TextView tvNoVipTip2,
      @NonNull View vCouponAnchor) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.groupNoVip = groupNoVip;
    this.htrResult = htrResult;
    this.htrtvTip = htrtvTip;
    this.ivDemoDataTag = ivDemoDataTag;
    this.ivNoVip = ivNoVip;
    this.ivNoVipCoupon = ivNoVipCoupon;
    this.ivShare = ivShare;
    this.ivShareTip = ivShareTip;
    this.ivVipEmptyChar = ivVipEmptyChar;
    this.rvChart = rvChart;
    this.rvDatas = rvDatas;
    this.tbvTitleBar = tbvTitleBar;
    this.tvInsertBtn = tvInsertBtn;
    this.tvNoVip = tvNoVip;
    this.tvNoVipTip = tvNoVipTip;
    this.tvNoVipTip2 = tvNoVipTip2;
    this.vCouponAnchor = vCouponAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgTrendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no layout parameters from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcgTrendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root rather than
    // the parent. This keeps the ConstraintLayout cast in bind valid even when the caller asks to
    // attach.
    View root = inflater.inflate(R.layout.hcg_trend_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here. The nullable parent is only acceptable
      // when not attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcgTrendFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup a single exit. Falling out of it means id still
    // holds the id that was not found.
    missingId: {
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.groupNoVip;
      // Group is also a ConstraintLayout helper with its own id, so it must be present beneath the
      // root as well.
      Group groupNoVip = ViewBindings.findChildViewById(rootView, id);
      if (groupNoVip == null) {
        break missingId;
      }

      id = R.id.htrResult;
      HcgTrendResultView htrResult = ViewBindings.findChildViewById(rootView, id);
      if (htrResult == null) {
        break missingId;
      }

      id = R.id.htrtvTip;
      HcgTrendReportTipView htrtvTip = ViewBindings.findChildViewById(rootView, id);
      if (htrtvTip == null) {
        break missingId;
      }

      id = R.id.ivDemoDataTag;
      ImageView ivDemoDataTag = ViewBindings.findChildViewById(rootView, id);
      if (ivDemoDataTag == null) {
        break missingId;
      }

      id = R.id.ivNoVip;
      ImageView ivNoVip = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVip == null) {
        break missingId;
      }

      id = R.id.ivNoVipCoupon;
      ImageView ivNoVipCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVipCoupon == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShareTip;
      ImageView ivShareTip = ViewBindings.findChildViewById(rootView, id);
      if (ivShareTip == null) {
        break missingId;
      }

      id = R.id.ivVipEmptyChar;
      ImageView ivVipEmptyChar = ViewBindings.findChildViewById(rootView, id);
      if (ivVipEmptyChar == null) {
        break missingId;
      }

      id = R.id.rvChart;
      RecyclerView rvChart = ViewBindings.findChildViewById(rootView, id);
      if (rvChart == null) {
        break missingId;
      }

      id = R.id.rvDatas;
      RecyclerView rvDatas = ViewBindings.findChildViewById(rootView, id);
      if (rvDatas == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvInsertBtn;
      BZRoundTextView tvInsertBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertBtn == null) {
        break missingId;
      }

      id = R.id.tvNoVip;
      TextView tvNoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVip == null) {
        break missingId;
      }

      id = R.id.tvNoVipTip;
      TextView tvNoVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVipTip == null) {
        break missingId;
      }

      id = R.id.tvNoVipTip2;
      TextView tvNoVipTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVipTip2 == null) {
        break missingId;
      }

      id = R.id.vCouponAnchor;
      // Typed as plain View, so any view class carrying this id is accepted.
      View vCouponAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vCouponAnchor == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout root. Any other root type throws
      // ClassCastException even when all ids were found.
      return new HcgTrendFragmentBinding((ConstraintLayout) rootView, barrierBottom, groupNoVip,
          htrResult, htrtvTip, ivDemoDataTag, ivNoVip, ivNoVipCoupon, ivShare, ivShareTip,
          ivVipEmptyChar, rvChart, rvDatas, tbvTitleBar, tvInsertBtn, tvNoVip, tvNoVipTip,
          tvNoVipTip2, vCouponAnchor);
    }
    // Example: if rvChart is missing but every earlier id exists, id equals R.id.rvChart here and
    // the message names it. rvDatas and the remaining ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
