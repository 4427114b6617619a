/*
 * Gives typed, non-null access to the views of the luck_pregnancy_view layout, whose root is a
 * FrameLayout. Both inflate overloads turn the layout into a view tree and pass its root to bind.
 * bind looks up twenty child views by ID in a fixed order and either builds the holder or throws
 * on the first view it cannot find. An instance holds only the references bind found and keeps no
 * other state.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TimedViewFlipper;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;

public final class LuckPregnancyViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to FrameLayout, so a layout whose root is
   * another type fails with a ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBottomLeftCircle;

  @NonNull
  public final ImageView ivBottomRightCircle;

  @NonNull
  public final ImageView ivCenterCircle;

  @NonNull
  public final ImageView ivTopLeftCircle;

  @NonNull
  public final ImageView ivTopRightCircle;

  /**
   * Bound from the layout ID ll_1, not ll1, so search the layout for ll_1 when changing this view.
   */
  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llAnalysis;

  /**
   * The lookup assigns to this library type, so the layout element with this ID must be that class
   * or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final BZRoundLinearLayout llChangeLabel;

  @NonNull
  public final LinearLayout llPregnancyRate;

  @NonNull
  public final LottieAnimationView lottieAnalysis;

  @NonNull
  public final TextView tvChangeCont;

  @NonNull
  public final TextView tvPregnancyRate;

  @NonNull
  public final TextView tvPregnancyRateLevel;

  @NonNull
  public final TextView tvPregnancyRateSymbol;

  @NonNull
  public final TextView tvPregnancyRateText;

  @NonNull
  public final TimedViewFlipper vfLevel;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  /**
   * Does no checks of its own and is reached only through bind, so every field of an existing
   * instance was found in the tree.
   */
  private LuckPregnancyViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBg, @NonNull ImageView ivBottomLeftCircle,
      @NonNull ImageView ivBottomRightCircle, @NonNull ImageView ivCenterCircle,
      @NonNull ImageView ivTopLeftCircle, @NonNull ImageView ivTopRightCircle,
      @NonNull LinearLayout ll1, @NonNull LinearLayout llAnalysis,
      @NonNull BZRoundLinearLayout llChangeLabel, @NonNull LinearLayout llPregnancyRate,
      @NonNull LottieAnimationView lottieAnalysis, @NonNull TextView tvChangeCont,
      @NonNull TextView tvPregnancyRate, @NonNull TextView tvPregnancyRateLevel,
      @NonNull TextView tvPregnancyRateSymbol, @NonNull TextView tvPregnancyRateText,
      @NonNull TimedViewFlipper vfLevel, @NonNull View viewBottom, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBg = ivBg;
    this.ivBottomLeftCircle = ivBottomLeftCircle;
    this.ivBottomRightCircle = ivBottomRightCircle;
    this.ivCenterCircle = ivCenterCircle;
    this.ivTopLeftCircle = ivTopLeftCircle;
    this.ivTopRightCircle = ivTopRightCircle;
    this.ll1 = ll1;
    this.llAnalysis = llAnalysis;
    this.llChangeLabel = llChangeLabel;
    this.llPregnancyRate = llPregnancyRate;
    this.lottieAnalysis = lottieAnalysis;
    this.tvChangeCont = tvChangeCont;
    this.tvPregnancyRate = tvPregnancyRate;
    this.tvPregnancyRateLevel = tvPregnancyRateLevel;
    this.tvPregnancyRateSymbol = tvPregnancyRateSymbol;
    this.tvPregnancyRateText = tvPregnancyRateText;
    this.vfLevel = vfLevel;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  /**
   * Gives the same root view on every call; this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is left detached for the
   * caller to place.
   */
  @NonNull
  public static LuckPregnancyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckPregnancyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, LayoutInflater returns the inflated root itself, which bind needs; with
    // true it would return the parent instead.
    View root = inflater.inflate(R.layout.luck_pregnancy_view, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. Lookups run in field order, so if ivArrow
   * is found but ivBg is not, id still holds R.id.ivBg when the block exits and the message names
   * that ID.
   */
  @NonNull
  public static LuckPregnancyViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block, leaving its ID in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ivArrow;
      // findChildViewById searches the descendants of rootView and gives null when no view carries
      // the ID.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBottomLeftCircle;
      ImageView ivBottomLeftCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLeftCircle == null) {
        break missingId;
      }

      id = R.id.ivBottomRightCircle;
      ImageView ivBottomRightCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRightCircle == null) {
        break missingId;
      }

      id = R.id.ivCenterCircle;
      ImageView ivCenterCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterCircle == null) {
        break missingId;
      }

      id = R.id.ivTopLeftCircle;
      ImageView ivTopLeftCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLeftCircle == null) {
        break missingId;
      }

      id = R.id.ivTopRightCircle;
      ImageView ivTopRightCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivTopRightCircle == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.llAnalysis;
      LinearLayout llAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (llAnalysis == null) {
        break missingId;
      }

      id = R.id.llChangeLabel;
      BZRoundLinearLayout llChangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLabel == null) {
        break missingId;
      }

      id = R.id.llPregnancyRate;
      LinearLayout llPregnancyRate = ViewBindings.findChildViewById(rootView, id);
      if (llPregnancyRate == null) {
        break missingId;
      }

      id = R.id.lottieAnalysis;
      LottieAnimationView lottieAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnalysis == null) {
        break missingId;
      }

      id = R.id.tvChangeCont;
      TextView tvChangeCont = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeCont == null) {
        break missingId;
      }

      id = R.id.tvPregnancyRate;
      TextView tvPregnancyRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyRate == null) {
        break missingId;
      }

      id = R.id.tvPregnancyRateLevel;
      TextView tvPregnancyRateLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyRateLevel == null) {
        break missingId;
      }

      id = R.id.tvPregnancyRateSymbol;
      TextView tvPregnancyRateSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyRateSymbol == null) {
        break missingId;
      }

      id = R.id.tvPregnancyRateText;
      TextView tvPregnancyRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyRateText == null) {
        break missingId;
      }

      id = R.id.vfLevel;
      TimedViewFlipper vfLevel = ViewBindings.findChildViewById(rootView, id);
      if (vfLevel == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new LuckPregnancyViewBinding((FrameLayout) rootView, ivArrow, ivBg,
          ivBottomLeftCircle, ivBottomRightCircle, ivCenterCircle, ivTopLeftCircle, ivTopRightCircle,
          ll1, llAnalysis, llChangeLabel, llPregnancyRate, lottieAnalysis, tvChangeCont,
          tvPregnancyRate, tvPregnancyRateLevel, tvPregnancyRateSymbol, tvPregnancyRateText,
          vfLevel, viewBottom, viewTop);
    }
    // Runs only after a break, since the block otherwise ends in a return; getResourceName turns
    // the numeric ID into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here reports the missing ID at once instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
