/*
 * Binds the item_group_chat_card_msg layout: a LinearLayout root holding a CircleImageView and a
 * TextView. inflate creates the layout and defers to bind, which finds both children by id before
 * constructing the binding, so a binding never exists with either field unset.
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
import com.evnotra.crazy.widget.CircleImageView;

public final class ItemGroupChatCardMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final TextView tvMsg;

  private ItemGroupChatCardMsgBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupChatCardMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupChatCardMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it just when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_group_chat_card_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupChatCardMsgBinding bind(@NonNull View rootView) {
    int id;
    // civHead is checked before tvMsg; if both are absent, the exception names civHead only,
    // because the break happens at the first miss.
    missingId: {
      id = R.id.civHead;
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even though both
      // children were found.
      return new ItemGroupChatCardMsgBinding((LinearLayout) rootView, civHead, tvMsg);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
