/*
 * Wraps the a_science_column layout, whose root is a LinearLayout holding one required child,
 * lv_science_colunm. inflate creates the tree, and bind resolves that child once so callers can
 * use the typed field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

import com.evnotra.crazy.views.OvulationPullDownView;

public final class AScienceColumnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvulationPullDownView lvScienceColunm;

  private AScienceColumnBinding(@NonNull LinearLayout rootView,
      @NonNull OvulationPullDownView lvScienceColunm) {
    this.rootView = rootView;
    this.lvScienceColunm = lvScienceColunm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AScienceColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AScienceColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_science_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AScienceColumnBinding bind(@NonNull View rootView) {
    // With a single view there is no labelled block. A null lookup throws at once with the id's
    // resource name; otherwise the root is cast to LinearLayout, which fails for any other root
    // type.
    OvulationPullDownView lvScienceColunm = ViewBindings.findChildViewById(rootView, R.id.lv_science_colunm);
    if (lvScienceColunm == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.lv_science_colunm);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AScienceColumnBinding((LinearLayout) rootView, lvScienceColunm);
  }
}
