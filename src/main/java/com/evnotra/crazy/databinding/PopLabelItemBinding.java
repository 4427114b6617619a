/*
 * Binds a layout whose root view is itself a RadioButton, so there are no children to look up. The
 * root field and text both refer to that same RadioButton.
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

public final class PopLabelItemBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton text;

  private PopLabelItemBinding(@NonNull RadioButton rootView, @NonNull RadioButton text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLabelItemBinding bind(@NonNull View rootView) {
    // There is no lookup that could fail here, so a null root is the only error reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the text view, and a root of any other type throws ClassCastException
    // here.
    RadioButton text = (RadioButton) rootView;

    return new PopLabelItemBinding((RadioButton) rootView, text);
  }
}
