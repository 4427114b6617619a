/*
 * Binds the post_check_status_view layout into an existing container. inflate adds the layout's
 * views to parent and binds parent itself, so getRoot returns the caller's container rather than a
 * newly created view. bind resolves two buttons, an image, a TitleBarView and a text view, in that
 * order, and throws an exception naming the first one it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;

public final class PostCheckStatusViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnCui;

  @NonNull
  public final Button btnRule;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TitleBarView tbv1;

  @NonNull
  public final TextView tvMsg;

  private PostCheckStatusViewBinding(@NonNull View rootView, @NonNull Button btnCui,
      @NonNull Button btnRule, @NonNull ImageView ivHead, @NonNull TitleBarView tbv1,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnCui = btnCui;
    this.btnRule = btnRule;
    this.ivHead = ivHead;
    this.tbv1 = tbv1;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostCheckStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Callers that ignore @NonNull get a NullPointerException with the message "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the inflated views to it, so
    // no separate addView step is needed.
    inflater.inflate(R.layout.post_check_status_view, parent);
    // Lookups then search parent's descendants, which include any views parent held before this
    // call.
    return bind(parent);
  }

  @NonNull
  public static PostCheckStatusViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_cui;
      Button btnCui = ViewBindings.findChildViewById(rootView, id);
      if (btnCui == null) {
        break missingId;
      }

      id = R.id.btn_rule;
      Button btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tbv1;
      TitleBarView tbv1 = ViewBindings.findChildViewById(rootView, id);
      if (tbv1 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // No cast is made here: the root stays a plain View.
      return new PostCheckStatusViewBinding(rootView, btnCui, btnRule, ivHead, tbv1, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
