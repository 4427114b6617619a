/*
 * Binds the ai_chat_rec_question_item layout, whose root is itself the only bound view: rootView
 * and tvQuestion refer to the same BZRoundTextView. inflate passes the inflated root to bind,
 * which null-checks and casts it.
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

public final class AiChatRecQuestionItemBinding implements ViewBinding {
  @NonNull
  private final BZRoundTextView rootView;

  @NonNull
  public final BZRoundTextView tvQuestion;

  private AiChatRecQuestionItemBinding(@NonNull BZRoundTextView rootView,
      @NonNull BZRoundTextView tvQuestion) {
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public BZRoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChatRecQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChatRecQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching, so the item root is returned. Passing the parent
    // still supplies its layout params, and attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.ai_chat_rec_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChatRecQuestionItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here. Because the root is cast, a view of any other class fails with
    // a ClassCastException rather than the missing-ID error.
    BZRoundTextView tvQuestion = (BZRoundTextView) rootView;

    return new AiChatRecQuestionItemBinding((BZRoundTextView) rootView, tvQuestion);
  }
}
