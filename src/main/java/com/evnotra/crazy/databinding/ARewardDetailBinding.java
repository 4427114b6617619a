/*
 * Connects the a_reward_detail layout to typed view references. inflate builds the view tree and
 * bind looks up five required child views by id, wrapping them with the root so callers read
 * public fields instead of searching the tree. Each lookup happens once, inside bind, so every
 * field is non-null once an instance exists. A missing view ends the call with an exception that
 * names its id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.lib.utilandview.view.BottomScrollView;
import com.evnotra.crazy.widget.CircleImageView;
import com.evnotra.lib.utilandview.view.HtmlTextView;

public final class ARewardDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvRewardUser;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final BottomScrollView svContent;

  @NonNull
  public final HtmlTextView tvRewardNum;

  @NonNull
  public final TextView tvUsername;

  private ARewardDetailBinding(@NonNull LinearLayout rootView, @NonNull GridView gvRewardUser,
      @NonNull CircleImageView ivHead, @NonNull BottomScrollView svContent,
      @NonNull HtmlTextView tvRewardNum, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.gvRewardUser = gvRewardUser;
    this.ivHead = ivHead;
    this.svContent = svContent;
    this.tvRewardNum = tvRewardNum;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ARewardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ARewardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent without adding the view. Attaching is done explicitly below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a_reward_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ARewardDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in this order, so when several views are missing the first one checked is
    // reported. For example, with gv_reward_user present but iv_head absent, id still holds
    // R.id.iv_head at the break.
    missingId: {
      id = R.id.gv_reward_user;
      GridView gvRewardUser = ViewBindings.findChildViewById(rootView, id);
      if (gvRewardUser == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.sv_content;
      BottomScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      HtmlTextView tvRewardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ARewardDetailBinding((LinearLayout) rootView, gvRewardUser, ivHead, svContent,
          tvRewardNum, tvUsername);
    }
    // getResourceName turns the int id into its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
