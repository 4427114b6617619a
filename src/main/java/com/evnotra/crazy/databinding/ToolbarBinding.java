/*
 * Binds the toolbar layout: a LinearLayout root holding a back button, a right-side image, a
 * title, an inner RelativeLayout and a bottom line. inflate creates the tree detached, optionally
 * adds it to parent, and passes the new root to bind. bind resolves five ids in order and reuses
 * the root as rlTitle. Any missing id aborts binding with a NullPointerException that names it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageView ivRight;

  /**
   * This is the same object that getRoot returns; bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageView ivRight, @NonNull LinearLayout rlTitle,
      @NonNull RelativeLayout rlTitleReal, @NonNull TextView tvTitle,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivRight = ivRight;
    this.rlTitle = rlTitle;
    this.rlTitleReal = rlTitleReal;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any container and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params at this step. Adding happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id changes before every lookup, so on a break it names the first view not found. For
    // example, it names iv_right when btn_back exists but iv_right does not.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      // Being a cast rather than a lookup, this cannot break. It throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout rlTitle = (LinearLayout) rootView;

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      return new ToolbarBinding((LinearLayout) rootView, btnBack, ivRight, rlTitle, rlTitleReal,
          tvTitle, vBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
