/*
 * Gives typed access to the nineteen views of the a_third_bind layout, whose root must be a
 * LinearLayout. These are four ImageViews, one LinearLayout, four RelativeLayouts and ten
 * TextViews. The inflate overloads build the tree and hand its root to bind. bind finds each view
 * by id in declaration order and passes them all to the private constructor, or throws a
 * NullPointerException naming the first id it cannot find. Fields are final and assigned once, so
 * a binding stays tied to the tree it was created from.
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

public final class AThirdBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Phone, Qq, Wechat and Weibo names recur across the iv*Left, rl*, tv* and tv*Bind fields,
   * giving four parallel groups of one ImageView, one RelativeLayout and two TextViews each.
   */
  @NonNull
  public final ImageView ivPhoneLeft;

  @NonNull
  public final ImageView ivQqLeft;

  @NonNull
  public final ImageView ivWechatLeft;

  @NonNull
  public final ImageView ivWeiboLeft;

  @NonNull
  public final LinearLayout llVisitorTip;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlQq;

  @NonNull
  public final RelativeLayout rlWechat;

  @NonNull
  public final RelativeLayout rlWeibo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneBind;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqBind;

  @NonNull
  public final TextView tvThirdBindTip;

  /**
   * Together with llVisitorTip and tvThirdBindTip, this is one of the three views outside the four
   * parallel groups.
   */
  @NonNull
  public final TextView tvVisitorUid;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatBind;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final TextView tvWeiboBind;

  /**
   * Private, so the only caller is bind, and only after all nineteen lookups have returned
   * non-null views.
   */
  private AThirdBindBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoneLeft,
      @NonNull ImageView ivQqLeft, @NonNull ImageView ivWechatLeft, @NonNull ImageView ivWeiboLeft,
      @NonNull LinearLayout llVisitorTip, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlQq, @NonNull RelativeLayout rlWechat,
      @NonNull RelativeLayout rlWeibo, @NonNull TextView tvPhone, @NonNull TextView tvPhoneBind,
      @NonNull TextView tvQq, @NonNull TextView tvQqBind, @NonNull TextView tvThirdBindTip,
      @NonNull TextView tvVisitorUid, @NonNull TextView tvWechat, @NonNull TextView tvWechatBind,
      @NonNull TextView tvWeibo, @NonNull TextView tvWeiboBind) {
    this.rootView = rootView;
    this.ivPhoneLeft = ivPhoneLeft;
    this.ivQqLeft = ivQqLeft;
    this.ivWechatLeft = ivWechatLeft;
    this.ivWeiboLeft = ivWeiboLeft;
    this.llVisitorTip = llVisitorTip;
    this.rlPhone = rlPhone;
    this.rlQq = rlQq;
    this.rlWechat = rlWechat;
    this.rlWeibo = rlWeibo;
    this.tvPhone = tvPhone;
    this.tvPhoneBind = tvPhoneBind;
    this.tvQq = tvQq;
    this.tvQqBind = tvQqBind;
    this.tvThirdBindTip = tvThirdBindTip;
    this.tvVisitorUid = tvVisitorUid;
    this.tvWechat = tvWechat;
    this.tvWechatBind = tvWechatBind;
    this.tvWeibo = tvWeibo;
    this.tvWeiboBind = tvWeiboBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AThirdBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AThirdBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; a non-null parent is used only to build layout
    // params. Attaching happens below and requires parent to be non-null when attachToParent is
    // true, since addView on null throws NullPointerException.
    View root = inflater.inflate(R.layout.a_third_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AThirdBindBinding bind(@NonNull View rootView) {
    // The last id assigned here is the one reported if a lookup fails, so every lookup sets it
    // before calling findChildViewById.
    int id;
    // This labeled block lets any failed lookup break straight to the error path after it, so each
    // view is checked only once.
    missingId: {
      id = R.id.iv_phone_left;
      // findChildViewById searches below rootView and returns null when no view there has this id.
      ImageView ivPhoneLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneLeft == null) {
        break missingId;
      }

      id = R.id.iv_qq_left;
      ImageView ivQqLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivQqLeft == null) {
        break missingId;
      }

      id = R.id.iv_wechat_left;
      ImageView ivWechatLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLeft == null) {
        break missingId;
      }

      id = R.id.iv_weibo_left;
      ImageView ivWeiboLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWeiboLeft == null) {
        break missingId;
      }

      id = R.id.ll_visitor_tip;
      LinearLayout llVisitorTip = ViewBindings.findChildViewById(rootView, id);
      if (llVisitorTip == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_qq;
      RelativeLayout rlQq = ViewBindings.findChildViewById(rootView, id);
      if (rlQq == null) {
        break missingId;
      }

      id = R.id.rl_wechat;
      RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlWechat == null) {
        break missingId;
      }

      id = R.id.rl_weibo;
      RelativeLayout rlWeibo = ViewBindings.findChildViewById(rootView, id);
      if (rlWeibo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_bind;
      TextView tvPhoneBind = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBind == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_bind;
      TextView tvQqBind = ViewBindings.findChildViewById(rootView, id);
      if (tvQqBind == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields. If both tv_qq_bind and tv_third_bind_tip are
      // missing, the error names tv_qq_bind, the one checked first.
      id = R.id.tv_third_bind_tip;
      TextView tvThirdBindTip = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdBindTip == null) {
        break missingId;
      }

      id = R.id.tv_visitor_uid;
      TextView tvVisitorUid = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorUid == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.tv_wechat_bind;
      TextView tvWechatBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatBind == null) {
        break missingId;
      }

      id = R.id.tv_weibo;
      TextView tvWeibo = ViewBindings.findChildViewById(rootView, id);
      if (tvWeibo == null) {
        break missingId;
      }

      id = R.id.tv_weibo_bind;
      TextView tvWeiboBind = ViewBindings.findChildViewById(rootView, id);
      if (tvWeiboBind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException here, even when all nineteen children were found.
      return new AThirdBindBinding((LinearLayout) rootView, ivPhoneLeft, ivQqLeft, ivWechatLeft,
          ivWeiboLeft, llVisitorTip, rlPhone, rlQq, rlWechat, rlWeibo, tvPhone, tvPhoneBind, tvQq,
          tvQqBind, tvThirdBindTip, tvVisitorUid, tvWechat, tvWechatBind, tvWeibo, tvWeiboBind);
    }
    // getResourceName gives the full "package:type/name" form of the missing id, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
