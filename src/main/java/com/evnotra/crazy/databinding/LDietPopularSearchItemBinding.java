/*
 * Wraps the l_diet_popular_search_item layout, whose root is a single TextView with no child views
 * to look up. Both inflate overloads end in bind, and bind can also be called on a view that
 * already exists. The root is then exposed twice: as getRoot() and as tv1.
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

public final class LDietPopularSearchItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView. bind takes it by casting the root, not by searching for an id.
   */
  @NonNull
  public final TextView tv1;

  private LDietPopularSearchItemBinding(@NonNull TextView rootView, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LDietPopularSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LDietPopularSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it without attaching the view.
    // attachToParent may only be true when parent is non-null.
    View root = inflater.inflate(R.layout.l_diet_popular_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LDietPopularSearchItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a TextView.
    TextView tv1 = (TextView) rootView;

    return new LDietPopularSearchItemBinding((TextView) rootView, tv1);
  }
}
