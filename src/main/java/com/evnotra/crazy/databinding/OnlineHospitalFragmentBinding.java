/*
 * Gives typed, ready-found references to the views of the online_hospital_fragment layout. Callers
 * either use an inflate overload, which builds the view tree from the layout and hands its root to
 * bind, or call bind directly on a tree inflated elsewhere. bind looks up thirty required child
 * views by id in a fixed order. At the first one absent it throws with that id's resource name;
 * otherwise it passes them all to the private constructor. Because only bind reaches the
 * constructor, a binding never holds a null view, and its final fields stay tied to the one tree
 * they came from.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;
import com.evnotra.lib.utilandview.view.SlideIndicatorView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Each instance wraps one inflated tree, and all fields are final. Binding the same layout again,
 * or inflating it a second time, yields a new object rather than updating this one.
 */
public final class OnlineHospitalFragmentBinding implements ViewBinding {
  /**
   * Outermost view of the layout. Its type is RelativeLayout because bind casts the root to that
   * type, so a layout whose root is some other view fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Callers read this and the other public fields directly. bind found each one under the root by
   * the R.id of the same name, and each must be an instance of its declared class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AdapterLinearLayout allBottomTools;

  @NonNull
  public final BZRoundTextView btvDoctorLabel;

  @NonNull
  public final BZRoundTextView btvSearch;

  @NonNull
  public final BZRoundTextView btvState;

  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAdClose;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivFloatSearch;

  @NonNull
  public final ImageView ivOrder;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout llFloatTitleBar;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final BZRoundLinearLayout rllQuestion;

  @NonNull
  public final RecyclerView rvDoctors;

  @NonNull
  public final RecyclerView rvLiving;

  @NonNull
  public final RecyclerView rvQuestionTags;

  @NonNull
  public final LRecyclerView rvQuestions;

  @NonNull
  public final RecyclerView rvTopEntry;

  @NonNull
  public final SlideIndicatorView sivIndicator;

  @NonNull
  public final BZRoundTextView tvAsk;

  @NonNull
  public final BZRoundTextView tvBrand;

  @NonNull
  public final BZRoundTextView tvFloatBrand;

  @NonNull
  public final TextView tvLiving;

  @NonNull
  public final TextView tvMoreLiving;

  @NonNull
  public final BZRoundTextView tvOrder;

  @NonNull
  public final TextView tvServedNum;

  @NonNull
  public final BZRoundTextView tvService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance. Arguments come in the same order as
   * the fields, and two same-typed views such as rvDoctors and rvLiving would still compile if
   * swapped while pointing at the wrong views.
   */
  private OnlineHospitalFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AdapterLinearLayout allBottomTools, @NonNull BZRoundTextView btvDoctorLabel,
      @NonNull BZRoundTextView btvSearch, @NonNull BZRoundTextView btvState,
      @NonNull Guideline guideCenter, @NonNull ImageView ivAd, @NonNull ImageView ivAdClose,
      @NonNull ImageView ivAsk, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivFloatSearch, @NonNull ImageView ivOrder, @NonNull ImageView ivService,
      @NonNull LinearLayout llFloatTitleBar, @NonNull NestedScrollView nsvContainer,
      @NonNull BZRoundLinearLayout rllQuestion, @NonNull RecyclerView rvDoctors,
      @NonNull RecyclerView rvLiving, @NonNull RecyclerView rvQuestionTags,
      @NonNull LRecyclerView rvQuestions, @NonNull RecyclerView rvTopEntry,
      @NonNull SlideIndicatorView sivIndicator, @NonNull BZRoundTextView tvAsk,
      @NonNull BZRoundTextView tvBrand, @NonNull BZRoundTextView tvFloatBrand,
      @NonNull TextView tvLiving, @NonNull TextView tvMoreLiving, @NonNull BZRoundTextView tvOrder,
      @NonNull TextView tvServedNum, @NonNull BZRoundTextView tvService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allBottomTools = allBottomTools;
    this.btvDoctorLabel = btvDoctorLabel;
    this.btvSearch = btvSearch;
    this.btvState = btvState;
    this.guideCenter = guideCenter;
    this.ivAd = ivAd;
    this.ivAdClose = ivAdClose;
    this.ivAsk = ivAsk;
    this.ivAvatar = ivAvatar;
    this.ivFloatSearch = ivFloatSearch;
    this.ivOrder = ivOrder;
    this.ivService = ivService;
    this.llFloatTitleBar = llFloatTitleBar;
    this.nsvContainer = nsvContainer;
    this.rllQuestion = rllQuestion;
    this.rvDoctors = rvDoctors;
    this.rvLiving = rvLiving;
    this.rvQuestionTags = rvQuestionTags;
    this.rvQuestions = rvQuestions;
    this.rvTopEntry = rvTopEntry;
    this.sivIndicator = sivIndicator;
    this.tvAsk = tvAsk;
    this.tvBrand = tvBrand;
    this.tvFloatBrand = tvFloatBrand;
    this.tvLiving = tvLiving;
    this.tvMoreLiving = tvMoreLiving;
    this.tvOrder = tvOrder;
    this.tvServedNum = tvServedNum;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root on every call; every public field is a descendant of this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root gets no layout params from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static OnlineHospitalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it. With attachToParent false, parent only serves the inflater and may be null.
   */
  @NonNull
  public static OnlineHospitalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, while
    // a non-null parent still lets the root get layout params built for that container.
    View root = inflater.inflate(R.layout.online_hospital_fragment, parent, false);
    // Attaching happens by hand after inflation, so the view handed to bind is the layout root
    // whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated by other means, as long as its root is a RelativeLayout holding
   * every required id. Lookups run from allBottomTools to tvTitle and stop at the first gap.
   */
  @NonNull
  public static OnlineHospitalFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id in id before searching, so after a failed check jumps past the
    // block, id still names exactly the view that was not found.
    missingId: {
      id = R.id.allBottomTools;
      AdapterLinearLayout allBottomTools = ViewBindings.findChildViewById(rootView, id);
      if (allBottomTools == null) {
        break missingId;
      }

      id = R.id.btvDoctorLabel;
      BZRoundTextView btvDoctorLabel = ViewBindings.findChildViewById(rootView, id);
      if (btvDoctorLabel == null) {
        break missingId;
      }

      // Example: if allBottomTools and btvDoctorLabel are found but btvSearch is not, id holds
      // R.id.btvSearch at the break, and the message names btvSearch even if later views such as
      // tvTitle are missing too.
      id = R.id.btvSearch;
      BZRoundTextView btvSearch = ViewBindings.findChildViewById(rootView, id);
      if (btvSearch == null) {
        break missingId;
      }

      id = R.id.btvState;
      BZRoundTextView btvState = ViewBindings.findChildViewById(rootView, id);
      if (btvState == null) {
        break missingId;
      }

      // The guideline is looked up like any other view, so a layout without it fails here too.
      id = R.id.guideCenter;
      Guideline guideCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideCenter == null) {
        break missingId;
      }

      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.ivAdClose;
      ImageView ivAdClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAdClose == null) {
        break missingId;
      }

      id = R.id.ivAsk;
      ImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivFloatSearch;
      ImageView ivFloatSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatSearch == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      ImageView ivOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.llFloatTitleBar;
      LinearLayout llFloatTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llFloatTitleBar == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rllQuestion;
      BZRoundLinearLayout rllQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rllQuestion == null) {
        break missingId;
      }

      id = R.id.rvDoctors;
      RecyclerView rvDoctors = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctors == null) {
        break missingId;
      }

      id = R.id.rvLiving;
      RecyclerView rvLiving = ViewBindings.findChildViewById(rootView, id);
      if (rvLiving == null) {
        break missingId;
      }

      id = R.id.rvQuestionTags;
      RecyclerView rvQuestionTags = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionTags == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      LRecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.rvTopEntry;
      RecyclerView rvTopEntry = ViewBindings.findChildViewById(rootView, id);
      if (rvTopEntry == null) {
        break missingId;
      }

      id = R.id.sivIndicator;
      SlideIndicatorView sivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sivIndicator == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      BZRoundTextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      BZRoundTextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvFloatBrand;
      BZRoundTextView tvFloatBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatBrand == null) {
        break missingId;
      }

      id = R.id.tvLiving;
      TextView tvLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvLiving == null) {
        break missingId;
      }

      id = R.id.tvMoreLiving;
      TextView tvMoreLiving = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreLiving == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      BZRoundTextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvServedNum;
      TextView tvServedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServedNum == null) {
        break missingId;
      }

      id = R.id.tvService;
      BZRoundTextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the root cast is the last step that can
      // fail.
      return new OnlineHospitalFragmentBinding((RelativeLayout) rootView, allBottomTools,
          btvDoctorLabel, btvSearch, btvState, guideCenter, ivAd, ivAdClose, ivAsk, ivAvatar,
          ivFloatSearch, ivOrder, ivService, llFloatTitleBar, nsvContainer, rllQuestion, rvDoctors,
          rvLiving, rvQuestionTags, rvQuestions, rvTopEntry, sivIndicator, tvAsk, tvBrand,
          tvFloatBrand, tvLiving, tvMoreLiving, tvOrder, tvServedNum, tvService, tvTitle);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception goes to whoever called bind or inflate; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
