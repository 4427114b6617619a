/*
 * Wraps an inflated conversation_list_item_group_chat layout, whose root is a ConstraintLayout, in
 * an object with final references to a guideline, an icon view, four text views and two plain
 * views. The inflate overloads build the view tree from the layout and hand it to bind. bind
 * resolves the eight children by id in a fixed order. It either returns a complete instance or
 * throws on the first child that is absent. The references never change after construction, so a
 * caller can keep the instance next to its view and reuse the fields instead of repeating the
 * lookups.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.im.view.ConversationIconView;

public final class ConversationListItemGroupChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final ConversationIconView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * vLongLine and vShortLine are typed as plain View, so bind accepts a view of any class at those
   * ids.
   */
  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  /**
   * Private, so every instance is built by bind with all eight children already found.
   */
  private ConversationListItemGroupChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEnd, @NonNull ConversationIconView ivHead, @NonNull TextView tvContent,
      @NonNull TextView tvMsgCount, @NonNull TextView tvPostContent, @NonNull TextView tvTitle,
      @NonNull View vLongLine, @NonNull View vShortLine) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvMsgCount = tvMsgCount;
    this.tvPostContent = tvPostContent;
    this.tvTitle = tvTitle;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListItemGroupChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which is the only combination where a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListItemGroupChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done separately, so bind
    // runs on the same root in both cases.
    View root = inflater.inflate(R.layout.conversation_list_item_group_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListItemGroupChatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first null: if both gl_end and ivHead are
    // absent, only gl_end is reported, because the break happens before ivHead is tried.
    missingId: {
      id = R.id.gl_end;
      Guideline glEnd = ViewBindings.findChildViewById(rootView, id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ConversationIconView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_post_content;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_long_line;
      View vLongLine = ViewBindings.findChildViewById(rootView, id);
      if (vLongLine == null) {
        break missingId;
      }

      id = R.id.v_short_line;
      View vShortLine = ViewBindings.findChildViewById(rootView, id);
      if (vShortLine == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException when the tree has
      // another root type, even after every child was found.
      return new ConversationListItemGroupChatBinding((ConstraintLayout) rootView, glEnd, ivHead,
          tvContent, tvMsgCount, tvPostContent, tvTitle, vLongLine, vShortLine);
    }
    // id still holds the value assigned just before the failed lookup, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
