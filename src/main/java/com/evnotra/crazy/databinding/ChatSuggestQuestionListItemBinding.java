/*
 * Binds chat_suggest_question_list_item: a ConstraintLayout root with a LinearLayout container, a
 * CircleImageView, an ImageView, a TextView and a plain View. inflate builds the tree without
 * attaching it, attaches it when requested, and then calls bind. bind finds the five children by
 * ID in order and constructs the binding only if all of them are present. Otherwise it throws with
 * the first missing ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.widget.CircleImageView;

public final class ChatSuggestQuestionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerQuestion;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so a view of any class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View viewTag;

  private ChatSuggestQuestionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerQuestion, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivDelete, @NonNull TextView tvTitle, @NonNull View viewTag) {
    this.rootView = rootView;
    this.containerQuestion = containerQuestion;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSuggestQuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the XML, so the caller sets them when
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSuggestQuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false followed by an explicit addView keeps attachment under the caller's
    // control. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_suggest_question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSuggestQuestionListItemBinding bind(@NonNull View rootView) {
    // The labeled block is left at the first missing child so its ID can be reported.
    int id;
    missingId: {
      id = R.id.containerQuestion;
      LinearLayout containerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestion == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTag;
      // findChildViewById searches the descendants of rootView, so the root itself is never
      // matched.
      View viewTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTag == null) {
        break missingId;
      }

      return new ChatSuggestQuestionListItemBinding((ConstraintLayout) rootView, containerQuestion,
          ivAvatar, ivDelete, tvTitle, viewTag);
    }
    // Example: if containerQuestion, ivAvatar and ivDelete are found but tvTitle is not, id is
    // R.id.tvTitle and the message names it. viewTag is then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
