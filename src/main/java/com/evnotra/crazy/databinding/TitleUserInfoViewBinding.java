/*
 * Binds the user-info header views of the title_user_info_view layout, including a CircleImageView
 * head image and a ToggleButton held in tvFollow. inflate adds the layout's content to the
 * supplied parent and binds that parent as the root. bind looks up seven ids in order. It either
 * returns a fully populated instance or throws, naming the first id it did not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class TitleUserInfoViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The layout must declare a CircleImageView at civ_head, or the generic lookup result fails its
   * cast.
   */
  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final LinearLayout llMedalContainer;

  /**
   * This is a ToggleButton despite the tv prefix. Code that treats it as a TextView still works,
   * since ToggleButton extends TextView.
   */
  @NonNull
  public final ToggleButton tvFollow;

  @NonNull
  public final TextView tvLzName;

  private TitleUserInfoViewBinding(@NonNull View rootView, @NonNull CircleImageView civHead,
      @NonNull ImageView ivAuth, @NonNull ImageView ivCrown, @NonNull ImageView ivVipBg,
      @NonNull LinearLayout llMedalContainer, @NonNull ToggleButton tvFollow,
      @NonNull TextView tvLzName) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.ivAuth = ivAuth;
    this.ivCrown = ivCrown;
    this.ivVipBg = ivVipBg;
    this.llMedalContainer = llMedalContainer;
    this.tvFollow = tvFollow;
    this.tvLzName = tvLzName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guarding here makes a null parent fail with the message "parent" instead of somewhere inside
    // the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.title_user_info_view, parent);
    // The parent becomes what getRoot returns, so the binding's root is a view the caller already
    // owned.
    return bind(parent);
  }

  @NonNull
  public static TitleUserInfoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, if ivCrown is
    // missing, ivVipBg and the later ids are never searched and the message names ivCrown.
    missingId: {
      id = R.id.civ_head;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivCrown;
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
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

      id = R.id.tv_follow;
      ToggleButton tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_lz_name;
      TextView tvLzName = ViewBindings.findChildViewById(rootView, id);
      if (tvLzName == null) {
        break missingId;
      }

      return new TitleUserInfoViewBinding(rootView, civHead, ivAuth, ivCrown, ivVipBg,
          llMedalContainer, tvFollow, tvLzName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
