/*
 * Gives typed access to the views of the semen_analysis_activity layout, so callers don't repeat
 * findViewById lookups. Both inflate overloads inflate the layout without attaching it, attach it
 * by hand if asked, and pass the root to bind. bind looks up each required child by ID in a fixed
 * order, and the first ID it can't find stops the search. That ID is reported by resource name in
 * a NullPointerException, so a binding is only ever built with every field set. The rl_title child
 * is wrapped in its own TitleBackBinding rather than kept as a raw view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.ViewPagerWithListView;

public final class SemenAnalysisActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoScrollADDisplayer adDisplay;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnAddHormone;

  @NonNull
  public final Button btnConfig;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ViewPagerWithListView restReportPager;

  /**
   * Holds a nested binding built from the rl_title view, so that view's own children are reached
   * through this field rather than through this class.
   */
  @NonNull
  public final TitleBackBinding rlTitle;

  @NonNull
  public final ScrollView svEmpty;

  private SemenAnalysisActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoScrollADDisplayer adDisplay, @NonNull Button btnAdd,
      @NonNull Button btnAddHormone, @NonNull Button btnConfig, @NonNull ImageView ivGuide,
      @NonNull ViewPagerWithListView restReportPager, @NonNull TitleBackBinding rlTitle,
      @NonNull ScrollView svEmpty) {
    this.rootView = rootView;
    this.adDisplay = adDisplay;
    this.btnAdd = btnAdd;
    this.btnAddHormone = btnAddHormone;
    this.btnConfig = btnConfig;
    this.ivGuide = ivGuide;
    this.restReportPager = restReportPager;
    this.rlTitle = rlTitle;
    this.svEmpty = svEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SemenAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to build layout params for the root,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SemenAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing parent still lets it create layout params that suit that parent.
    View root = inflater.inflate(R.layout.semen_analysis_activity, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SemenAnalysisActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: a null lookup breaks out with id still holding
    // the ID that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.ad_display;
      AutoScrollADDisplayer adDisplay = ViewBindings.findChildViewById(rootView, id);
      if (adDisplay == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_add_hormone;
      Button btnAddHormone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddHormone == null) {
        break missingId;
      }

      id = R.id.btnConfig;
      Button btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.rest_report_pager;
      ViewPagerWithListView restReportPager = ViewBindings.findChildViewById(rootView, id);
      if (restReportPager == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Fetched as a plain View and handed to TitleBackBinding.bind. An exception thrown inside
      // that call is not caught here and passes straight to the caller.
      View rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }
      TitleBackBinding binding_rlTitle = TitleBackBinding.bind(rlTitle);

      id = R.id.sv_empty;
      ScrollView svEmpty = ViewBindings.findChildViewById(rootView, id);
      if (svEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException, even after every child was found.
      return new SemenAnalysisActivityBinding((RelativeLayout) rootView, adDisplay, btnAdd,
          btnAddHormone, btnConfig, ivGuide, restReportPager, binding_rlTitle, svEmpty);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing ad_display is
    // reported as something like "com.evnotra.crazy:id/ad_display".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
