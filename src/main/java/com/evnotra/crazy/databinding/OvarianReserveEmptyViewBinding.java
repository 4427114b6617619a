/*
 * Binds the ovarian_reserve_empty_view layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root. Inflation goes through bind as in the other bindings, but bind
 * does no lookups and cannot fail for a missing child.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class OvarianReserveEmptyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OvarianReserveEmptyViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvarianReserveEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvarianReserveEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ovarian_reserve_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvarianReserveEmptyViewBinding bind(@NonNull View rootView) {
    // This explicit null test is the only check; a non-null root of another type fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OvarianReserveEmptyViewBinding((ConstraintLayout) rootView);
  }
}
