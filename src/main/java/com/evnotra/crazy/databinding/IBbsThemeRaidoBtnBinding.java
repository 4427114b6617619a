/*
 * Wraps a layout whose root is a single RadioButton with no child views to look up. bind therefore
 * only checks for null and casts.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class IBbsThemeRaidoBtnBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private IBbsThemeRaidoBtnBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static IBbsThemeRaidoBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IBbsThemeRaidoBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; a true attachToParent adds the button to the parent
    // afterwards.
    View root = inflater.inflate(R.layout.i_bbs_theme_raido_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IBbsThemeRaidoBtnBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check throws a
    // NullPointerException with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a RadioButton throws ClassCastException here.
    return new IBbsThemeRaidoBtnBinding((RadioButton) rootView);
  }
}
