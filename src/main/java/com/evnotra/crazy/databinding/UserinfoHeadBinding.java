/*
 * Binds the userinfo_head layout, a ConstraintLayout holding twenty views: a FrameLayout, five
 * ImageViews, two LinearLayouts and twelve TextViews, each kept in a public final field. inflate
 * builds the tree and hands it to bind. bind resolves every field by id in one pass and passes
 * them all to the private constructor. The resulting object only holds references; it reads and
 * changes nothing in the views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class UserinfoHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under id flyAvatar. The ids mix camelCase (flyAvatar, ivHead, ivPhotoFrame, llyData,
   * llyInfo, tvFocus, tvUid) with snake_case (iv_auth, tv_fans_num and the rest), so a field name
   * alone does not tell which id is searched.
   */
  @NonNull
  public final FrameLayout flyAvatar;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivPhotoFrame;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final LinearLayout llyData;

  @NonNull
  public final LinearLayout llyInfo;

  /**
   * The twelve TextView fields from here down share one type. A mistake in which id feeds which
   * field would still compile and only show up as text in the wrong place.
   */
  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvGly;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameters arrive in field order. Twelve share TextView and five share ImageView, so a swapped
   * argument in the call from bind would compile and bind the wrong views.
   */
  private UserinfoHeadBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flyAvatar,
      @NonNull ImageView ivAuth, @NonNull ImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivPhotoFrame, @NonNull ImageView ivShowMore,
      @NonNull LinearLayout llyData, @NonNull LinearLayout llyInfo, @NonNull TextView tvFansNum,
      @NonNull TextView tvFocus, @NonNull TextView tvFollowNum, @NonNull TextView tvGly,
      @NonNull TextView tvIntro, @NonNull TextView tvLevel, @NonNull TextView tvLocation,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvPraiseNum, @NonNull TextView tvStatus,
      @NonNull TextView tvUid, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.flyAvatar = flyAvatar;
    this.ivAuth = ivAuth;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivPhotoFrame = ivPhotoFrame;
    this.ivShowMore = ivShowMore;
    this.llyData = llyData;
    this.llyInfo = llyInfo;
    this.tvFansNum = tvFansNum;
    this.tvFocus = tvFocus;
    this.tvFollowNum = tvFollowNum;
    this.tvGly = tvGly;
    this.tvIntro = tvIntro;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvMoreInfo = tvMoreInfo;
    this.tvPraiseNum = tvPraiseNum;
    this.tvStatus = tvStatus;
    this.tvUid = tvUid;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserinfoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserinfoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. With attachToParent true
    // and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.userinfo_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserinfoHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Twenty lookups run in field order, and each sets id before its search so that a break
    // carries that view's id. Later views are never searched once an earlier one is missing. For
    // example, if iv_auth and tvUid are both absent, only iv_auth is reported.
    missingId: {
      id = R.id.flyAvatar;
      FrameLayout flyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivPhotoFrame;
      ImageView ivPhotoFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoFrame == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.llyData;
      LinearLayout llyData = ViewBindings.findChildViewById(rootView, id);
      if (llyData == null) {
        break missingId;
      }

      id = R.id.llyInfo;
      LinearLayout llyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llyInfo == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      TextView tvFansNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tvFocus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_follow_num;
      TextView tvFollowNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowNum == null) {
        break missingId;
      }

      id = R.id.tv_gly;
      TextView tvGly = ViewBindings.findChildViewById(rootView, id);
      if (tvGly == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view, so every argument satisfies the
      // @NonNull fields.
      return new UserinfoHeadBinding((ConstraintLayout) rootView, flyAvatar, ivAuth, ivHead,
          ivHeadBg, ivPhotoFrame, ivShowMore, llyData, llyInfo, tvFansNum, tvFocus, tvFollowNum,
          tvGly, tvIntro, tvLevel, tvLocation, tvMoreInfo, tvPraiseNum, tvStatus, tvUid,
          tvUsername);
    }
    // id holds the first missing view's id. getResourceName maps it to a package:id/entry name, so
    // the message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
