/*
 * Binds the WeChat notify row layout to typed fields. The root is a ConstraintLayout with an icon,
 * a switch, a label and a divider. The inflate overloads build the view tree and call bind. bind
 * treats the root itself as clWechatNotify and finds the four children by ID, throwing on the
 * first one it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * wechat_notify_layout.xml
 */
public final class WechatNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: bind assigns the root view here, so clWechatNotify and getRoot()
   * are the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clWechatNotify;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final SwitchCompat swcNotify;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final View vDivider2;

  private WechatNotifyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWechatNotify, @NonNull ImageView ivWeChat,
      @NonNull SwitchCompat swcNotify, @NonNull TextView tvLabel1, @NonNull View vDivider2) {
    this.rootView = rootView;
    this.clWechatNotify = clWechatNotify;
    this.ivWeChat = ivWeChat;
    this.swcNotify = swcNotify;
    this.tvLabel1 = tvLabel1;
    this.vDivider2 = vDivider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WechatNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only supplies layout parameters. The root is added to
   * the parent afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static WechatNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wechat_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WechatNotifyLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of any other type throws ClassCastException
      // instead of the missing-view error. This step records no id.
      ConstraintLayout clWechatNotify = (ConstraintLayout) rootView;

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

      // The divider is bound as a plain View, so a view of any type with this ID satisfies the
      // lookup.
      id = R.id.v_divider_2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      return new WechatNotifyLayoutBinding((ConstraintLayout) rootView, clWechatNotify, ivWeChat,
          swcNotify, tvLabel1, vDivider2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
