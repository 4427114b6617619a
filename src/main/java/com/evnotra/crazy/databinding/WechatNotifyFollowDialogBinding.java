/*
 * Binds the WeChat notify follow dialog layout to typed fields. The root is a FrameLayout holding
 * a follow button, two images and three text views. The inflate overloads build the view tree from
 * R.layout.wechat_notify_follow_dialog and delegate to bind. bind checks all six children in a
 * fixed order before the private constructor runs, so a partially bound instance is never created.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * wechat_notify_follow_dialog.xml
 */
public final class WechatNotifyFollowDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind sets it by casting the inflated root, which must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDialogMsg;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvName;

  private WechatNotifyFollowDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnFollow,
      @NonNull ImageView ivAppIcon, @NonNull ImageView ivClose, @NonNull TextView tvDialogMsg,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.tvDialogMsg = tvDialogMsg;
    this.tvDialogTitle = tvDialogTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a container.
   */
  @NonNull
  public static WechatNotifyFollowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WechatNotifyFollowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechat_notify_follow_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatNotifyFollowDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If only tvName is absent, the other five lookups succeed, id
    // is left at R.id.tvName, and the exception names that ID. If several views are absent, only
    // the earliest one in this order is reported.
    missingId: {
      id = R.id.btnFollow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDialogMsg;
      TextView tvDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMsg == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new WechatNotifyFollowDialogBinding((FrameLayout) rootView, btnFollow, ivAppIcon,
          ivClose, tvDialogMsg, tvDialogTitle, tvName);
    }
    // Runs only after a break. It turns the numeric ID into its package:type/entry resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
