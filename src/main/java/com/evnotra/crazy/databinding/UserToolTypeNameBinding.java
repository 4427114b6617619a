/*
 * Wraps a layout whose root is itself a TextView, so getRoot and tvTypeName both yield that one
 * view. inflate builds the user_tool_type_name layout and passes it to bind, which does no id
 * lookup.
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

public final class UserToolTypeNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTypeName;

  private UserToolTypeNameBinding(@NonNull TextView rootView, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserToolTypeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserToolTypeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_tool_type_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserToolTypeNameBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null view, so null is rejected explicitly,
    // naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field is the root view itself. A root that is not a TextView makes this cast throw
    // ClassCastException.
    TextView tvTypeName = (TextView) rootView;

    return new UserToolTypeNameBinding((TextView) rootView, tvTypeName);
  }
}
