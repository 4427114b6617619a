/*
 * Wraps layout post_detail_circles_item, whose root is a single CheckedTextView with no child
 * views to look up. Both inflate overloads produce that root and bind only checks it and casts it.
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

public final class PostDetailCirclesItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private PostDetailCirclesItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostDetailCirclesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostDetailCirclesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added to parent only on request; a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.post_detail_circles_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A null rootView fails with the message "rootView". Any view that is not a CheckedTextView
   * throws ClassCastException on the cast.
   */
  @NonNull
  public static PostDetailCirclesItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PostDetailCirclesItemBinding((CheckedTextView) rootView);
  }
}
