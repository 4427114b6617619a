/*
 * Holds typed references to the views of the layout_prepare_pregnancy layout, so callers reach
 * each view without repeated lookups. inflate inflates the layout straight into a supplied parent
 * and then hands that parent to bind, so the parent itself becomes the root. bind finds nineteen
 * required descendants by ID in a fixed order. It builds the instance only when every one is
 * present, and otherwise throws naming the first ID it could not find. All fields are final and
 * are set once in the private constructor.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AMHGuideEntryView;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.LuckLineChartView;
import com.evnotra.crazy.views.LuckPregnancyView;

/**
 * Instances come only from bind, because the constructor is private. Each public field keeps the
 * view found for one ID, and none is null once the instance exists.
 */
public final class LayoutPreparePregnancyBinding implements ViewBinding {
  /**
   * Typed as plain View rather than a layout class, because inflate stores the caller's parent
   * here whatever its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoScrollADDisplayer adDisplay;

  @NonNull
  public final AMHGuideEntryView amhGuideEntryView;

  @NonNull
  public final LinearLayout clMainTools;

  @NonNull
  public final LinearLayout llEndTool;

  @NonNull
  public final ConstraintLayout llPregnancyRateContainer;

  @NonNull
  public final LinearLayout llStartTool;

  @NonNull
  public final LuckLineChartView luckLineChartView;

  @NonNull
  public final LuckPregnancyView luckPregnancyView;

  @NonNull
  public final RecyclerView rcvNormalTools;

  @NonNull
  public final RecyclerView rvEndTools;

  @NonNull
  public final RecyclerView rvStartTools;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvEndToolTitle;

  @NonNull
  public final TextView tvMainTip;

  @NonNull
  public final TextView tvStartToolTitle;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final View vSearchBarPlaceHolder;

  /**
   * Only stores its arguments and does no lookup or checking, so bind is where each view is
   * ensured to be non-null.
   */
  private LayoutPreparePregnancyBinding(@NonNull View rootView,
      @NonNull AutoScrollADDisplayer adDisplay, @NonNull AMHGuideEntryView amhGuideEntryView,
      @NonNull LinearLayout clMainTools, @NonNull LinearLayout llEndTool,
      @NonNull ConstraintLayout llPregnancyRateContainer, @NonNull LinearLayout llStartTool,
      @NonNull LuckLineChartView luckLineChartView, @NonNull LuckPregnancyView luckPregnancyView,
      @NonNull RecyclerView rcvNormalTools, @NonNull RecyclerView rvEndTools,
      @NonNull RecyclerView rvStartTools, @NonNull TextView tvAction, @NonNull TextView tvAi,
      @NonNull TextView tvEmptyTip, @NonNull TextView tvEndToolTitle, @NonNull TextView tvMainTip,
      @NonNull TextView tvStartToolTitle, @NonNull TextView tvSubTip,
      @NonNull View vSearchBarPlaceHolder) {
    this.rootView = rootView;
    this.adDisplay = adDisplay;
    this.amhGuideEntryView = amhGuideEntryView;
    this.clMainTools = clMainTools;
    this.llEndTool = llEndTool;
    this.llPregnancyRateContainer = llPregnancyRateContainer;
    this.llStartTool = llStartTool;
    this.luckLineChartView = luckLineChartView;
    this.luckPregnancyView = luckPregnancyView;
    this.rcvNormalTools = rcvNormalTools;
    this.rvEndTools = rvEndTools;
    this.rvStartTools = rvStartTools;
    this.tvAction = tvAction;
    this.tvAi = tvAi;
    this.tvEmptyTip = tvEmptyTip;
    this.tvEndToolTitle = tvEndToolTitle;
    this.tvMainTip = tvMainTip;
    this.tvStartToolTitle = tvStartToolTitle;
    this.tvSubTip = tvSubTip;
    this.vSearchBarPlaceHolder = vSearchBarPlaceHolder;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding came from inflate, this returns the caller's parent, which holds the
    // layout's views alongside anything else already in it.
    return rootView;
  }

  @NonNull
  public static LayoutPreparePregnancyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout is inflated into it and bound from it. A null parent
    // fails here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed and the views become descendants of parent.
    inflater.inflate(R.layout.layout_prepare_pregnancy, parent);
    // Binding from parent makes parent the root that getRoot returns, and it is the view searched
    // by every lookup in bind.
    return bind(parent);
  }

  @NonNull
  public static LayoutPreparePregnancyBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being sought, so after a break it names the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below. Reaching the
    // return means all nineteen lookups succeeded.
    missingId: {
      id = R.id.ad_display;
      // findChildViewById searches beneath rootView and returns null when nothing there has this
      // ID. Assigning the result to the declared type casts it, so a view of another class with
      // this ID fails with ClassCastException.
      AutoScrollADDisplayer adDisplay = ViewBindings.findChildViewById(rootView, id);
      if (adDisplay == null) {
        break missingId;
      }

      id = R.id.amhGuideEntryView;
      AMHGuideEntryView amhGuideEntryView = ViewBindings.findChildViewById(rootView, id);
      if (amhGuideEntryView == null) {
        break missingId;
      }

      id = R.id.clMainTools;
      LinearLayout clMainTools = ViewBindings.findChildViewById(rootView, id);
      if (clMainTools == null) {
        break missingId;
      }

      id = R.id.llEndTool;
      LinearLayout llEndTool = ViewBindings.findChildViewById(rootView, id);
      if (llEndTool == null) {
        break missingId;
      }

      id = R.id.ll_pregnancy_rate_container;
      // This lookup only succeeds if the view is a ConstraintLayout; otherwise the implicit cast
      // throws.
      ConstraintLayout llPregnancyRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPregnancyRateContainer == null) {
        break missingId;
      }

      id = R.id.llStartTool;
      LinearLayout llStartTool = ViewBindings.findChildViewById(rootView, id);
      if (llStartTool == null) {
        break missingId;
      }

      id = R.id.luckLineChartView;
      LuckLineChartView luckLineChartView = ViewBindings.findChildViewById(rootView, id);
      if (luckLineChartView == null) {
        break missingId;
      }

      id = R.id.luckPregnancyView;
      LuckPregnancyView luckPregnancyView = ViewBindings.findChildViewById(rootView, id);
      if (luckPregnancyView == null) {
        break missingId;
      }

      id = R.id.rcv_normal_tools;
      RecyclerView rcvNormalTools = ViewBindings.findChildViewById(rootView, id);
      if (rcvNormalTools == null) {
        break missingId;
      }

      id = R.id.rvEndTools;
      RecyclerView rvEndTools = ViewBindings.findChildViewById(rootView, id);
      if (rvEndTools == null) {
        break missingId;
      }

      id = R.id.rvStartTools;
      RecyclerView rvStartTools = ViewBindings.findChildViewById(rootView, id);
      if (rvStartTools == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_ai;
      TextView tvAi = ViewBindings.findChildViewById(rootView, id);
      if (tvAi == null) {
        break missingId;
      }

      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      id = R.id.tvEndToolTitle;
      TextView tvEndToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndToolTitle == null) {
        break missingId;
      }

      id = R.id.tv_main_tip;
      TextView tvMainTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTip == null) {
        break missingId;
      }

      id = R.id.tvStartToolTitle;
      TextView tvStartToolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartToolTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_tip;
      TextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        break missingId;
      }

      id = R.id.vSearchBarPlaceHolder;
      // Typed as plain View, so a view of any class with this ID is accepted.
      View vSearchBarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (vSearchBarPlaceHolder == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The arguments follow the
      // constructor's parameter order.
      return new LayoutPreparePregnancyBinding(rootView, adDisplay, amhGuideEntryView, clMainTools,
          llEndTool, llPregnancyRateContainer, llStartTool, luckLineChartView, luckPregnancyView,
          rcvNormalTools, rvEndTools, rvStartTools, tvAction, tvAi, tvEmptyTip, tvEndToolTitle,
          tvMainTip, tvStartToolTitle, tvSubTip, vSearchBarPlaceHolder);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing tv_ai gives a name ending in id/tv_ai, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so the failure reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
