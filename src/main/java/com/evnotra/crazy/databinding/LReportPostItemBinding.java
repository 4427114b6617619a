/*
 * Binds l_report_post_item, a layout made of a single CheckedTextView. No child lookup is needed,
 * so bind casts the root and uses it for both getRoot and ctvReason.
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

public final class LReportPostItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * The same object as rootView, so changing its checked state or text changes the root itself.
   */
  @NonNull
  public final CheckedTextView ctvReason;

  private LReportPostItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView ctvReason) {
    this.rootView = rootView;
    this.ctvReason = ctvReason;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LReportPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LReportPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.l_report_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind has no missing-id case here. It fails only on a null root or a root that is not a
    // CheckedTextView.
    return bind(root);
  }

  @NonNull
  public static LReportPostItemBinding bind(@NonNull View rootView) {
    // Checked explicitly despite @NonNull, so a null root fails here with the message "rootView"
    // rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException at this cast.
    CheckedTextView ctvReason = (CheckedTextView) rootView;

    return new LReportPostItemBinding((CheckedTextView) rootView, ctvReason);
  }
}
