/*
 * Binds the WeChat notify bind dialog layout, a FrameLayout holding two images and two text views,
 * to typed fields. The inflate overloads build the view tree and hand it to bind. bind resolves
 * each child by ID in turn and throws on the first one it cannot find, so any returned instance
 * has every field set.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * wechat_notify_bind_dialog.xml
 */
public final class WechatNotifyBindDialogBinding implements ViewBinding {
  /**
   * getRoot returns this root. bind casts the inflated root to FrameLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvWeChat;

  private WechatNotifyBindDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivWeChat, @NonNull TextView tvDialogTitle, @NonNull TextView tvWeChat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivWeChat = ivWeChat;
    this.tvDialogTitle = tvDialogTitle;
    this.tvWeChat = tvWeChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatNotifyBindDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The root is added afterwards only
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static WechatNotifyBindDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechat_notify_bind_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatNotifyBindDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the absent view. For example, it
    // holds R.id.tvDialogTitle when both image views are found but the title view is not.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvWeChat;
      TextView tvWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvWeChat == null) {
        break missingId;
      }

      return new WechatNotifyBindDialogBinding((FrameLayout) rootView, ivClose, ivWeChat,
          tvDialogTitle, tvWeChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
