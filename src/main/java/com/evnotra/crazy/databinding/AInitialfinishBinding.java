/*
 * Binds the a_initialfinish layout, whose root is a ScrollView, to typed fields for a back button,
 * two LinearLayouts, a PregnancyRateChart and four TextViews. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id and builds the binding only
 * when every one is found; otherwise it throws a NullPointerException naming the first missing id.
 * Callers then reach the views through the public fields and getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PregnancyRateChart;

public final class AInitialfinishBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot, which returns it typed as
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout llInitialFinishConfirm;

  @NonNull
  public final LinearLayout llWhiteList;

  @NonNull
  public final PregnancyRateChart pregRateChart;

  @NonNull
  public final TextView tvPrentLeve;

  @NonNull
  public final TextView tvPrentRange;

  @NonNull
  public final TextView tvStage;

  @NonNull
  public final TextView tvTitle;

  private AInitialfinishBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnBack,
      @NonNull LinearLayout llInitialFinishConfirm, @NonNull LinearLayout llWhiteList,
      @NonNull PregnancyRateChart pregRateChart, @NonNull TextView tvPrentLeve,
      @NonNull TextView tvPrentRange, @NonNull TextView tvStage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llInitialFinishConfirm = llInitialFinishConfirm;
    this.llWhiteList = llWhiteList;
    this.pregRateChart = pregRateChart;
    this.tvPrentLeve = tvPrentLeve;
    this.tvPrentRange = tvPrentRange;
    this.tvStage = tvStage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AInitialfinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is never
    // attached, so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AInitialfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always left to the next step, so when attachToParent is true the parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.a_initialfinish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AInitialfinishBinding bind(@NonNull View rootView) {
    // Keeps the id of the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before it searches, so breaking out on the first null leaves id naming
    // that view; lookups run in field order, so if both btn_back and tv_title are missing,
    // btn_back is reported.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_initial_finish_confirm;
      LinearLayout llInitialFinishConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llInitialFinishConfirm == null) {
        break missingId;
      }

      id = R.id.ll_white_list;
      LinearLayout llWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteList == null) {
        break missingId;
      }

      id = R.id.pregRateChart;
      PregnancyRateChart pregRateChart = ViewBindings.findChildViewById(rootView, id);
      if (pregRateChart == null) {
        break missingId;
      }

      id = R.id.tvPrentLeve;
      TextView tvPrentLeve = ViewBindings.findChildViewById(rootView, id);
      if (tvPrentLeve == null) {
        break missingId;
      }

      id = R.id.tvPrentRange;
      TextView tvPrentRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPrentRange == null) {
        break missingId;
      }

      id = R.id.tvStage;
      TextView tvStage = ViewBindings.findChildViewById(rootView, id);
      if (tvStage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ScrollView; any other root type throws
      // ClassCastException here even when every child was found.
      return new AInitialfinishBinding((ScrollView) rootView, btnBack, llInitialFinishConfirm,
          llWhiteList, pregRateChart, tvPrentLeve, tvPrentRange, tvStage, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
