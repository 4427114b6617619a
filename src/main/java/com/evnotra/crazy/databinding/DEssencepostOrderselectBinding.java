/*
 * Binds the d_essencepost_orderselect layout, whose root is itself a RadioGroup holding four
 * RadioButtons. bind finds the buttons by id, then reuses the root as rgDialogSort. The binding
 * therefore exposes the same RadioGroup both through getRoot and as a field. A missing button ends
 * bind with a NullPointerException naming its id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class DEssencepostOrderselectBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbMostReply;

  @NonNull
  public final RadioButton rbMostView;

  @NonNull
  public final RadioButton rbNewPost;

  @NonNull
  public final RadioButton rbNewReply;

  @NonNull
  public final RadioGroup rgDialogSort;

  private DEssencepostOrderselectBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton rbMostReply, @NonNull RadioButton rbMostView,
      @NonNull RadioButton rbNewPost, @NonNull RadioButton rbNewReply,
      @NonNull RadioGroup rgDialogSort) {
    this.rootView = rootView;
    this.rbMostReply = rbMostReply;
    this.rbMostView = rbMostView;
    this.rbNewPost = rbNewPost;
    this.rbNewReply = rbNewReply;
    this.rgDialogSort = rgDialogSort;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static DEssencepostOrderselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DEssencepostOrderselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent at most once, by the check below; the inflater never attaches it
    // itself.
    View root = inflater.inflate(R.layout.d_essencepost_orderselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DEssencepostOrderselectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.rb_most_reply;
      // If several buttons were missing, only the first in lookup order would be reported. That
      // order is rb_most_reply, rb_most_view, rb_new_post, rb_new_reply.
      RadioButton rbMostReply = ViewBindings.findChildViewById(rootView, id);
      if (rbMostReply == null) {
        break missingId;
      }

      id = R.id.rb_most_view;
      RadioButton rbMostView = ViewBindings.findChildViewById(rootView, id);
      if (rbMostView == null) {
        break missingId;
      }

      id = R.id.rb_new_post;
      RadioButton rbNewPost = ViewBindings.findChildViewById(rootView, id);
      if (rbNewPost == null) {
        break missingId;
      }

      id = R.id.rb_new_reply;
      RadioButton rbNewReply = ViewBindings.findChildViewById(rootView, id);
      if (rbNewReply == null) {
        break missingId;
      }

      // findChildViewById only searches below the root, so the group behind this field is the root
      // itself and is taken by cast instead of lookup. rgDialogSort and getRoot therefore return
      // the same object.
      RadioGroup rgDialogSort = (RadioGroup) rootView;

      return new DEssencepostOrderselectBinding((RadioGroup) rootView, rbMostReply, rbMostView,
          rbNewPost, rbNewReply, rgDialogSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
