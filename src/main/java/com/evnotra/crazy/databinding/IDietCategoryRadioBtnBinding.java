/*
 * Wraps a layout whose root is one RadioButton with no children. bind reduces to a null check and
 * a cast.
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

public final class IDietCategoryRadioBtnBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private IDietCategoryRadioBtnBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IDietCategoryRadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IDietCategoryRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the button takes layout params from parent; it is added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.i_diet_category_radio_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IDietCategoryRadioBtnBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView; @NonNull
    // alone does not enforce this at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton fails here with ClassCastException.
    return new IDietCategoryRadioBtnBinding((RadioButton) rootView);
  }
}
