/*
 * Inflates or wraps the a_post_reply layout and keeps typed references to six of its child views,
 * so callers don't repeat id lookups. Both inflate overloads produce a root view and pass it to
 * bind. bind resolves every child id in a fixed order and builds the holder only when all six are
 * found. The first missing id ends binding with a NullPointerException naming that resource, so a
 * returned instance never has a null field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView;

public final class APostReplyBinding implements ViewBinding {
  /**
   * The root of the layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SupportNineImageSelectView imgSelect;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout postReplyChildLlHead;

  @NonNull
  public final EditText postReplyContentEdt;

  @NonNull
  public final TextView postReplyQuoteTv;

  @NonNull
  public final RelativeLayout rlMiddle;

  private APostReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull SupportNineImageSelectView imgSelect, @NonNull LinearLayout llTop,
      @NonNull LinearLayout postReplyChildLlHead, @NonNull EditText postReplyContentEdt,
      @NonNull TextView postReplyQuoteTv, @NonNull RelativeLayout rlMiddle) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.llTop = llTop;
    this.postReplyChildLlHead = postReplyChildLlHead;
    this.postReplyContentEdt = postReplyContentEdt;
    this.postReplyQuoteTv = postReplyQuoteTv;
    this.rlMiddle = rlMiddle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays detached.
   */
  @NonNull
  public static APostReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static APostReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches manually below, so the parent only supplies layout
    // parameters; with attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.a_post_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static APostReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is stored before its search, so after a break it names exactly the view that failed;
    // if ll_top is missing, img_select has already been found and ll_top is reported.
    missingId: {
      id = R.id.img_select;
      SupportNineImageSelectView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.post_reply_child_ll_head;
      LinearLayout postReplyChildLlHead = ViewBindings.findChildViewById(rootView, id);
      if (postReplyChildLlHead == null) {
        break missingId;
      }

      id = R.id.post_reply_content_edt;
      EditText postReplyContentEdt = ViewBindings.findChildViewById(rootView, id);
      if (postReplyContentEdt == null) {
        break missingId;
      }

      id = R.id.post_reply_quote_tv;
      TextView postReplyQuoteTv = ViewBindings.findChildViewById(rootView, id);
      if (postReplyQuoteTv == null) {
        break missingId;
      }

      id = R.id.rl_middle;
      RelativeLayout rlMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlMiddle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new APostReplyBinding((RelativeLayout) rootView, imgSelect, llTop,
          postReplyChildLlHead, postReplyContentEdt, postReplyQuoteTv, rlMiddle);
    }
    // Reached only through a break; the resource name makes the message readable instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
