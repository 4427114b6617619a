/*
 * Binds a layout whose root is a LinearLayout and exposes that same view twice, as getRoot and as
 * llFooterAllReply. The inflate overloads produce the view and hand it to bind, which only checks
 * for null and casts, with no child lookups.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class ItemPostDetailFootAllReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, set in bind from the root itself.
   */
  @NonNull
  public final LinearLayout llFooterAllReply;

  private ItemPostDetailFootAllReplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFooterAllReply) {
    this.rootView = rootView;
    this.llFooterAllReply = llFooterAllReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailFootAllReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailFootAllReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation; attaching is done separately below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_detail_foot_all_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailFootAllReplyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root carries this id, so it is taken by cast rather than searched among children. A root
    // of another type fails here with ClassCastException.
    LinearLayout llFooterAllReply = (LinearLayout) rootView;

    return new ItemPostDetailFootAllReplyBinding((LinearLayout) rootView, llFooterAllReply);
  }
}
