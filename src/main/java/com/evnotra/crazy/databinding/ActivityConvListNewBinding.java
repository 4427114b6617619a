/*
 * Binds the activity_conv_list_new layout, whose ConstraintLayout root holds one required
 * RecyclerView, rlv1. Both inflate overloads hand the inflated root to bind, which either returns
 * a binding holding both views or throws naming rlv1's resource.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ActivityConvListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlv1;

  private ActivityConvListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlv1) {
    this.rootView = rootView;
    this.rlv1 = rlv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at inflation, so the only attach is the conditional addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_conv_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvListNewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id still set.
    int id;
    missingId: {
      // With a single lookup, a break here always leaves id equal to R.id.rlv1. The message then
      // reads "Missing required view with ID: " followed by its resource name.
      id = R.id.rlv1;
      RecyclerView rlv1 = ViewBindings.findChildViewById(rootView, id);
      if (rlv1 == null) {
        break missingId;
      }

      return new ActivityConvListNewBinding((ConstraintLayout) rootView, rlv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
