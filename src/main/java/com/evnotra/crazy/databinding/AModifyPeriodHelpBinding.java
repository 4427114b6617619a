/*
 * Binds the a_modify_period_help layout: a LinearLayout root with a single ScrollView kept as
 * svLeft. inflate builds the tree and hands it to bind, which resolves the ScrollView or throws
 * with its resource name. No binding exists without both views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AModifyPeriodHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView svLeft;

  /**
   * Private; instances come only from bind after a successful lookup.
   */
  private AModifyPeriodHelpBinding(@NonNull LinearLayout rootView, @NonNull ScrollView svLeft) {
    this.rootView = rootView;
    this.svLeft = svLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AModifyPeriodHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AModifyPeriodHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the view is added to it below only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.a_modify_period_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AModifyPeriodHelpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sv_left;
      ScrollView svLeft = ViewBindings.findChildViewById(rootView, id);
      if (svLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AModifyPeriodHelpBinding((LinearLayout) rootView, svLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
