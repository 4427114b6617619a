/*
 * Wraps a layout made of one TextView that serves as both the root and the text1 field, so no
 * child lookup or missing-ID error is possible.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class IBottomListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; setting text through text1 or getRoot() changes the same view.
   */
  @NonNull
  public final TextView text1;

  private IBottomListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IBottomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IBottomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_bottom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IBottomListItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime; this check throws
    // NullPointerException with the message rootView before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast twice, once here and once for the constructor; a non-TextView root throws
    // ClassCastException at this first cast.
    TextView text1 = (TextView) rootView;

    return new IBottomListItemBinding((TextView) rootView, text1);
  }
}
