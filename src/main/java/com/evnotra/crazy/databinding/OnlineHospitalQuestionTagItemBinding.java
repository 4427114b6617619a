/*
 * Wraps the online_hospital_question_tag_item layout, whose root, a CheckedTextView, is itself the
 * only bound view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class OnlineHospitalQuestionTagItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private OnlineHospitalQuestionTagItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineHospitalQuestionTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineHospitalQuestionTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.online_hospital_question_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child views to find, bind only guards against a null root and casts it. A root of any
   * other view type fails with ClassCastException, not with a missing-view message.
   */
  @NonNull
  public static OnlineHospitalQuestionTagItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnlineHospitalQuestionTagItemBinding((CheckedTextView) rootView);
  }
}
