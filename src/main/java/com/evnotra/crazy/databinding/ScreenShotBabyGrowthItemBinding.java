/*
 * Binds the screen_shot_baby_growth_item layout, a LinearLayout root holding an avatar, two icons,
 * three containers and six text views, to typed fields. inflate creates the view tree and calls
 * bind, which resolves the twelve children one by one in the order of its checks; the binding is
 * built only when every child is found, and otherwise a NullPointerException names the first
 * absent id.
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

public final class ScreenShotBabyGrowthItemBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivBabyAvatar;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final LinearLayout llBabyWeight;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ImageView nurseIconCardmsgWeight;

  @NonNull
  public final RelativeLayout rlBabyHeightWeight;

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
  public final TextView tvBabyWeight;

  /**
   * Private and called only from bind, so all twelve views passed in are already known to be
   * non-null.
   */
  private ScreenShotBabyGrowthItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivBabyAvatar, @NonNull ImageView ivLeft,
      @NonNull LinearLayout llBabyWeight, @NonNull LinearLayout llContent,
      @NonNull ImageView nurseIconCardmsgWeight, @NonNull RelativeLayout rlBabyHeightWeight,
      @NonNull TextView tvBabyDate, @NonNull TextView tvBabyDescription,
      @NonNull TextView tvBabyHeight, @NonNull TextView tvBabyName,
      @NonNull TextView tvBabyPeriod, @NonNull TextView tvBabyWeight) {
    this.rootView = rootView;
    this.ivBabyAvatar = ivBabyAvatar;
    this.ivLeft = ivLeft;
    this.llBabyWeight = llBabyWeight;
    this.llContent = llContent;
    this.nurseIconCardmsgWeight = nurseIconCardmsgWeight;
    this.rlBabyHeightWeight = rlBabyHeightWeight;
    this.tvBabyDate = tvBabyDate;
    this.tvBabyDescription = tvBabyDescription;
    this.tvBabyHeight = tvBabyHeight;
    this.tvBabyName = tvBabyName;
    this.tvBabyPeriod = tvBabyPeriod;
    this.tvBabyWeight = tvBabyWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that add the view to a container themselves; it passes no parent
   * and false.
   */
  @NonNull
  public static ScreenShotBabyGrowthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenShotBabyGrowthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the item's own root even when parent is
    // given, and that root is what bind needs.
    View root = inflater.inflate(R.layout.screen_shot_baby_growth_item, parent, false);
    // With attachToParent true, parent cannot be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenShotBabyGrowthItemBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it is the id that failed.
    int id;
    // The labeled block gives one shared error path: any failed lookup jumps past the return to
    // the code after the block.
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Lookups follow the order written, so if both nurse_icon_cardmsg_weight and tv_baby_name
      // were missing, the error would name nurse_icon_cardmsg_weight, the earlier one.
      id = R.id.nurse_icon_cardmsg_weight;
      ImageView nurseIconCardmsgWeight = ViewBindings.findChildViewById(rootView, id);
      if (nurseIconCardmsgWeight == null) {
        break missingId;
      }

      id = R.id.rl_baby_height_weight;
      RelativeLayout rlBabyHeightWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlBabyHeightWeight == null) {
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

      id = R.id.tv_baby_weight;
      TextView tvBabyWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvBabyWeight == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-id error.
      return new ScreenShotBabyGrowthItemBinding((LinearLayout) rootView, ivBabyAvatar, ivLeft,
          llBabyWeight, llContent, nurseIconCardmsgWeight, rlBabyHeightWeight, tvBabyDate,
          tvBabyDescription, tvBabyHeight, tvBabyName, tvBabyPeriod, tvBabyWeight);
    }
    // Turns the numeric id into its full resource name, such as
    // com.evnotra.crazy:id/tv_baby_weight, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
