/*
 * Builds a typed holder for the a_bscan_recode layout: its LinearLayout root plus 32 required
 * child views, with five ImageViews, four RelativeLayouts and eighteen TextViews among them. Both
 * inflate overloads end in bind. bind looks up every id under the root, one at a time in a fixed
 * order. It stops at the first one missing and throws with that id's resource name; otherwise it
 * passes all the views to the private constructor. The fields are final, so a binding keeps
 * pointing at the same view objects for its whole life, and a fresh bind is needed for a newly
 * inflated layout.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ABscanRecodeBinding implements ViewBinding {
  /**
   * Kept private and returned unchanged by getRoot. It is a LinearLayout only because bind casts
   * the root it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bscanInsidePic;

  @NonNull
  public final Button btnBack;

  /**
   * Declared as TextView, unlike btnBack and btnTitleRight, which are Button. Only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnDel;

  @NonNull
  public final Button btnTitleRight;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must place that class or a subclass under
   * cb_ovulation, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwitchCompat cbOvulation;

  @NonNull
  public final ImageView ivNext1;

  @NonNull
  public final ImageView ivNext2;

  @NonNull
  public final ImageView ivNext3;

  @NonNull
  public final ImageView ivTimeArrow;

  @NonNull
  public final RelativeLayout rlInner;

  @NonNull
  public final RelativeLayout rlLeft;

  @NonNull
  public final RelativeLayout rlRight;

  @NonNull
  public final RelativeLayout rlSelectDate;

  /**
   * Declared as LinearLayout, while rlInner, rlLeft, rlRight and rlSelectDate are RelativeLayout.
   * Code treating it like the others must respect that type.
   */
  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Typed as plain View, so any view class under rl_title_view satisfies bind. Only its absence
   * can make bind fail.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvInside;

  @NonNull
  public final TextView tvInsideUnit;

  @NonNull
  public final TextView tvLeftOne;

  @NonNull
  public final TextView tvLeftStarOne;

  @NonNull
  public final TextView tvLeftStarTwo;

  @NonNull
  public final TextView tvLeftThree;

  @NonNull
  public final TextView tvLeftTwo;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvRightOne;

  @NonNull
  public final TextView tvRightStarOne;

  @NonNull
  public final TextView tvRightStarTwo;

  @NonNull
  public final TextView tvRightThree;

  @NonNull
  public final TextView tvRightTwo;

  @NonNull
  public final TextView tvRightUnit;

  @NonNull
  public final TextView tvSelectPhoto;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes 33 arguments, 18 of which are TextView. The compiler cannot catch two swapped TextView
   * arguments, so the argument order in bind must match this parameter order exactly.
   */
  private ABscanRecodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView bscanInsidePic,
      @NonNull Button btnBack, @NonNull TextView btnDel, @NonNull Button btnTitleRight,
      @NonNull SwitchCompat cbOvulation, @NonNull ImageView ivNext1, @NonNull ImageView ivNext2,
      @NonNull ImageView ivNext3, @NonNull ImageView ivTimeArrow, @NonNull RelativeLayout rlInner,
      @NonNull RelativeLayout rlLeft, @NonNull RelativeLayout rlRight,
      @NonNull RelativeLayout rlSelectDate, @NonNull LinearLayout rlTitle,
      @NonNull View rlTitleView, @NonNull TextView tvInside, @NonNull TextView tvInsideUnit,
      @NonNull TextView tvLeftOne, @NonNull TextView tvLeftStarOne, @NonNull TextView tvLeftStarTwo,
      @NonNull TextView tvLeftThree, @NonNull TextView tvLeftTwo, @NonNull TextView tvLeftUnit,
      @NonNull TextView tvRightOne, @NonNull TextView tvRightStarOne,
      @NonNull TextView tvRightStarTwo, @NonNull TextView tvRightThree,
      @NonNull TextView tvRightTwo, @NonNull TextView tvRightUnit, @NonNull TextView tvSelectPhoto,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bscanInsidePic = bscanInsidePic;
    this.btnBack = btnBack;
    this.btnDel = btnDel;
    this.btnTitleRight = btnTitleRight;
    this.cbOvulation = cbOvulation;
    this.ivNext1 = ivNext1;
    this.ivNext2 = ivNext2;
    this.ivNext3 = ivNext3;
    this.ivTimeArrow = ivTimeArrow;
    this.rlInner = rlInner;
    this.rlLeft = rlLeft;
    this.rlRight = rlRight;
    this.rlSelectDate = rlSelectDate;
    this.rlTitle = rlTitle;
    this.rlTitleView = rlTitleView;
    this.tvInside = tvInside;
    this.tvInsideUnit = tvInsideUnit;
    this.tvLeftOne = tvLeftOne;
    this.tvLeftStarOne = tvLeftStarOne;
    this.tvLeftStarTwo = tvLeftStarTwo;
    this.tvLeftThree = tvLeftThree;
    this.tvLeftTwo = tvLeftTwo;
    this.tvLeftUnit = tvLeftUnit;
    this.tvRightOne = tvRightOne;
    this.tvRightStarOne = tvRightStarOne;
    this.tvRightStarTwo = tvRightStarTwo;
    this.tvRightThree = tvRightThree;
    this.tvRightTwo = tvRightTwo;
    this.tvRightUnit = tvRightUnit;
    this.tvSelectPhoto = tvSelectPhoto;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind was given. No lookup is repeated.
    return rootView;
  }

  @NonNull
  public static ABscanRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABscanRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the parent, if any, only supplies layout params.
    // Attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.a_bscan_recode, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null, or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABscanRecodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first failure wins. If iv_next2 and tv_time are
      // both absent, the exception names iv_next2.
      id = R.id.bscan_inside_pic;
      ImageView bscanInsidePic = ViewBindings.findChildViewById(rootView, id);
      if (bscanInsidePic == null) {
        break missingId;
      }

      id = R.id.btn_back;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_del;
      TextView btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      Button btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.cb_ovulation;
      // The generic lookup casts to SwitchCompat on assignment, so a different switch class under
      // cb_ovulation throws ClassCastException here and is not reported as missing.
      SwitchCompat cbOvulation = ViewBindings.findChildViewById(rootView, id);
      if (cbOvulation == null) {
        break missingId;
      }

      id = R.id.iv_next1;
      // Each of the three iv_next ids is required on its own. Removing any one of them from the
      // layout makes bind throw at that step.
      ImageView ivNext1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext1 == null) {
        break missingId;
      }

      id = R.id.iv_next2;
      ImageView ivNext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext2 == null) {
        break missingId;
      }

      id = R.id.iv_next3;
      ImageView ivNext3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNext3 == null) {
        break missingId;
      }

      id = R.id.iv_time_arrow;
      ImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      id = R.id.rl_inner;
      RelativeLayout rlInner = ViewBindings.findChildViewById(rootView, id);
      if (rlInner == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right;
      RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.rl_select_date;
      RelativeLayout rlSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDate == null) {
        break missingId;
      }

      id = R.id.rl_title;
      // Assigned to LinearLayout. If a RelativeLayout sits under rl_title, this throws
      // ClassCastException rather than taking the null branch below.
      LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      // The plain View target makes this the one lookup that cannot fail on the view's class.
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tv_inside;
      TextView tvInside = ViewBindings.findChildViewById(rootView, id);
      if (tvInside == null) {
        break missingId;
      }

      id = R.id.tv_inside_unit;
      TextView tvInsideUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideUnit == null) {
        break missingId;
      }

      // All twelve tv_left_ and tv_right_ views are required. A layout lacking, say, tv_right_unit
      // fails at that step even if every earlier id was found.
      id = R.id.tv_left_one;
      TextView tvLeftOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftOne == null) {
        break missingId;
      }

      id = R.id.tv_left_star_one;
      TextView tvLeftStarOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftStarOne == null) {
        break missingId;
      }

      id = R.id.tv_left_star_two;
      TextView tvLeftStarTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftStarTwo == null) {
        break missingId;
      }

      id = R.id.tv_left_three;
      TextView tvLeftThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftThree == null) {
        break missingId;
      }

      id = R.id.tv_left_two;
      TextView tvLeftTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTwo == null) {
        break missingId;
      }

      id = R.id.tv_left_unit;
      TextView tvLeftUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftUnit == null) {
        break missingId;
      }

      id = R.id.tv_right_one;
      TextView tvRightOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRightOne == null) {
        break missingId;
      }

      id = R.id.tv_right_star_one;
      TextView tvRightStarOne = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStarOne == null) {
        break missingId;
      }

      id = R.id.tv_right_star_two;
      TextView tvRightStarTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightStarTwo == null) {
        break missingId;
      }

      id = R.id.tv_right_three;
      TextView tvRightThree = ViewBindings.findChildViewById(rootView, id);
      if (tvRightThree == null) {
        break missingId;
      }

      id = R.id.tv_right_two;
      TextView tvRightTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTwo == null) {
        break missingId;
      }

      id = R.id.tv_right_unit;
      TextView tvRightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRightUnit == null) {
        break missingId;
      }

      id = R.id.tv_select_photo;
      TextView tvSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPhoto == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view. The cast throws ClassCastException if the
      // root is not a LinearLayout, and the argument order mirrors the constructor's parameters.
      return new ABscanRecodeBinding((LinearLayout) rootView, bscanInsidePic, btnBack, btnDel,
          btnTitleRight, cbOvulation, ivNext1, ivNext2, ivNext3, ivTimeArrow, rlInner, rlLeft,
          rlRight, rlSelectDate, rlTitle, rlTitleView, tvInside, tvInsideUnit, tvLeftOne,
          tvLeftStarOne, tvLeftStarTwo, tvLeftThree, tvLeftTwo, tvLeftUnit, tvRightOne,
          tvRightStarOne, tvRightStarTwo, tvRightThree, tvRightTwo, tvRightUnit, tvSelectPhoto,
          tvTime, tvTitle);
    }
    // Reached only through a break, so id is the first missing id in lookup order. getResourceName
    // makes it readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
