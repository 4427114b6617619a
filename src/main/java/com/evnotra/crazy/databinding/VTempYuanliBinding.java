/*
 * Wraps the R.layout.v_temp_yuanli layout, whose ScrollView root is the only view it keeps, so
 * bind does no child lookups. inflate builds the tree and passes it to bind, and getRoot returns
 * that same root.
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

/**
 * 温度测量原理
 */
public final class VTempYuanliBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private VTempYuanliBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VTempYuanliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VTempYuanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_temp_yuanli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VTempYuanliBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name as the message, since no child lookup would catch a null
    // root. A root that is not a ScrollView fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new VTempYuanliBinding((ScrollView) rootView);
  }
}
