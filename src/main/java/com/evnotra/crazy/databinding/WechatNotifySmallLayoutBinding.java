/*
 * Binds the compact WeChat notify layout, a LinearLayout holding an icon, a switch and a label, to
 * typed fields. The inflate overloads build the view tree and pass it to bind. bind resolves the
 * three children by ID in order, then casts the root to LinearLayout.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * wechat_notify_small_layout.xml
 */
public final class WechatNotifySmallLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the inflated root to LinearLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final SwitchCompat swcNotify;

  @NonNull
  public final TextView tvLabel1;

  private WechatNotifySmallLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivWeChat, @NonNull SwitchCompat swcNotify, @NonNull TextView tvLabel1) {
    this.rootView = rootView;
    this.ivWeChat = ivWeChat;
    this.swcNotify = swcNotify;
    this.tvLabel1 = tvLabel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatNotifySmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. The root is added afterwards when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static WechatNotifySmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechat_notify_small_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatNotifySmallLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if the switch is absent, ivWeChat is found, id
    // stays at R.id.swcNotify, and the message names it.
    missingId: {
      id = R.id.ivWeChat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.swcNotify;
      SwitchCompat swcNotify = ViewBindings.findChildViewById(rootView, id);
      if (swcNotify == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      return new WechatNotifySmallLayoutBinding((LinearLayout) rootView, ivWeChat, swcNotify,
          tvLabel1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
