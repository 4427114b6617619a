/*
 * Binds the user_info_bar_view layout, whose views are inflated straight into a caller-supplied
 * parent. That parent then serves as the root, and bind searches it for eleven required children:
 * images, a medal container, a follow area with a toggle button, and text views. The root is never
 * cast, so any View type can serve as the root.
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
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class UserInfoBarViewBinding implements ViewBinding {
  /**
   * Declared as a plain View because it is whatever container the caller passed to inflate or
   * bind, not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivLz;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final LinearLayout llMedalContainer;

  @NonNull
  public final RelativeLayout rlFollow;

  /**
   * Looked up as an AppCompatToggleButton although the name suggests a text view; the layout entry
   * must be that class or the lookup's assignment fails.
   */
  @NonNull
  public final AppCompatToggleButton tvFollow;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLzName;

  @NonNull
  public final TextView tvLzViews;

  private UserInfoBarViewBinding(@NonNull View rootView, @NonNull ImageView ivAuth,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCrown, @NonNull ImageView ivLz,
      @NonNull ImageView ivVipBg, @NonNull LinearLayout llMedalContainer,
      @NonNull RelativeLayout rlFollow, @NonNull AppCompatToggleButton tvFollow,
      @NonNull TextView tvLevel, @NonNull TextView tvLzName, @NonNull TextView tvLzViews) {
    this.rootView = rootView;
    this.ivAuth = ivAuth;
    this.ivAvatar = ivAvatar;
    this.ivCrown = ivCrown;
    this.ivLz = ivLz;
    this.ivVipBg = ivVipBg;
    this.llMedalContainer = llMedalContainer;
    this.rlFollow = rlFollow;
    this.tvFollow = tvFollow;
    this.tvLevel = tvLevel;
    this.tvLzName = tvLzName;
    this.tvLzViews = tvLzViews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null check at run time, since the annotation alone does not prevent a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, which is why parent, not the return
    // value, is handed to bind.
    inflater.inflate(R.layout.user_info_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static UserInfoBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // The eleven lookups run in field order, from iv_auth to tv_lz_views. If everything up to
    // rl_follow is present but tv_follow is not, id is left at R.id.tv_follow, and that name
    // appears in the exception.
    missingId: {
      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.iv_lz;
      ImageView ivLz = ViewBindings.findChildViewById(rootView, id);
      if (ivLz == null) {
        break missingId;
      }

      id = R.id.ivVipBg;
      ImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.ll_medal_container;
      LinearLayout llMedalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMedalContainer == null) {
        break missingId;
      }

      id = R.id.rl_follow;
      RelativeLayout rlFollow = ViewBindings.findChildViewById(rootView, id);
      if (rlFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatToggleButton tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_lz_name;
      TextView tvLzName = ViewBindings.findChildViewById(rootView, id);
      if (tvLzName == null) {
        break missingId;
      }

      id = R.id.tv_lz_views;
      TextView tvLzViews = ViewBindings.findChildViewById(rootView, id);
      if (tvLzViews == null) {
        break missingId;
      }

      // rootView goes in uncast, so getRoot returns exactly the parent that was bound.
      return new UserInfoBarViewBinding(rootView, ivAuth, ivAvatar, ivCrown, ivLz, ivVipBg,
          llMedalContainer, rlFollow, tvFollow, tvLevel, tvLzName, tvLzViews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
