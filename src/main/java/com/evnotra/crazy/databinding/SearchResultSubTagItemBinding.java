/*
 * Binds search_result_sub_tag_item, whose root view is the TextView itself, so rootView and
 * tvSubTag are the same object.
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

public final class SearchResultSubTagItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSubTag;

  private SearchResultSubTagItemBinding(@NonNull TextView rootView, @NonNull TextView tvSubTag) {
    this.rootView = rootView;
    this.tvSubTag = tvSubTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultSubTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultSubTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; adding to parent is done by hand below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.search_result_sub_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultSubTagItemBinding bind(@NonNull View rootView) {
    // No children are looked up, so the only checks are this null test and the cast, which throws
    // a ClassCastException if the root is another view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSubTag = (TextView) rootView;

    return new SearchResultSubTagItemBinding((TextView) rootView, tvSubTag);
  }
}
