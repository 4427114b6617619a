/*
 * Binds the add_baby_item_view layout, whose root is a single CheckBox with no child views, so
 * bind has no IDs to look up and only wraps the root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class AddBabyItemViewBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private AddBabyItemViewBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static AddBabyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddBabyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_baby_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddBabyItemViewBinding bind(@NonNull View rootView) {
    // With no children to find, this null test is the only check, and it throws a
    // NullPointerException naming the parameter. Past it, the cast to CheckBox fails if the root
    // has another class.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddBabyItemViewBinding((CheckBox) rootView);
  }
}
