/*
 * Binds the l_all_error layout, which exposes no child views: the binding carries only its
 * LinearLayout root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class LAllErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LAllErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LAllErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LAllErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens through addView, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.l_all_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LAllErrorBinding bind(@NonNull View rootView) {
    // Null input throws with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout: a root of any other type throws
    // ClassCastException.
    return new LAllErrorBinding((LinearLayout) rootView);
  }
}
