/*
 * Wraps a layout whose root is a single RadioButton. Both inflate overloads build the view and
 * pass it to bind, which only checks for null and casts, because no child views are looked up by
 * id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class DiscoverCirclesBigGroupItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private DiscoverCirclesBigGroupItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverCirclesBigGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCirclesBigGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params apply to the root while still
    // returning the inflated root. Attaching is done below, and attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.discover_circles_big_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverCirclesBigGroupItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a RadioButton throws ClassCastException here.
    return new DiscoverCirclesBigGroupItemBinding((RadioButton) rootView);
  }
}
