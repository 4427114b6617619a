/*
 * Binds the toolbar_chat layout: a back button, a CheckBox, a more icon, post text and a
 * CheckedTextView title inside a LinearLayout root. inflate builds the tree without attaching it,
 * optionally adds it to parent, and hands the root to bind. bind needs all six looked-up ids
 * present and reuses the root as rlTitle. Every field is set once in the private constructor.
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

public final class ToolbarChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as a CheckBox, so its checked state can be read or listened to without a cast.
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
   * Typed as a CheckedTextView, so the title carries a checked state. The layout must declare that
   * type at tv_title, or the lookup's cast fails.
   */
  @NonNull
  public final CheckedTextView tvTitle;

  @NonNull
  public final View vBottomLine;

  private ToolbarChatBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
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
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is unattached; nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.toolbar_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChatBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming that view. Later ids are not searched,
    // so only one missing view is ever reported.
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

      // Casting the root here means rlTitle and getRoot return the same LinearLayout.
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

      return new ToolbarChatBinding((LinearLayout) rootView, btnBack, cbWindow, ivMore, rlTitle,
          rlTitleReal, tvPost, tvTitle, vBottomLine);
    }
    // Reached only via break, this turns the stored id into a resource name so the exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
