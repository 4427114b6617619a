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

import com.evnotra.crazy.views.FlipTextView;

import com.evnotra.crazy.R;

/**
 * Binding for header_i_mall, the head of the points mall list: sign-in steps (an included item_i_mall_step), text ads, task and sale entries.
 */
public final class HeaderIMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivSale;

  @NonNull
  public final ImageView ivTadpoleTask;

  @NonNull
  public final ImageView ivUp;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llSale;

  @NonNull
  public final LinearLayout llTadpoleTask;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ItemIMallStepBinding setpLayout;

  @NonNull
  public final FlipTextView tvAd;

  @NonNull
  public final TextView tvRewardDetail;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvTadpoleNum;

  @NonNull
  public final TextView tvTadpoleTask;

  private HeaderIMallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown, @NonNull ImageView ivSale, @NonNull ImageView ivTadpoleTask, @NonNull ImageView ivUp, @NonNull LinearLayout llDetail, @NonNull LinearLayout llOpen, @NonNull LinearLayout llSale, @NonNull LinearLayout llTadpoleTask, @NonNull RelativeLayout rlClose, @NonNull RelativeLayout rlTop, @NonNull ItemIMallStepBinding setpLayout, @NonNull FlipTextView tvAd, @NonNull TextView tvRewardDetail, @NonNull TextView tvSale, @NonNull TextView tvSign, @NonNull TextView tvTadpoleNum, @NonNull TextView tvTadpoleTask) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivSale = ivSale;
    this.ivTadpoleTask = ivTadpoleTask;
    this.ivUp = ivUp;
    this.llDetail = llDetail;
    this.llOpen = llOpen;
    this.llSale = llSale;
    this.llTadpoleTask = llTadpoleTask;
    this.rlClose = rlClose;
    this.rlTop = rlTop;
    this.setpLayout = setpLayout;
    this.tvAd = tvAd;
    this.tvRewardDetail = tvRewardDetail;
    this.tvSale = tvSale;
    this.tvSign = tvSign;
    this.tvTadpoleNum = tvTadpoleNum;
    this.tvTadpoleTask = tvTadpoleTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderIMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderIMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_i_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderIMallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_sale;
      ImageView ivSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSale == null) {
        break missingId;
      }

      id = R.id.iv_tadpole_task;
      ImageView ivTadpoleTask = ViewBindings.findChildViewById(rootView, id);
      if (ivTadpoleTask == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_sale;
      LinearLayout llSale = ViewBindings.findChildViewById(rootView, id);
      if (llSale == null) {
        break missingId;
      }

      id = R.id.ll_tadpole_task;
      LinearLayout llTadpoleTask = ViewBindings.findChildViewById(rootView, id);
      if (llTadpoleTask == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.setp_layout;
      View setpLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (setpLayoutView == null) {
        break missingId;
      }
      ItemIMallStepBinding setpLayout = ItemIMallStepBinding.bind(setpLayoutView);

      id = R.id.tv_ad;
      FlipTextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_reward_detail;
      TextView tvRewardDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDetail == null) {
        break missingId;
      }

      id = R.id.tv_sale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_tadpole_num;
      TextView tvTadpoleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTadpoleNum == null) {
        break missingId;
      }

      id = R.id.tv_tadpole_task;
      TextView tvTadpoleTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTadpoleTask == null) {
        break missingId;
      }

      return new HeaderIMallBinding((LinearLayout) rootView, ivDown, ivSale, ivTadpoleTask, ivUp, llDetail, llOpen, llSale, llTadpoleTask, rlClose, rlTop, setpLayout, tvAd, tvRewardDetail, tvSale, tvSign, tvTadpoleNum, tvTadpoleTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
