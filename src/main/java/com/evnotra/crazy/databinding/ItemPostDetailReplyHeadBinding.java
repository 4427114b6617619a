/*
 * Binds the reply header layout: a LinearLayout root, also exposed as llHead, with two TextViews
 * and three plain Views found by id. The inflate overloads end in bind, which casts the root first
 * and then searches the five children in order. It throws NullPointerException with the first
 * missing id's resource name. getRoot and llHead return the same object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ItemPostDetailReplyHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final TextView tvReplyType;

  @NonNull
  public final TextView tvSort;

  /**
   * Typed as plain View, so any widget class with this id satisfies the lookup.
   */
  @NonNull
  public final View vLeft;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTop;

  private ItemPostDetailReplyHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHead, @NonNull TextView tvReplyType, @NonNull TextView tvSort,
      @NonNull View vLeft, @NonNull View vLine, @NonNull View vTop) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.tvReplyType = tvReplyType;
    this.tvSort = tvSort;
    this.vLeft = vLeft;
    this.vLine = vLine;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostDetailReplyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostDetailReplyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; the view is attached below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_post_detail_reply_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostDetailReplyHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // rather than the missing-id error.
      LinearLayout llHead = (LinearLayout) rootView;

      // The order is tv_reply_type, tv_sort, v_left, v_line, v_top. If only v_line is absent, id
      // holds v_line when the block breaks and v_top is never looked up.
      id = R.id.tv_reply_type;
      TextView tvReplyType = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyType == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.v_left;
      View vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      return new ItemPostDetailReplyHeadBinding((LinearLayout) rootView, llHead, tvReplyType,
          tvSort, vLeft, vLine, vTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
