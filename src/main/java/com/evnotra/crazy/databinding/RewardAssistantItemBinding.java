/*
 * Binds the views of the reward_assistant_item layout to typed fields. inflate builds the view
 * tree and passes its root to bind, which finds each required child by id and builds the binding
 * only when all five exist; otherwise it throws, naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class RewardAssistantItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActContent;

  @NonNull
  public final TextView tvDateLine;

  @NonNull
  public final TextView tvRewardAssistantContent;

  @NonNull
  public final TextView tvViewPost;

  @NonNull
  public final View vDivider;

  /**
   * Private, so every instance comes from bind with all views already checked non-null.
   */
  private RewardAssistantItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActContent, @NonNull TextView tvDateLine,
      @NonNull TextView tvRewardAssistantContent, @NonNull TextView tvViewPost,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.llActContent = llActContent;
    this.tvDateLine = tvDateLine;
    this.tvRewardAssistantContent = tvRewardAssistantContent;
    this.tvViewPost = tvViewPost;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardAssistantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardAssistantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params while still
    // returning the layout root itself; attaching is done below instead.
    View root = inflater.inflate(R.layout.reward_assistant_item, parent, false);
    // parent must not be null when attachToParent is true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardAssistantItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found;
    // the lookup order decides which id is reported if several are missing.
    missingId: {
      id = R.id.ll_act_content;
      LinearLayout llActContent = ViewBindings.findChildViewById(rootView, id);
      if (llActContent == null) {
        break missingId;
      }

      id = R.id.tv_date_line;
      TextView tvDateLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLine == null) {
        break missingId;
      }

      id = R.id.tv_reward_assistant_content;
      TextView tvRewardAssistantContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAssistantContent == null) {
        break missingId;
      }

      id = R.id.tv_view_post;
      TextView tvViewPost = ViewBindings.findChildViewById(rootView, id);
      if (tvViewPost == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type would throw
      // ClassCastException here.
      return new RewardAssistantItemBinding((LinearLayout) rootView, llActContent, tvDateLine,
          tvRewardAssistantContent, tvViewPost, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
