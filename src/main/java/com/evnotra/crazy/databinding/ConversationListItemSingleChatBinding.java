/*
 * Wraps an inflated conversation_list_item_single_chat layout, whose root is a RelativeLayout, in
 * an object with final references to an icon view, a LinearLayout, five text views and two plain
 * views. The inflate overloads build the view tree and pass it to bind. bind looks up the nine
 * children by id one after another, and a null result from any lookup ends the search with an
 * exception. Because every field is checked before the private constructor runs, callers may use
 * any field without a null check. The instance keeps nothing beyond these references.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.im.view.ConversationIconView;

public final class ConversationListItemSingleChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConversationIconView ivHead;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLongLine;

  @NonNull
  public final View vShortLine;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that all nine
   * arguments are non-null.
   */
  private ConversationListItemSingleChatBinding(@NonNull RelativeLayout rootView,
      @NonNull ConversationIconView ivHead, @NonNull LinearLayout llTop,
      @NonNull TextView tvContent, @NonNull TextView tvMsgCount, @NonNull TextView tvPostContent,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View vLongLine,
      @NonNull View vShortLine) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llTop = llTop;
    this.tvContent = tvContent;
    this.tvMsgCount = tvMsgCount;
    this.tvPostContent = tvPostContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vLongLine = vLongLine;
    this.vShortLine = vShortLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationListItemSingleChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching; the caller adds getRoot() to a container later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationListItemSingleChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added by hand afterwards, and bind
    // is then called on the same root in both cases.
    View root = inflater.inflate(R.layout.conversation_list_item_single_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationListItemSingleChatBinding bind(@NonNull View rootView) {
    int id;
    // Example: if only tvTime is absent, the lookups from ivHead through tv_post_content succeed,
    // id becomes R.id.tvTime, that lookup returns null, and the break skips the remaining three
    // lookups and the constructor.
    missingId: {
      id = R.id.ivHead;
      ConversationIconView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_top;
      // The result of findChildViewById is cast to the declared local type, so a view of another
      // class at ll_top throws ClassCastException here rather than returning null.
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // The root is cast to RelativeLayout only at this point, so a tree with another root type
      // fails with ClassCastException after all children were found.
      return new ConversationListItemSingleChatBinding((RelativeLayout) rootView, ivHead, llTop,
          tvContent, tvMsgCount, tvPostContent, tvTime, tvTitle, vLongLine, vShortLine);
    }
    // The failed lookup's id is turned into its resource name, so the exception names the missing
    // view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
