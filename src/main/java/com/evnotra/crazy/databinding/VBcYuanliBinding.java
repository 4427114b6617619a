/*
 * Wraps the v_bc_yuanli layout, whose root is a ScrollView with no child fields bound, so getRoot
 * is the only view this binding offers. inflate builds the tree and ends in bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class VBcYuanliBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private VBcYuanliBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VBcYuanliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VBcYuanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_bc_yuanli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VBcYuanliBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null view, so null is rejected by name. A
    // root that is not a ScrollView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VBcYuanliBinding((ScrollView) rootView);
  }
}
