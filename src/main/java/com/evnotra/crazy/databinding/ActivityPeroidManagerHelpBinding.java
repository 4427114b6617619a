/*
 * Binds the activity_peroid_manager_help layout, whose only bound view is its LinearLayout root.
 * With no children to look up, bind does no id lookups and has no missing-id report; it only
 * checks for null and casts.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class ActivityPeroidManagerHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityPeroidManagerHelp;

  private ActivityPeroidManagerHelpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPeroidManagerHelp) {
    this.rootView = rootView;
    this.activityPeroidManagerHelp = activityPeroidManagerHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeroidManagerHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeroidManagerHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_peroid_manager_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPeroidManagerHelpBinding bind(@NonNull View rootView) {
    // Without this check a null would pass through the cast below, since casting null succeeds,
    // and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the layout's only bound view, so both fields refer to the same object.
    LinearLayout activityPeroidManagerHelp = (LinearLayout) rootView;

    return new ActivityPeroidManagerHelpBinding((LinearLayout) rootView,
        activityPeroidManagerHelp);
  }
}
