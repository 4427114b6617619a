/*
 * Gives typed access to a sort-choice layout whose root is a RadioGroup holding hot-post, new-post
 * and new-reply radio buttons. Inflation is detached with optional attachment to a parent, and
 * bind looks up the three buttons by ID before building the binding.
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

public final class GroupTopRightDialogBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton rbHotPost;

  @NonNull
  public final RadioButton rbNewPost;

  @NonNull
  public final RadioButton rbNewReply;

  /**
   * rgDialogSort is the same object as the root and is never searched for by ID.
   */
  @NonNull
  public final RadioGroup rgDialogSort;

  private GroupTopRightDialogBinding(@NonNull RadioGroup rootView, @NonNull RadioButton rbHotPost,
      @NonNull RadioButton rbNewPost, @NonNull RadioButton rbNewReply,
      @NonNull RadioGroup rgDialogSort) {
    this.rootView = rootView;
    this.rbHotPost = rbHotPost;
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
  public static GroupTopRightDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupTopRightDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_top_right_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupTopRightDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource IDs use underscores (rb_hot_post) while the fields use camel case
      // (rbHotPost); the mapping is fixed here, so renaming an ID in the layout means changing
      // this lookup.
      id = R.id.rb_hot_post;
      RadioButton rbHotPost = ViewBindings.findChildViewById(rootView, id);
      if (rbHotPost == null) {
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

      // The group is taken from the root itself, so it cannot be missing and never reaches the
      // error path; a root that is not a RadioGroup fails here with a ClassCastException instead.
      RadioGroup rgDialogSort = (RadioGroup) rootView;

      return new GroupTopRightDialogBinding((RadioGroup) rootView, rbHotPost, rbNewPost, rbNewReply,
          rgDialogSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
