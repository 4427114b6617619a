/*
 * Binds ten required views of the vip_card_view layout, including third-party round and circle
 * image views, into typed public fields. inflate places the layout's content inside a
 * caller-supplied parent and then binds that parent, so the binding's root is the parent rather
 * than a fresh view. bind finds each child under the root in a fixed order. It either returns the
 * complete binding or throws, naming the first absent ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * VIP卡片
 */
public final class VipCardViewBinding implements ViewBinding {
  /**
   * Typed as a plain View, since it can be any parent handed to inflate or any view handed to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BZRoundLinearLayout btnKefu;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivTitleBg;

  @NonNull
  public final ImageView ivVipHat;

  @NonNull
  public final ImageView ivVipLabel;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvEconomize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonPregnancyInfo;

  /**
   * Private, so only bind can create an instance, and only once all ten lookups have succeeded.
   */
  private VipCardViewBinding(@NonNull View rootView, @NonNull BZRoundLinearLayout btnKefu,
      @NonNull CircleImageView ivAvatar, @NonNull RoundedImageView ivTitleBg,
      @NonNull ImageView ivVipHat, @NonNull ImageView ivVipLabel, @NonNull View line,
      @NonNull TextView tvDeadline, @NonNull TextView tvEconomize, @NonNull TextView tvName,
      @NonNull TextView tvPersonPregnancyInfo) {
    this.rootView = rootView;
    this.btnKefu = btnKefu;
    this.ivAvatar = ivAvatar;
    this.ivTitleBg = ivTitleBg;
    this.ivVipHat = ivVipHat;
    this.ivVipLabel = ivVipLabel;
    this.line = line;
    this.tvDeadline = tvDeadline;
    this.tvEconomize = tvEconomize;
    this.tvName = tvName;
    this.tvPersonPregnancyInfo = tvPersonPregnancyInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with NullPointerException("parent") instead of failing
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the content to parent. The returned view is
    // not needed because bind is called on parent itself.
    inflater.inflate(R.layout.vip_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VipCardViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup; breaking out leaves it at the missing view's ID for
    // the error below.
    missingId: {
      id = R.id.btnKefu;
      BZRoundLinearLayout btnKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnKefu == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTitleBg;
      RoundedImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBg == null) {
        break missingId;
      }

      id = R.id.ivVipHat;
      ImageView ivVipHat = ViewBindings.findChildViewById(rootView, id);
      if (ivVipHat == null) {
        break missingId;
      }

      id = R.id.ivVipLabel;
      ImageView ivVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLabel == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvEconomize;
      TextView tvEconomize = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomize == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonPregnancyInfo;
      TextView tvPersonPregnancyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonPregnancyInfo == null) {
        break missingId;
      }

      // All children were found, so the root is passed on uncast.
      return new VipCardViewBinding(rootView, btnKefu, ivAvatar, ivTitleBg, ivVipHat, ivVipLabel,
          line, tvDeadline, tvEconomize, tvName, tvPersonPregnancyInfo);
    }
    // Example: with btnKefu absent, the first check breaks and the message names a resource ending
    // in id/btnKefu; the other nine views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
