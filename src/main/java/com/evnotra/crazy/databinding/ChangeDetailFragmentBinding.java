/*
 * Binds the change_detail_fragment layout, whose root must be a ConstraintLayout holding 15
 * children with ids, among them a BabyChangeView, a MotherChangeView, a PayCodeView and three
 * CircleImageView images. Unlike the calendar and camera bindings, inflate here builds a
 * standalone view tree with its own root and only optionally adds it to a parent. bind looks up
 * each child in field order and then casts the root to ConstraintLayout. It returns a binding
 * whose getRoot is typed as that layout, and a missing child aborts with a NullPointerException
 * naming its id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.motherbabychange.view.BabyChangeView;
import com.evnotra.crazy.ui.motherbabychange.view.MotherChangeView;
import com.evnotra.crazy.ui.newpay.PayCodeView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ChangeDetailFragmentBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the root to that type, which lets getRoot return
   * it without a cast by the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper rather than a visible widget, yet still required: bind fails if the layout
   * has no view with this id.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Button btnSubmit;

  /**
   * The view with id clSuccess must be a LinearLayout; a different widget type under that id fails
   * with a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final LinearLayout clSuccess;

  @NonNull
  public final FrameLayout flBabyBottom;

  @NonNull
  public final BabyChangeView fvBabyChange;

  @NonNull
  public final ImageView ivBaby;

  @NonNull
  public final CircleImageView ivHead1;

  @NonNull
  public final CircleImageView ivHead2;

  @NonNull
  public final CircleImageView ivHead3;

  @NonNull
  public final ImageView ivMother;

  @NonNull
  public final MotherChangeView mcvMother;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final PayCodeView payCodeView;

  @NonNull
  public final CheckedTextView tvBaby;

  @NonNull
  public final CheckedTextView tvMother;

  private ChangeDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Button btnSubmit, @NonNull LinearLayout clSuccess,
      @NonNull FrameLayout flBabyBottom, @NonNull BabyChangeView fvBabyChange,
      @NonNull ImageView ivBaby, @NonNull CircleImageView ivHead1,
      @NonNull CircleImageView ivHead2, @NonNull CircleImageView ivHead3,
      @NonNull ImageView ivMother, @NonNull MotherChangeView mcvMother,
      @NonNull NestedScrollView nsvMain, @NonNull PayCodeView payCodeView,
      @NonNull CheckedTextView tvBaby, @NonNull CheckedTextView tvMother) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnSubmit = btnSubmit;
    this.clSuccess = clSuccess;
    this.flBabyBottom = flBabyBottom;
    this.fvBabyChange = fvBabyChange;
    this.ivBaby = ivBaby;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivMother = ivMother;
    this.mcvMother = mcvMother;
    this.nsvMain = nsvMain;
    this.payCodeView = payCodeView;
    this.tvBaby = tvBaby;
    this.tvMother = tvMother;
  }

  /**
   * Covariant return type, so callers get the ConstraintLayout directly instead of a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: with no parent there are no layout params from a container and nothing
   * is attached.
   */
  @NonNull
  public static ChangeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root instead of
    // parent; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.change_detail_fragment, parent, false);
    // Attaching by hand after inflation keeps root, not parent, as the view that gets bound; with
    // attachToParent true, a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout's own root whether or not it was attached, so the lookups see only
    // this layout's views.
    return bind(root);
  }

  /**
   * Can also be called on a tree that is already inflated. If a child is missing, the
   * NullPointerException comes before any type check on the root, because the ConstraintLayout
   * cast happens only after every lookup.
   */
  @NonNull
  public static ChangeDetailFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The barrier is looked up like any other view, so it counts toward the rule that the first
      // missing id is the one reported.
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clSuccess;
      LinearLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.flBabyBottom;
      FrameLayout flBabyBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBabyBottom == null) {
        break missingId;
      }

      id = R.id.fvBabyChange;
      BabyChangeView fvBabyChange = ViewBindings.findChildViewById(rootView, id);
      if (fvBabyChange == null) {
        break missingId;
      }

      id = R.id.ivBaby;
      ImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
      if (ivBaby == null) {
        break missingId;
      }

      id = R.id.ivHead1;
      CircleImageView ivHead1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead1 == null) {
        break missingId;
      }

      id = R.id.ivHead2;
      CircleImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead2 == null) {
        break missingId;
      }

      id = R.id.ivHead3;
      CircleImageView ivHead3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHead3 == null) {
        break missingId;
      }

      id = R.id.ivMother;
      ImageView ivMother = ViewBindings.findChildViewById(rootView, id);
      if (ivMother == null) {
        break missingId;
      }

      id = R.id.mcvMother;
      MotherChangeView mcvMother = ViewBindings.findChildViewById(rootView, id);
      if (mcvMother == null) {
        break missingId;
      }

      id = R.id.nsvMain;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      // Looked up by the id pay_code_view; renaming the field does not change which id is
      // searched.
      id = R.id.pay_code_view;
      PayCodeView payCodeView = ViewBindings.findChildViewById(rootView, id);
      if (payCodeView == null) {
        break missingId;
      }

      id = R.id.tvBaby;
      CheckedTextView tvBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvBaby == null) {
        break missingId;
      }

      id = R.id.tvMother;
      CheckedTextView tvMother = ViewBindings.findChildViewById(rootView, id);
      if (tvMother == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked only here; a root of another type throws
      // ClassCastException even though every child was found.
      return new ChangeDetailFragmentBinding((ConstraintLayout) rootView, barrierBottom, btnSubmit,
          clSuccess, flBabyBottom, fvBabyChange, ivBaby, ivHead1, ivHead2, ivHead3, ivMother,
          mcvMother, nsvMain, payCodeView, tvBaby, tvMother);
    }
    // For a missing tvMother, for instance, id still holds R.id.tvMother, and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
