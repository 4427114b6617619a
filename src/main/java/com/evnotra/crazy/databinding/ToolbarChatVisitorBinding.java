/*
 * Binds the toolbar_chat_visitor layout, whose field set matches the chat toolbar binding: a back
 * button, a CheckBox, a more icon, post text, a CheckedTextView title and a bottom line under a
 * LinearLayout root. inflate produces a detached tree, attaches it only on request, and passes its
 * root to bind. bind requires every looked-up id and treats the root itself as rlTitle. Any gap
 * throws before an instance exists.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ToolbarChatVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * A CheckBox, so callers can toggle or observe it directly. The layout must declare that type at
   * cb_window.
   */
  @NonNull
  public final CheckBox cbWindow;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvPost;

  /**
   * A CheckedTextView rather than a plain TextView, so the title can show a checked state.
   */
  @NonNull
  public final CheckedTextView tvTitle;

  @NonNull
  public final View vBottomLine;

  private ToolbarChatVisitorBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull CheckBox cbWindow, @NonNull ImageView ivMore, @NonNull LinearLayout rlTitle,
      @NonNull RelativeLayout rlTitleReal, @NonNull TextView tvPost,
      @NonNull CheckedTextView tvTitle, @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.cbWindow = cbWindow;
    this.ivMore = ivMore;
    this.rlTitle = rlTitle;
    this.rlTitleReal = rlTitleReal;
    this.tvPost = tvPost;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChatVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChatVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's top view. parent is only
    // consulted for layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_chat_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChatVisitorBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break carries the id of the view that was
    // missing. For example, if tv_post is absent, tv_title and v_bottom_line are never searched.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.cb_window;
      CheckBox cbWindow = ViewBindings.findChildViewById(rootView, id);
      if (cbWindow == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root doubles as rlTitle, so a root that is not a LinearLayout throws
      // ClassCastException here rather than a NullPointerException.
      LinearLayout rlTitle = (LinearLayout) rootView;

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.tv_post;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CheckedTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ToolbarChatVisitorBinding((LinearLayout) rootView, btnBack, cbWindow, ivMore,
          rlTitle, rlTitleReal, tvPost, tvTitle, vBottomLine);
    }
    // Reached only after a failed lookup, this reports the readable resource name instead of the
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
