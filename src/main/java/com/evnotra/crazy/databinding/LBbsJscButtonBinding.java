/*
 * Wraps a layout that consists of a single TextView root with no children to bind. Both inflate
 * paths lead to bind, which rejects a null root and casts it, so getRoot hands back the TextView
 * directly.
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

public final class LBbsJscButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LBbsJscButtonBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LBbsJscButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached; add getRoot() to a container before it can appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LBbsJscButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the TextView itself; parent only contributes layout params.
    View root = inflater.inflate(R.layout.l_bbs_jsc_button, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LBbsJscButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The null check gives a named NullPointerException before the cast.
      throw new NullPointerException("rootView");
    }

    // Any root type other than TextView throws ClassCastException.
    return new LBbsJscButtonBinding((TextView) rootView);
  }
}
