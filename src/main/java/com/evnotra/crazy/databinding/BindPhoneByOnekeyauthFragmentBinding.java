/*
 * Wraps the bind_phone_by_onekeyauth_fragment layout, exposing only its ConstraintLayout root and
 * no child views. inflate builds the tree detached, may add it to a parent, and bind wraps that
 * root.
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

public final class BindPhoneByOnekeyauthFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BindPhoneByOnekeyauthFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPhoneByOnekeyauthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPhoneByOnekeyauthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_phone_by_onekeyauth_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPhoneByOnekeyauthFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so binding cannot fail on a missing id; a root that is not a
    // ConstraintLayout throws ClassCastException instead.
    return new BindPhoneByOnekeyauthFragmentBinding((ConstraintLayout) rootView);
  }
}
