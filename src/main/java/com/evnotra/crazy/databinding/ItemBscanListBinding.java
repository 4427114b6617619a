/*
 * Binds the item_bscan_list layout, a LinearLayout root with two ImageViews and twelve TextViews,
 * to final public fields. Both inflate methods produce the view tree and pass its root to bind.
 * bind looks up all fourteen views by id, one after another, and hands them to the private
 * constructor, which only stores them. A missing id ends bind with an exception, so a binding
 * never holds a null view.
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

public final class ItemBscanListBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot; it is not one of the fourteen looked-up views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInside;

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
  public final TextView tvRightOne;

  @NonNull
  public final TextView tvRightStarOne;

  @NonNull
  public final TextView tvRightStarTwo;

  @NonNull
  public final TextView tvRightThree;

  @NonNull
  public final TextView tvRightTwo;

  /**
   * Arguments are positional, in field order and bind's lookup order. Adding a view means changing
   * the fields, this signature and the call in bind together.
   */
  private ItemBscanListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivPic, @NonNull TextView tvDate, @NonNull TextView tvInside,
      @NonNull TextView tvLeftOne, @NonNull TextView tvLeftStarOne, @NonNull TextView tvLeftStarTwo,
      @NonNull TextView tvLeftThree, @NonNull TextView tvLeftTwo, @NonNull TextView tvRightOne,
      @NonNull TextView tvRightStarOne, @NonNull TextView tvRightStarTwo,
      @NonNull TextView tvRightThree, @NonNull TextView tvRightTwo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPic = ivPic;
    this.tvDate = tvDate;
    this.tvInside = tvInside;
    this.tvLeftOne = tvLeftOne;
    this.tvLeftStarOne = tvLeftStarOne;
    this.tvLeftStarTwo = tvLeftStarTwo;
    this.tvLeftThree = tvLeftThree;
    this.tvLeftTwo = tvLeftTwo;
    this.tvRightOne = tvRightOne;
    this.tvRightStarOne = tvRightStarOne;
    this.tvRightStarTwo = tvRightStarTwo;
    this.tvRightThree = tvRightThree;
    this.tvRightTwo = tvRightTwo;
  }

  /**
   * Covariant return, so callers get a LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, inflation has no container to build the root's layout params from, and nothing
   * is attached.
   */
  @NonNull
  public static ItemBscanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBscanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated LinearLayout comes back rather than parent.
    // When attachToParent is true, the next step adds the root to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_bscan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBscanListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order here is alphabetical by id, and it decides which id is named when more than one is
    // absent. A layout missing both tv_date and tv_right_two reports tv_date.
    missingId: {
      id = R.id.iv_arrow;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; the break relies on that.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_inside;
      TextView tvInside = ViewBindings.findChildViewById(rootView, id);
      if (tvInside == null) {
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

      // Reached only with all fourteen views non-null. The cast requires the layout root to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new ItemBscanListBinding((LinearLayout) rootView, ivArrow, ivPic, tvDate, tvInside,
          tvLeftOne, tvLeftStarOne, tvLeftStarTwo, tvLeftThree, tvLeftTwo, tvRightOne,
          tvRightStarOne, tvRightStarTwo, tvRightThree, tvRightTwo);
    }
    // id still holds the lookup that failed, and getResourceName converts it to the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a full binding or this exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
