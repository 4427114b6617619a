/*
 * Binds the icon and two text views of the chat_collect_item layout, whose root is a
 * BZRoundConstraintLayout from the helper library. inflate builds the views detached, adds the
 * root to a parent only when attachToParent is set, and then runs bind on that root. bind checks
 * ivCollect, tvContent and tvTime in order and keeps the root cast to BZRoundConstraintLayout, so
 * getRoot exposes that type.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;

public final class ChatCollectItemBinding implements ViewBinding {
  /**
   * Typed as BZRoundConstraintLayout, so the root's own methods can be called through getRoot
   * without a cast.
   */
  @NonNull
  private final BZRoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private ChatCollectItemBinding(@NonNull BZRoundConstraintLayout rootView,
      @NonNull ImageView ivCollect, @NonNull TextView tvContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  /**
   * The return type is narrowed from View, which the ViewBinding interface allows because Java
   * return types are covariant.
   */
  @Override
  @NonNull
  public BZRoundConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout_ attributes are dropped until the view is
   * placed into a container.
   */
  @NonNull
  public static ChatCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; a non-null parent only provides LayoutParams, and the root is
    // returned for bind.
    View root = inflater.inflate(R.layout.chat_collect_item, parent, false);
    // A true flag with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCollectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If tvContent and tvTime are both absent, the block breaks at tvContent, and only that id
    // appears in the message.
    missingId: {
      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // A root of any other class than BZRoundConstraintLayout throws ClassCastException here,
      // after all three child lookups have passed.
      return new ChatCollectItemBinding((BZRoundConstraintLayout) rootView, ivCollect, tvContent,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
