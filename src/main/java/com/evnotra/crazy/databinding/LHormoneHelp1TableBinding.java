/*
 * Wraps the l_hormone_help_1_table layout, whose root is a FrameLayout, with no child fields. The
 * inflate overloads create the layout, attach it to parent only when asked, and pass it to bind.
 * bind checks only that the view is non-null and can be cast.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class LHormoneHelp1TableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LHormoneHelp1TableBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LHormoneHelp1TableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LHormoneHelp1TableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params while inflating. Attaching is done separately and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.l_hormone_help_1_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LHormoneHelp1TableBinding bind(@NonNull View rootView) {
    // Checked here because bind performs no lookups that would otherwise fail on a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a FrameLayout.
    return new LHormoneHelp1TableBinding((FrameLayout) rootView);
  }
}
