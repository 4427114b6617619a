/*
 * Binds the views of the sex_hormone_item layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id and wraps the two included headers in their own binding
 * types. It constructs the instance only after every lookup has succeeded; otherwise it throws a
 * NullPointerException naming the first id that failed. All fields are final and set once, so one
 * binding describes exactly one inflated tree.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.views.ViewPagerScrollView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class SexHormoneItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind takes both this and svContent from the same root view, so they are
   * one object.
   */
  @NonNull
  private final ViewPagerScrollView rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPre;

  @NonNull
  public final ImageView ivHeadTip;

  @NonNull
  public final ImageView ivIsnew;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Held as the included header's own binding rather than a plain view, so that header's children
   * are reached through this field's members.
   */
  @NonNull
  public final HormoneExportHeadBinding llExportHead;

  @NonNull
  public final GoHealthHeadBinding llGohealthHead;

  @NonNull
  public final LinearLayout llItemContainer;

  @NonNull
  public final RelativeLayout rlTitleReal;

  /**
   * The same instance as getRoot(). bind never searches for it, so it can never be the id named in
   * the missing-view error.
   */
  @NonNull
  public final ViewPagerScrollView svContent;

  @NonNull
  public final TextView tvAllResult;

  @NonNull
  public final TextView tvAllResultTitle;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final BZRoundTextView tvConfigBtn;

  @NonNull
  public final TextView tvPeriodIndex;

  @NonNull
  public final View vLineAllResult;

  private SexHormoneItemBinding(@NonNull ViewPagerScrollView rootView,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPre, @NonNull ImageView ivHeadTip,
      @NonNull ImageView ivIsnew, @NonNull LinearLayout llContent,
      @NonNull HormoneExportHeadBinding llExportHead, @NonNull GoHealthHeadBinding llGohealthHead,
      @NonNull LinearLayout llItemContainer, @NonNull RelativeLayout rlTitleReal,
      @NonNull ViewPagerScrollView svContent, @NonNull TextView tvAllResult,
      @NonNull TextView tvAllResultTitle, @NonNull TextView tvCheckDate,
      @NonNull BZRoundTextView tvConfigBtn, @NonNull TextView tvPeriodIndex,
      @NonNull View vLineAllResult) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.ivHeadTip = ivHeadTip;
    this.ivIsnew = ivIsnew;
    this.llContent = llContent;
    this.llExportHead = llExportHead;
    this.llGohealthHead = llGohealthHead;
    this.llItemContainer = llItemContainer;
    this.rlTitleReal = rlTitleReal;
    this.svContent = svContent;
    this.tvAllResult = tvAllResult;
    this.tvAllResultTitle = tvAllResultTitle;
    this.tvCheckDate = tvCheckDate;
    this.tvConfigBtn = tvConfigBtn;
    this.tvPeriodIndex = tvPeriodIndex;
    this.vLineAllResult = vLineAllResult;
  }

  @Override
  @NonNull
  public ViewPagerScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SexHormoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexHormoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the call returns the new root instead of parent.
    // Attaching is done separately below, so bind still receives the inflated root.
    View root = inflater.inflate(R.layout.sex_hormone_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexHormoneItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Each step stores its id in id before searching, so the value left in id after a break is the
    // id that failed. Checks run in field order: if btn_pre and tv_check_date were both absent,
    // the message names only btn_pre.
    missingId: {
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      ImageButton btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.iv_head_tip;
      ImageView ivHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadTip == null) {
        break missingId;
      }

      id = R.id.iv_isnew;
      ImageView ivIsnew = ViewBindings.findChildViewById(rootView, id);
      if (ivIsnew == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_export_head;
      View llExportHead = ViewBindings.findChildViewById(rootView, id);
      if (llExportHead == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding is always handed an existing
      // view. Problems inside the header's own children surface from this call, not from this
      // block's error path.
      HormoneExportHeadBinding binding_llExportHead = HormoneExportHeadBinding.bind(llExportHead);

      id = R.id.ll_gohealth_head;
      View llGohealthHead = ViewBindings.findChildViewById(rootView, id);
      if (llGohealthHead == null) {
        break missingId;
      }
      GoHealthHeadBinding binding_llGohealthHead = GoHealthHeadBinding.bind(llGohealthHead);

      id = R.id.ll_item_container;
      LinearLayout llItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemContainer == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      // A cast instead of a lookup: the root itself fills this field. A root of any other type
      // throws ClassCastException here rather than the missing-view error.
      ViewPagerScrollView svContent = (ViewPagerScrollView) rootView;

      id = R.id.tv_all_result;
      TextView tvAllResult = ViewBindings.findChildViewById(rootView, id);
      if (tvAllResult == null) {
        break missingId;
      }

      id = R.id.tv_all_result_title;
      TextView tvAllResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_check_date;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tvConfigBtn;
      BZRoundTextView tvConfigBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigBtn == null) {
        break missingId;
      }

      id = R.id.tv_period_index;
      TextView tvPeriodIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodIndex == null) {
        break missingId;
      }

      id = R.id.v_line_all_result;
      View vLineAllResult = ViewBindings.findChildViewById(rootView, id);
      if (vLineAllResult == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no field of the new binding is null.
      return new SexHormoneItemBinding((ViewPagerScrollView) rootView, btnNext, btnPre, ivHeadTip,
          ivIsnew, llContent, binding_llExportHead, binding_llGohealthHead, llItemContainer,
          rlTitleReal, svContent, tvAllResult, tvAllResultTitle, tvCheckDate, tvConfigBtn,
          tvPeriodIndex, vLineAllResult);
    }
    // getResourceName turns the numeric id into its package:type/name form, for example
    // com.evnotra.crazy:id/btn_next, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
