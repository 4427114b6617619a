/*
 * Wraps a layout whose only view is a CheckedTextView, exposed both as the root and as text1.
 * There is no child lookup, so bind only null-checks and casts.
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

public final class IBottomListItemCheckBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Identical reference to rootView; toggling the checked state or text through either name
   * affects the one view.
   */
  @NonNull
  public final CheckedTextView text1;

  private IBottomListItemCheckBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IBottomListItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IBottomListItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_bottom_list_item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IBottomListItemCheckBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly with a NullPointerException whose message is rootView, since the
    // @NonNull annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than CheckedTextView throws ClassCastException here, before the
    // binding is constructed.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new IBottomListItemCheckBinding((CheckedTextView) rootView, text1);
  }
}
