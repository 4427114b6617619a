/*
 * Wraps the l_hormone_help_5_table layout, whose root must be a HorizontalScrollView and which
 * exposes no child views. Both inflate methods end in bind, so callers can inflate through them or
 * bind a view they inflated themselves, then reach the tree through getRoot.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class LHormoneHelp5TableBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  private LHormoneHelp5TableBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LHormoneHelp5TableBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null here, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LHormoneHelp5TableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters; any
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.l_hormone_help_5_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LHormoneHelp5TableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is a plain ScrollView or any other type throws ClassCastException here.
    return new LHormoneHelp5TableBinding((HorizontalScrollView) rootView);
  }
}
