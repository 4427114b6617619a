/*
 * Binds the init_weight_activity layout, giving typed access to its ConstraintLayout root and
 * twenty-nine child views: HeightRulerView and WeightRulerView instances with their text views and
 * titles, the rgBaby RadioGroup with four RadioButton fields, four ConstraintLayout Group helpers,
 * a NestedScrollView, a Space, images and the confirm button. inflate reads the layout and passes
 * its root to bind, which resolves each id in turn and either returns a fully populated binding or
 * throws a NullPointerException naming the first id it could not find. Every field is final and
 * non-null once construction succeeds, so callers need no null checks on any of them.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.module.weight.presentation.views.HeightRulerView;
import com.evnotra.crazy.module.weight.presentation.views.WeightRulerView;

public final class InitWeightActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * A ConstraintLayout Group has no children of its own; it refers to other views of the same
   * layout by id, so changing its visibility changes all of them together.
   */
  @NonNull
  public final Group groupBaby;

  @NonNull
  public final Group groupHeight;

  @NonNull
  public final Group groupPreWeight;

  @NonNull
  public final Group groupWeight;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * rbDouble, rbMore, rbNotSure and rbSingle are bound as separate fields; whether they sit inside
   * rgBaby is set by the layout, not by this class.
   */
  @NonNull
  public final RadioButton rbDouble;

  @NonNull
  public final RadioButton rbMore;

  @NonNull
  public final RadioButton rbNotSure;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioGroup rgBaby;

  @NonNull
  public final HeightRulerView rulerHeight;

  @NonNull
  public final WeightRulerView rulerPreWeight;

  @NonNull
  public final WeightRulerView rulerWeight;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvBabyTitle;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHeightTitle;

  @NonNull
  public final TextView tvPreWeight;

  @NonNull
  public final TextView tvPreWeightTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightTitle;

  /**
   * Takes the root and all twenty-nine views in the same order as the fields; the call at the end
   * of bind must keep this order, since many parameters share a type and a swap would still
   * compile.
   */
  private InitWeightActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull Group groupBaby, @NonNull Group groupHeight, @NonNull Group groupPreWeight,
      @NonNull Group groupWeight, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
      @NonNull ImageView ivTopBg, @NonNull RadioButton rbDouble, @NonNull RadioButton rbMore,
      @NonNull RadioButton rbNotSure, @NonNull RadioButton rbSingle, @NonNull RadioGroup rgBaby,
      @NonNull HeightRulerView rulerHeight, @NonNull WeightRulerView rulerPreWeight,
      @NonNull WeightRulerView rulerWeight, @NonNull NestedScrollView scrollView,
      @NonNull Space spaceTop, @NonNull TextView tvBabyTitle, @NonNull TextView tvHeight,
      @NonNull TextView tvHeightTitle, @NonNull TextView tvPreWeight,
      @NonNull TextView tvPreWeightTitle, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.groupBaby = groupBaby;
    this.groupHeight = groupHeight;
    this.groupPreWeight = groupPreWeight;
    this.groupWeight = groupWeight;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.ivTopBg = ivTopBg;
    this.rbDouble = rbDouble;
    this.rbMore = rbMore;
    this.rbNotSure = rbNotSure;
    this.rbSingle = rbSingle;
    this.rgBaby = rgBaby;
    this.rulerHeight = rulerHeight;
    this.rulerPreWeight = rulerPreWeight;
    this.rulerWeight = rulerWeight;
    this.scrollView = scrollView;
    this.spaceTop = spaceTop;
    this.tvBabyTitle = tvBabyTitle;
    this.tvHeight = tvHeight;
    this.tvHeightTitle = tvHeightTitle;
    this.tvPreWeight = tvPreWeight;
    this.tvPreWeightTitle = tvPreWeightTitle;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvWeight = tvWeight;
    this.tvWeightTitle = tvWeightTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was cast in bind; this is the view to place in a
    // window or parent container.
    return rootView;
  }

  @NonNull
  public static InitWeightActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, leaving the root without parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitWeightActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs; a given parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.init_weight_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitWeightActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // Views are resolved in field order and the first null stops the block, so the reported id
      // is always the earliest missing one in this sequence.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // A Group is looked up by id like any other view, so each Group must carry its own id in the
      // layout to be found.
      id = R.id.groupBaby;
      Group groupBaby = ViewBindings.findChildViewById(rootView, id);
      if (groupBaby == null) {
        break missingId;
      }

      id = R.id.groupHeight;
      Group groupHeight = ViewBindings.findChildViewById(rootView, id);
      if (groupHeight == null) {
        break missingId;
      }

      id = R.id.groupPreWeight;
      Group groupPreWeight = ViewBindings.findChildViewById(rootView, id);
      if (groupPreWeight == null) {
        break missingId;
      }

      id = R.id.groupWeight;
      Group groupWeight = ViewBindings.findChildViewById(rootView, id);
      if (groupWeight == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rbDouble;
      RadioButton rbDouble = ViewBindings.findChildViewById(rootView, id);
      if (rbDouble == null) {
        break missingId;
      }

      id = R.id.rbMore;
      RadioButton rbMore = ViewBindings.findChildViewById(rootView, id);
      if (rbMore == null) {
        break missingId;
      }

      id = R.id.rbNotSure;
      RadioButton rbNotSure = ViewBindings.findChildViewById(rootView, id);
      if (rbNotSure == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rgBaby;
      RadioGroup rgBaby = ViewBindings.findChildViewById(rootView, id);
      if (rgBaby == null) {
        break missingId;
      }

      // The generic lookup returns the found view cast to HeightRulerView; a view of another class
      // under this id throws ClassCastException here instead of reaching the null check.
      id = R.id.rulerHeight;
      HeightRulerView rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.id.rulerPreWeight;
      WeightRulerView rulerPreWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerPreWeight == null) {
        break missingId;
      }

      id = R.id.rulerWeight;
      WeightRulerView rulerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerWeight == null) {
        break missingId;
      }

      // The scroll container is found under the root like the others, and lookups search each
      // child's subtree, so views nested inside it are still reachable from rootView.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spaceTop;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.tvBabyTitle;
      TextView tvBabyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyTitle == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvHeightTitle;
      TextView tvHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeightTitle == null) {
        break missingId;
      }

      id = R.id.tvPreWeight;
      TextView tvPreWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPreWeight == null) {
        break missingId;
      }

      id = R.id.tvPreWeightTitle;
      TextView tvPreWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreWeightTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightTitle;
      TextView tvWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTitle == null) {
        break missingId;
      }

      // Only reached after all twenty-nine lookups pass; the cast requires the layout root to be a
      // ConstraintLayout, and the argument order must mirror the constructor's parameter list.
      return new InitWeightActivityBinding((ConstraintLayout) rootView, btnConfirm, groupBaby,
          groupHeight, groupPreWeight, groupWeight, ivBack, ivHelp, ivTopBg, rbDouble, rbMore,
          rbNotSure, rbSingle, rgBaby, rulerHeight, rulerPreWeight, rulerWeight, scrollView,
          spaceTop, tvBabyTitle, tvHeight, tvHeightTitle, tvPreWeight, tvPreWeightTitle, tvTitle,
          tvTitle1, tvTitle2, tvTitle3, tvWeight, tvWeightTitle);
    }
    // If tvHeight and tvWeight were both missing, tvHeight is checked first, so only its resource
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind, so callers meet the
    // failure at bind time and never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
