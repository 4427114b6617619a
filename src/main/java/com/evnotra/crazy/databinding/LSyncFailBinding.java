/*
 * Binds the l_sync_fail layout, rooted at a RelativeLayout, to typed fields for three buttons, a
 * close image, two LinearLayouts and two text views. Callers can inflate a new copy, optionally
 * adding it to a parent, or bind a root they already have. Every path reaches bind, which looks up
 * all eight children by ID. It returns a binding only when none of them is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LSyncFailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Button btnSync;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout lDoubleBtn;

  @NonNull
  public final LinearLayout lTitle;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvTitle;

  private LSyncFailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull Button btnSync, @NonNull ImageView imgClose,
      @NonNull LinearLayout lDoubleBtn, @NonNull LinearLayout lTitle, @NonNull TextView tvRemind,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.btnSync = btnSync;
    this.imgClose = imgClose;
    this.lDoubleBtn = lDoubleBtn;
    this.lTitle = lTitle;
    this.tvRemind = tvRemind;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root stays detached and has no layout params from a container.
   */
  @NonNull
  public static LSyncFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static LSyncFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can derive layout params from it.
    // The addView below does the actual attaching.
    View root = inflater.inflate(R.layout.l_sync_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LSyncFailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go in a fixed order from btn_left to tv_title, and id is set before each one, so a
    // null result leaves id naming that view. For example, a missing btn_sync stops the block
    // after btn_left and btn_right were found.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btn_sync;
      Button btnSync = ViewBindings.findChildViewById(rootView, id);
      if (btnSync == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.l_double_btn;
      LinearLayout lDoubleBtn = ViewBindings.findChildViewById(rootView, id);
      if (lDoubleBtn == null) {
        break missingId;
      }

      id = R.id.l_title;
      LinearLayout lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight children exist at this point. The cast needs the root to be a RelativeLayout.
      return new LSyncFailBinding((RelativeLayout) rootView, btnLeft, btnRight, btnSync, imgClose,
          lDoubleBtn, lTitle, tvRemind, tvTitle);
    }
    // Resolves the numeric ID to a resource name for the message. Only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
