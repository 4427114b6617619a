/*
 * Binds the a_modify_birthdate_help layout, whose LinearLayout root holds one ScrollView stored as
 * svLeft. inflate creates the tree and delegates to bind. bind finds the ScrollView or throws, so
 * every binding it returns has both fields set.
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

public final class AModifyBirthdateHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView svLeft;

  /**
   * Only bind calls this, after the lookup has succeeded.
   */
  private AModifyBirthdateHelpBinding(@NonNull LinearLayout rootView, @NonNull ScrollView svLeft) {
    this.rootView = rootView;
    this.svLeft = svLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AModifyBirthdateHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AModifyBirthdateHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root view; attachToParent then decides
    // whether it is added to parent.
    View root = inflater.inflate(R.layout.a_modify_birthdate_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AModifyBirthdateHelpBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.sv_left;
      ScrollView svLeft = ViewBindings.findChildViewById(rootView, id);
      if (svLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AModifyBirthdateHelpBinding((LinearLayout) rootView, svLeft);
    }
    // Reached only through the break, with id naming the ScrollView that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
