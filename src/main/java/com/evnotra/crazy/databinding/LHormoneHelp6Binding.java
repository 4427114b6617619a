/*
 * Wraps the l_hormone_help_6 layout, whose root must be a ScrollView and which exposes no child
 * views. Both inflate methods end in bind, so callers can inflate through them or bind a view they
 * inflated themselves, then reach the tree through getRoot.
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

public final class LHormoneHelp6Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private LHormoneHelp6Binding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LHormoneHelp6Binding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null here, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LHormoneHelp6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout parameters; any
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.l_hormone_help_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LHormoneHelp6Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new LHormoneHelp6Binding((ScrollView) rootView);
  }
}
