/*
 * Binds the pay_code_view layout, whose root must be a BZRoundConstraintLayout, to three typed
 * child fields. The inflate overloads build the layout and pass its root to bind. bind looks up
 * btn_add_kefu, iv_kefu and tv_tip in that order and constructs the binding only when all three
 * are found; otherwise it throws naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundConstraintLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class PayCodeViewBinding implements ViewBinding {
  @NonNull
  private final BZRoundConstraintLayout rootView;

  @NonNull
  public final BZRoundTextView btnAddKefu;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final TextView tvTip;

  private PayCodeViewBinding(@NonNull BZRoundConstraintLayout rootView,
      @NonNull BZRoundTextView btnAddKefu, @NonNull ImageView ivKefu, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnAddKefu = btnAddKefu;
    this.ivKefu = ivKefu;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public BZRoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout's own root for bind's cast; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_code_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayCodeViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id left at the id just tried, which the throw below
    // reports.
    missingId: {
      id = R.id.btn_add_kefu;
      BZRoundTextView btnAddKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnAddKefu == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root must be a BZRoundConstraintLayout, or this cast throws ClassCastException.
      return new PayCodeViewBinding((BZRoundConstraintLayout) rootView, btnAddKefu, ivKefu, tvTip);
    }
    // For example, if btn_add_kefu is found but iv_kefu is not, id holds R.id.iv_kefu and the
    // message ends with package:id/iv_kefu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
