/*
 * Binds l_ivf_tools_entry_normal_item, a RelativeLayout entry with two image views, a title text
 * view and two BZRoundTextView views. bind resolves the five children in the order ivComplete,
 * iv_icon, iv_red_point, tv_title, tv_type_tip and passes them to the private constructor. inflate
 * creates the tree, adds it to the parent only when asked, and always goes through bind. Any
 * absent child stops binding with a NullPointerException naming its resource.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class LIvfToolsEntryNormalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BZRoundTextView ivRedPoint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BZRoundTextView tvTypeTip;

  private LIvfToolsEntryNormalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivComplete, @NonNull ImageView ivIcon,
      @NonNull BZRoundTextView ivRedPoint, @NonNull TextView tvTitle,
      @NonNull BZRoundTextView tvTypeTip) {
    this.rootView = rootView;
    this.ivComplete = ivComplete;
    this.ivIcon = ivIcon;
    this.ivRedPoint = ivRedPoint;
    this.tvTitle = tvTitle;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LIvfToolsEntryNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LIvfToolsEntryNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_ivf_tools_entry_normal_item, parent, false);
    // The row is added to parent only when attachToParent is true, and parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LIvfToolsEntryNormalItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching so the exception can name the exact child that
    // failed. For example, with ivComplete and iv_icon present but iv_red_point absent, the block
    // exits at the third check and the message names iv_red_point.
    missingId: {
      id = R.id.ivComplete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_red_point;
      BZRoundTextView ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      BZRoundTextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast requires a RelativeLayout
      // root.
      return new LIvfToolsEntryNormalItemBinding((RelativeLayout) rootView, ivComplete, ivIcon,
          ivRedPoint, tvTitle, tvTypeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
