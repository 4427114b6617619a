/*
 * Wraps chat_suggest_question_item, whose root is itself a BZRoundTextView with no child views to
 * look up. inflate creates it detached, optionally adds it to the parent, and calls bind. bind
 * only checks for null and casts, so a root that is not a BZRoundTextView fails with
 * ClassCastException.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class ChatSuggestQuestionItemBinding implements ViewBinding {
  @NonNull
  private final BZRoundTextView rootView;

  private ChatSuggestQuestionItemBinding(@NonNull BZRoundTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BZRoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSuggestQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSuggestQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_suggest_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSuggestQuestionItemBinding bind(@NonNull View rootView) {
    // With no children to search, this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChatSuggestQuestionItemBinding((BZRoundTextView) rootView);
  }
}
