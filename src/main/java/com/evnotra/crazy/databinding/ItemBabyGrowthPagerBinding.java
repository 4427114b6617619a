/*
 * Binds the views of the item_baby_growth_pager layout to typed final fields. Both inflate methods
 * build the view tree and pass its root to bind. bind can also be called directly on a tree
 * inflated elsewhere. It looks up seventeen views by id in a fixed order and then calls the
 * private constructor, which only stores them. A layout lacking any required id makes bind throw
 * instead of returning a partial binding, so a binding always refers to one complete view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class ItemBabyGrowthPagerBinding implements ViewBinding {
  /**
   * The layout's top view: the same object bind received, cast to RelativeLayout. It is reached
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so the layout must declare that class under iv_baby_avatar. A view
   * of another class under that id makes bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivBabyAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llBabyWeight;

  @NonNull
  public final ImageView nurseIconCardmsgWeight;

  @NonNull
  public final RelativeLayout rlBabyBottom;

  @NonNull
  public final RelativeLayout rlBabyHeightWeight;

  @NonNull
  public final RelativeLayout rlBabyTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView tvBabyDate;

  @NonNull
  public final TextView tvBabyDescription;

  @NonNull
  public final TextView tvBabyHeight;

  @NonNull
  public final TextView tvBabyName;

  @NonNull
  public final TextView tvBabyPeriod;

  @NonNull
  public final TextView tvBabySaveToPhoto;

  @NonNull
  public final TextView tvBabyWeight;

  @NonNull
  public final TextView tvNextDay;

  @NonNull
  public final TextView tvPreDay;

  /**
   * Private, so instances come only from bind, which has already rejected null views. The
   * constructor checks nothing and stores each reference as given.
   */
  private ItemBabyGrowthPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivBabyAvatar, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llBabyWeight, @NonNull ImageView nurseIconCardmsgWeight,
      @NonNull RelativeLayout rlBabyBottom, @NonNull RelativeLayout rlBabyHeightWeight,
      @NonNull RelativeLayout rlBabyTop, @NonNull RelativeLayout rlBottom,
      @NonNull TextView tvBabyDate, @NonNull TextView tvBabyDescription,
      @NonNull TextView tvBabyHeight, @NonNull TextView tvBabyName, @NonNull TextView tvBabyPeriod,
      @NonNull TextView tvBabySaveToPhoto, @NonNull TextView tvBabyWeight,
      @NonNull TextView tvNextDay, @NonNull TextView tvPreDay) {
    this.rootView = rootView;
    this.ivBabyAvatar = ivBabyAvatar;
    this.ivLeft = ivLeft;
    this.llBabyWeight = llBabyWeight;
    this.nurseIconCardmsgWeight = nurseIconCardmsgWeight;
    this.rlBabyBottom = rlBabyBottom;
    this.rlBabyHeightWeight = rlBabyHeightWeight;
    this.rlBabyTop = rlBabyTop;
    this.rlBottom = rlBottom;
    this.tvBabyDate = tvBabyDate;
    this.tvBabyDescription = tvBabyDescription;
    this.tvBabyHeight = tvBabyHeight;
    this.tvBabyName = tvBabyName;
    this.tvBabyPeriod = tvBabyPeriod;
    this.tvBabySaveToPhoto = tvBabySaveToPhoto;
    this.tvBabyWeight = tvBabyWeight;
    this.tvNextDay = tvNextDay;
    this.tvPreDay = tvPreDay;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent there is no container to build the
   * root's layout params from, and nothing is attached.
   */
  @NonNull
  public static ItemBabyGrowthPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemBabyGrowthPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's own root rather than parent; bind
    // needs that root to cast and search. The parent still supplies layout params, and attaching
    // is a separate addView step.
    View root = inflater.inflate(R.layout.item_baby_growth_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBabyGrowthPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, so when several ids are absent only the first is reported. For
    // example, if both iv_left and tv_pre_day are missing, the error names iv_left. Reaching the
    // end of the block means all seventeen views were found.
    missingId: {
      id = R.id.iv_baby_avatar;
      CircleImageView ivBabyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBabyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ll_baby_weight;
      LinearLayout llBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (llBabyWeight == null) {
        break missingId;
      }

      id = R.id.nurse_icon_cardmsg_weight;
      ImageView nurseIconCardmsgWeight = ViewBindings.findChildViewById(rootView, id);
      if (nurseIconCardmsgWeight == null) {
        break missingId;
      }

      id = R.id.rl_baby_bottom;
      RelativeLayout rlBabyBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyBottom == null) {
        break missingId;
      }

      id = R.id.rl_baby_height_weight;
      RelativeLayout rlBabyHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyHeightWeight == null) {
        break missingId;
      }

      id = R.id.rl_baby_top;
      RelativeLayout rlBabyTop = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyTop == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_baby_date;
      TextView tvBabyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyDate == null) {
        break missingId;
      }

      id = R.id.tv_baby_description;
      TextView tvBabyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyDescription == null) {
        break missingId;
      }

      id = R.id.tv_baby_height;
      TextView tvBabyHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyHeight == null) {
        break missingId;
      }

      id = R.id.tv_baby_name;
      TextView tvBabyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyName == null) {
        break missingId;
      }

      id = R.id.tv_baby_period;
      TextView tvBabyPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyPeriod == null) {
        break missingId;
      }

      id = R.id.tv_baby_save_to_photo;
      TextView tvBabySaveToPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvBabySaveToPhoto == null) {
        break missingId;
      }

      id = R.id.tv_baby_weight;
      TextView tvBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyWeight == null) {
        break missingId;
      }

      id = R.id.tv_next_day;
      TextView tvNextDay = ViewBindings.findChildViewById(rootView, id);
      if (tvNextDay == null) {
        break missingId;
      }

      id = R.id.tv_pre_day;
      TextView tvPreDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPreDay == null) {
        break missingId;
      }

      // The cast assumes the top view is a RelativeLayout. A root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemBabyGrowthPagerBinding((RelativeLayout) rootView, ivBabyAvatar, ivLeft,
          llBabyWeight, nurseIconCardmsgWeight, rlBabyBottom, rlBabyHeightWeight, rlBabyTop,
          rlBottom, tvBabyDate, tvBabyDescription, tvBabyHeight, tvBabyName, tvBabyPeriod,
          tvBabySaveToPhoto, tvBabyWeight, tvNextDay, tvPreDay);
    }
    // Reached only after a break, with id holding the failed lookup. getResourceName turns it into
    // the full package:type/entry name, so the message ends in, for example, id/tv_baby_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
