/*
 * Gives typed access to the f_message layout. Its LinearLayout root holds a message ListView, an
 * empty-list RelativeLayout, a notification strip with its text, and a title area with a close
 * icon. inflate turns the layout into views and hands the root to bind, which looks up eight
 * children in order. bind either returns the filled holder or throws, naming the first absent ID.
 * The holder only stores references; it sets no text, listeners or adapters.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

/**
 * f_message。
 */
public final class FMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNotifcationWarring;

  @NonNull
  public final ListView lvMsg;

  @NonNull
  public final RelativeLayout rlEmptyList;

  @NonNull
  public final RelativeLayout rlTitleReal;

  /**
   * Kept as a plain View, so bind makes no cast and accepts any view type with this ID. Callers
   * must cast it themselves to use subclass methods.
   */
  @NonNull
  public final View rlTitleView;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvTitle;

  private FMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llNotifcationWarring, @NonNull ListView lvMsg,
      @NonNull RelativeLayout rlEmptyList, @NonNull RelativeLayout rlTitleReal,
      @NonNull View rlTitleView, @NonNull TextView tvNotify, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llNotifcationWarring = llNotifcationWarring;
    this.lvMsg = lvMsg;
    this.rlEmptyList = rlEmptyList;
    this.rlTitleReal = rlTitleReal;
    this.rlTitleView = rlTitleView;
    this.tvNotify = tvNotify;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is free for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens with attach false. Adding to the parent, when requested, is a separate
    // step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.f_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_close, ll_notifcation_warring, lvMsg, rl_empty_list, rl_title_real,
      // rl_title_view, tvNotify, tv_title. Only the first missing one is reported.
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_notifcation_warring;
      LinearLayout llNotifcationWarring = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNotifcationWarring == null) {
        break missingId;
      }

      id = R.id.lvMsg;
      ListView lvMsg = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (lvMsg == null) {
        break missingId;
      }

      id = R.id.rl_empty_list;
      RelativeLayout rlEmptyList = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlEmptyList == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.rl_title_view;
      // Unlike the other lookups, no cast follows, so this step can fail only if the view is
      // absent.
      View rlTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleView == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast is the last check. It can throw ClassCastException after all eight children
      // were found, if the root given to bind is not a LinearLayout.
      return new FMessageBinding((LinearLayout) rootView, ivClose, llNotifcationWarring, lvMsg,
          rlEmptyList, rlTitleReal, rlTitleView, tvNotify, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The text joins the fixed prefix with the resource name. For example, when the message list
    // is absent, the message ends in id/lvMsg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
