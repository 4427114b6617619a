/*
 * Gives typed access to the toggle button and tip text of the group_chat_closed_bottom_view
 * layout, which is inflated straight into a caller's parent. inflate adds the layout's children to
 * that parent and then binds the parent itself, so getRoot returns the caller's view and not a new
 * one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class GroupChatClosedBottomViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ToggleButton tbSubscribe;

  @NonNull
  public final TextView tvTips;

  private GroupChatClosedBottomViewBinding(@NonNull View rootView,
      @NonNull ToggleButton tbSubscribe, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tbSubscribe = tbSubscribe;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupChatClosedBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the inflated views are added to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.group_chat_closed_bottom_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GroupChatClosedBottomViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left early it still holds the ID that was
    // not found, and the message names exactly that view.
    int id;
    missingId: {
      id = R.id.tbSubscribe;
      ToggleButton tbSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tbSubscribe == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new GroupChatClosedBottomViewBinding(rootView, tbSubscribe, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
