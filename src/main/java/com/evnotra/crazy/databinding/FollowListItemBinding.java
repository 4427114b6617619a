/*
 * Binds one row of a follow list: an avatar, a relation icon, a counts container and five text
 * views under a LinearLayout root. bind looks up all eight children by ID in a fixed order and
 * builds the binding only after every one is found. The inflate overloads create the row detached,
 * so a caller can pass a parent for layout parameters without adding the row to it.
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
import com.evnotra.crazy.widget.CircleImageView;

public final class FollowListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView followListHeadImg;

  @NonNull
  public final ImageView ivFollowRelation;

  /**
   * Bound as a LinearLayout, so the layout's ll_count element must be that type or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final TextView tvFollowListFollowers;

  @NonNull
  public final TextView tvFollowListLevel;

  @NonNull
  public final TextView tvFollowListName;

  @NonNull
  public final TextView tvFollowListPraise;

  @NonNull
  public final TextView tvOnlineDate;

  private FollowListItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView followListHeadImg, @NonNull ImageView ivFollowRelation,
      @NonNull LinearLayout llCount, @NonNull TextView tvFollowListFollowers,
      @NonNull TextView tvFollowListLevel, @NonNull TextView tvFollowListName,
      @NonNull TextView tvFollowListPraise, @NonNull TextView tvOnlineDate) {
    this.rootView = rootView;
    this.followListHeadImg = followListHeadImg;
    this.ivFollowRelation = ivFollowRelation;
    this.llCount = llCount;
    this.tvFollowListFollowers = tvFollowListFollowers;
    this.tvFollowListLevel = tvFollowListLevel;
    this.tvFollowListName = tvFollowListName;
    this.tvFollowListPraise = tvFollowListPraise;
    this.tvOnlineDate = tvOnlineDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row out of parent even when a parent is given. Only
    // attachToParent true adds it, and then parent must be non-null.
    View root = inflater.inflate(R.layout.follow_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowListItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first null. E.g. a row layout that lacks
    // tv_follow_list_level but has the four views above it reports tv_follow_list_level, and
    // tv_follow_list_name onward are never searched.
    missingId: {
      id = R.id.follow_list_head_img;
      // findChildViewById searches the views below rootView. A match of another class fails this
      // cast with ClassCastException rather than the missing-view error.
      CircleImageView followListHeadImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (followListHeadImg == null) {
        break missingId;
      }

      id = R.id.iv_follow_relation;
      ImageView ivFollowRelation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFollowRelation == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.tv_follow_list_followers;
      TextView tvFollowListFollowers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowListFollowers == null) {
        break missingId;
      }

      id = R.id.tv_follow_list_level;
      TextView tvFollowListLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowListLevel == null) {
        break missingId;
      }

      id = R.id.tv_follow_list_name;
      TextView tvFollowListName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowListName == null) {
        break missingId;
      }

      id = R.id.tv_follow_list_praise;
      TextView tvFollowListPraise = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFollowListPraise == null) {
        break missingId;
      }

      id = R.id.tv_online_date;
      TextView tvOnlineDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineDate == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every public field is set.
      return new FollowListItemBinding((LinearLayout) rootView, followListHeadImg,
          ivFollowRelation, llCount, tvFollowListFollowers, tvFollowListLevel, tvFollowListName,
          tvFollowListPraise, tvOnlineDate);
    }
    // The break lands here with id still set to the failed lookup, and getResourceName turns it
    // into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
