/*
 * Wraps the l_hormone_help_1 layout, whose root is a ScrollView, with no child fields. The layout
 * declares no ids that this binding looks up. Inflating through either overload or calling bind on
 * an existing view yields a typed handle to the root and nothing more.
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

public final class LHormoneHelp1Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private LHormoneHelp1Binding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LHormoneHelp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LHormoneHelp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent used for layout params. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.l_hormone_help_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LHormoneHelp1Binding bind(@NonNull View rootView) {
    // Explicit check, since there is no id lookup whose failure would catch a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ScrollView.
    return new LHormoneHelp1Binding((ScrollView) rootView);
  }
}
