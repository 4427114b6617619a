/*
 * Binds home_amh_guide_entry_layout, whose binding exposes only its LinearLayout root, so there
 * are no child lookups and no missing-id path. The inflate overloads build the view and hand it to
 * bind, which just checks the root and wraps it.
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

public final class HomeAmhGuideEntryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HomeAmhGuideEntryLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeAmhGuideEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAmhGuideEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_amh_guide_entry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAmhGuideEntryLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup exists that would reject a null
    // root. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new HomeAmhGuideEntryLayoutBinding((LinearLayout) rootView);
  }
}
