/*
 * Wraps a layout whose root is itself a TextView, so the binding has no child fields and getRoot
 * returns that TextView. Both inflate overloads end in bind, which only checks the root for null
 * and casts it.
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

public final class LBbsJhyButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LBbsJhyButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LBbsJhyButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LBbsJhyButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the TextView itself rather than parent; attaching happens below, and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.l_bbs_jhy_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LBbsJhyButtonBinding bind(@NonNull View rootView) {
    // There are no child ids to resolve, so a null root is the only failure reported by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new LBbsJhyButtonBinding((TextView) rootView);
  }
}
