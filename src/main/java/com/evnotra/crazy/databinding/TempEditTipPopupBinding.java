/*
 * Binds the temp_edit_tip_popup layout, whose top element is a LinearLayout. The binding holds no
 * child views, only its root. inflate builds the tree detached or attached to an optional parent
 * and passes it to bind, which casts the root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class TempEditTipPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TempEditTipPopupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, without layout params from a parent.
   */
  @NonNull
  public static TempEditTipPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempEditTipPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.temp_edit_tip_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempEditTipPopupBinding bind(@NonNull View rootView) {
    // A null view gets a named NullPointerException here. A non-null root that is not a
    // LinearLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TempEditTipPopupBinding((LinearLayout) rootView);
  }
}
