/*
 * Binds the sex_help_activity layout, whose only exposed view is the root ScrollView, so no child
 * lookups are made. inflate adds the root to a parent only when asked, then calls bind, which just
 * checks for null and casts.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class SexHelpActivityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private SexHelpActivityBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SexHelpActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexHelpActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, and addView below attaches it only on request. This
    // keeps the returned root the ScrollView itself.
    View root = inflater.inflate(R.layout.sex_help_activity, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexHelpActivityBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null passed from Java is caught here, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout root is not a ScrollView.
    return new SexHelpActivityBinding((ScrollView) rootView);
  }
}
