/*
 * Wraps a layout whose root is itself a single CheckedTextView, so the holder exposes only getRoot
 * and has no child lookups. inflate builds the view and optionally adds it to a parent, then bind
 * checks for null and casts.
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

public final class ItemPopupWindownSelectedArchiveBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private ItemPopupWindownSelectedArchiveBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWindownSelectedArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWindownSelectedArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_popup_windown_selected_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupWindownSelectedArchiveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a CheckedTextView; no children are
    // searched.
    return new ItemPopupWindownSelectedArchiveBinding((CheckedTextView) rootView);
  }
}
