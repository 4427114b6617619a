/*
 * Gives typed access to the avatar animation view, three image views and the title text of the
 * group_chat_enter layout. inflate puts the layout's children into the given parent and binds that
 * parent, so the parent is the root. bind checks all five children in a fixed order and builds the
 * binding only when every one is present.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AnimAvatarsView;

public final class GroupChatEnterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AnimAvatarsView aav2;

  @NonNull
  public final ImageView ivChattingIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivUnReadPoint;

  @NonNull
  public final TextView tvGroupChat;

  private GroupChatEnterBinding(@NonNull View rootView, @NonNull AnimAvatarsView aav2,
      @NonNull ImageView ivChattingIcon, @NonNull ImageView ivRight,
      @NonNull ImageView ivUnReadPoint, @NonNull TextView tvGroupChat) {
    this.rootView = rootView;
    this.aav2 = aav2;
    this.ivChattingIcon = ivChattingIcon;
    this.ivRight = ivRight;
    this.ivUnReadPoint = ivUnReadPoint;
    this.tvGroupChat = tvGroupChat;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatEnterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why bind receives
    // parent rather than a separately inflated root.
    inflater.inflate(R.layout.group_chat_enter, parent);
    return bind(parent);
  }

  @NonNull
  public static GroupChatEnterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run aav2, ivChattingIcon, ivRight, ivUnReadPoint, tvGroupChat; if, say, both aav2
    // and ivRight are absent, the block is left at aav2 and only that ID is reported.
    missingId: {
      id = R.id.aav2;
      AnimAvatarsView aav2 = ViewBindings.findChildViewById(rootView, id);
      if (aav2 == null) {
        break missingId;
      }

      id = R.id.ivChattingIcon;
      ImageView ivChattingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChattingIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivUnReadPoint;
      ImageView ivUnReadPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivUnReadPoint == null) {
        break missingId;
      }

      id = R.id.tvGroupChat;
      TextView tvGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupChat == null) {
        break missingId;
      }

      return new GroupChatEnterBinding(rootView, aav2, ivChattingIcon, ivRight, ivUnReadPoint,
          tvGroupChat);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
