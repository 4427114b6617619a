/*
 * Binds the adapter_keywords layout, whose root is itself a CheckedTextView, so bind does no child
 * lookups. It passes the same object as both the root and tv.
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

public final class AdapterKeywordsBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView tv;

  private AdapterKeywordsBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterKeywordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static AdapterKeywordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_keywords, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterKeywordsBinding bind(@NonNull View rootView) {
    // This is the only way bind can fail with NullPointerException, since there are no child ids
    // to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    CheckedTextView tv = (CheckedTextView) rootView;

    return new AdapterKeywordsBinding((CheckedTextView) rootView, tv);
  }
}
