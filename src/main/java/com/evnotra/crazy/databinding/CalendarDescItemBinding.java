/*
 * Wraps the calendar_desc_item layout, whose root is itself a CheckedTextView with no bound
 * children. bind checks the root for null and casts it, and inflate builds the view from the
 * layout resource before calling bind.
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

public final class CalendarDescItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  private CalendarDescItemBinding(@NonNull CheckedTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDescItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind makes before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a CheckedTextView; a layout rooted in any other view class throws
    // ClassCastException here.
    return new CalendarDescItemBinding((CheckedTextView) rootView);
  }

  @NonNull
  public static CalendarDescItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDescItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the CheckedTextView root rather than the parent.
    View root = inflater.inflate(R.layout.calendar_desc_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
