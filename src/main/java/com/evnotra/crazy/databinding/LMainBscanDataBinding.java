/*
 * Wraps the view tree of the l_main_bscan_data layout so callers reach its image view, the root
 * LinearLayout and nineteen text views through typed final fields instead of repeated id lookups.
 * A caller either inflates the layout through one of the two inflate methods, both of which end in
 * bind, or passes an already inflated tree straight to bind. bind looks up every required child in
 * a fixed order and builds the instance only when all of them are present. Otherwise it throws,
 * naming the first missing id. An instance holds nothing beyond the references that the private
 * constructor sets once.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LMainBscanDataBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; in this layout it is the same object as
   * llFollicleTop, since bind fills both from rootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBscan;

  /**
   * Refers to the root LinearLayout itself rather than to a child, so any change made through this
   * field applies to the whole layout.
   */
  @NonNull
  public final LinearLayout llFollicleTop;

  @NonNull
  public final TextView tvInside;

  @NonNull
  public final TextView tvInsideTag;

  @NonNull
  public final TextView tvInsideUnit;

  @NonNull
  public final TextView tvLeftOne;

  @NonNull
  public final TextView tvLeftStarOne;

  @NonNull
  public final TextView tvLeftStarTwo;

  @NonNull
  public final TextView tvLeftTag;

  @NonNull
  public final TextView tvLeftThree;

  @NonNull
  public final TextView tvLeftTwo;

  @NonNull
  public final TextView tvLeftUnit;

  @NonNull
  public final TextView tvPeriodDay;

  @NonNull
  public final TextView tvRightOne;

  @NonNull
  public final TextView tvRightStarOne;

  @NonNull
  public final TextView tvRightStarTwo;

  @NonNull
  public final TextView tvRightTag;

  @NonNull
  public final TextView tvRightThree;

  @NonNull
  public final TextView tvRightTwo;

  @NonNull
  public final TextView tvRightUnit;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores references.
   */
  private LMainBscanDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBscan,
      @NonNull LinearLayout llFollicleTop, @NonNull TextView tvInside,
      @NonNull TextView tvInsideTag, @NonNull TextView tvInsideUnit, @NonNull TextView tvLeftOne,
      @NonNull TextView tvLeftStarOne, @NonNull TextView tvLeftStarTwo, @NonNull TextView tvLeftTag,
      @NonNull TextView tvLeftThree, @NonNull TextView tvLeftTwo, @NonNull TextView tvLeftUnit,
      @NonNull TextView tvPeriodDay, @NonNull TextView tvRightOne, @NonNull TextView tvRightStarOne,
      @NonNull TextView tvRightStarTwo, @NonNull TextView tvRightTag,
      @NonNull TextView tvRightThree, @NonNull TextView tvRightTwo, @NonNull TextView tvRightUnit,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBscan = ivBscan;
    this.llFollicleTop = llFollicleTop;
    this.tvInside = tvInside;
    this.tvInsideTag = tvInsideTag;
    this.tvInsideUnit = tvInsideUnit;
    this.tvLeftOne = tvLeftOne;
    this.tvLeftStarOne = tvLeftStarOne;
    this.tvLeftStarTwo = tvLeftStarTwo;
    this.tvLeftTag = tvLeftTag;
    this.tvLeftThree = tvLeftThree;
    this.tvLeftTwo = tvLeftTwo;
    this.tvLeftUnit = tvLeftUnit;
    this.tvPeriodDay = tvPeriodDay;
    this.tvRightOne = tvRightOne;
    this.tvRightStarOne = tvRightStarOne;
    this.tvRightStarTwo = tvRightStarTwo;
    this.tvRightTag = tvRightTag;
    this.tvRightThree = tvRightThree;
    this.tvRightTwo = tvRightTwo;
    this.tvRightUnit = tvRightUnit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params and the view
   * stays detached, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static LMainBscanDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LMainBscanDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type without adding the view, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.l_main_bscan_data, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so if bind throws after attachToParent was true, the
    // inflated view is already inside parent.
    return bind(root);
  }

  @NonNull
  public static LMainBscanDataBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when the block is left early it names the view that
    // was not found.
    int id;
    // A labeled block: each failed lookup breaks out to the error path below and skips the
    // constructor, and the return inside is the only normal exit.
    missingId: {
      id = R.id.iv_bscan;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; the result is cast to the declared type, so a view of another class with this id
      // raises ClassCastException.
      ImageView ivBscan = ViewBindings.findChildViewById(rootView, id);
      if (ivBscan == null) {
        break missingId;
      }

      // No id lookup happens here, so this step can never take the missing-view path; a root that
      // is not a LinearLayout throws ClassCastException instead.
      LinearLayout llFollicleTop = (LinearLayout) rootView;

      id = R.id.tv_inside;
      TextView tvInside = ViewBindings.findChildViewById(rootView, id);
      if (tvInside == null) {
        break missingId;
      }

      id = R.id.tv_inside_tag;
      TextView tvInsideTag = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideTag == null) {
        break missingId;
      }

      id = R.id.tv_inside_unit;
      TextView tvInsideUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideUnit == null) {
        break missingId;
      }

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

      id = R.id.tv_left_tag;
      TextView tvLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTag == null) {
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

      id = R.id.tv_period_day;
      TextView tvPeriodDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodDay == null) {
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

      id = R.id.tv_right_tag;
      TextView tvRightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRightTag == null) {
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is cast again and passed
      // as both rootView and llFollicleTop.
      return new LMainBscanDataBinding((LinearLayout) rootView, ivBscan, llFollicleTop, tvInside,
          tvInsideTag, tvInsideUnit, tvLeftOne, tvLeftStarOne, tvLeftStarTwo, tvLeftTag,
          tvLeftThree, tvLeftTwo, tvLeftUnit, tvPeriodDay, tvRightOne, tvRightStarOne,
          tvRightStarTwo, tvRightTag, tvRightThree, tvRightTwo, tvRightUnit, tvTime);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message;
    // only the first missing view in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
