/*
 * Wraps the user_tool_type_title layout, whose root is a TextView with no bound children, so the
 * binding exposes only getRoot. Either inflate it through inflate, which ends in bind, or call
 * bind on an existing view.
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

public final class UserToolTypeTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UserToolTypeTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserToolTypeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserToolTypeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_tool_type_title, parent, false);
    // attachToParent true needs a non-null parent. The inflate call above keeps attachToRoot
    // false, so the view is added only here, and only once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserToolTypeTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UserToolTypeTitleBinding((TextView) rootView);
  }
}
