/*
 * Binds l_screen_shot_share, whose FrameLayout root contains a cancel button, a large image inside
 * llBig, a small image inside the CardView llSmall, and a share box. inflate builds the tree and
 * calls bind, which looks up all six children by id in field order. Either every field is filled
 * or a NullPointerException names the first id that is absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LScreenShotShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final LinearLayout llBig;

  @NonNull
  public final LinearLayout llShareBox;

  /**
   * Typed as a CardView, although its id begins with ll like the LinearLayout fields.
   */
  @NonNull
  public final CardView llSmall;

  /**
   * Only reached from bind, after all six lookups have succeeded.
   */
  private LScreenShotShareBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView ivBig, @NonNull ImageView ivSmall, @NonNull LinearLayout llBig,
      @NonNull LinearLayout llShareBox, @NonNull CardView llSmall) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivBig = ivBig;
    this.ivSmall = ivSmall;
    this.llBig = llBig;
    this.llShareBox = llShareBox;
    this.llSmall = llSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LScreenShotShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the FrameLayout root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LScreenShotShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns this layout's root. If attaching is
    // requested, addView is done afterwards and throws a NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.l_screen_shot_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LScreenShotShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Six checks run in sequence, and the first failure decides the message. For example, if
    // ll_big and ll_small are both missing, btn_cancel, iv_big and iv_small are found first, and
    // the exception names ll_big.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_big;
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      id = R.id.ll_big;
      LinearLayout llBig = ViewBindings.findChildViewById(rootView, id);
      if (llBig == null) {
        break missingId;
      }

      id = R.id.ll_share_box;
      LinearLayout llShareBox = ViewBindings.findChildViewById(rootView, id);
      if (llShareBox == null) {
        break missingId;
      }

      id = R.id.ll_small;
      CardView llSmall = ViewBindings.findChildViewById(rootView, id);
      if (llSmall == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws a ClassCastException.
      return new LScreenShotShareBinding((FrameLayout) rootView, btnCancel, ivBig, ivSmall, llBig,
          llShareBox, llSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
