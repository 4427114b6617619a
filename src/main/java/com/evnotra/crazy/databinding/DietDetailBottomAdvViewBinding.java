/*
 * Gives typed access to diet_detail_bottom_adv_view, a ConstraintLayout root wrapping one
 * AutoScrollADDisplayer. The inflate overloads funnel into bind, which requires that single child
 * and wraps it together with the root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AutoScrollADDisplayer;

public final class DietDetailBottomAdvViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child held; bind fails if the layout lacks R.id.adDisplay.
   */
  @NonNull
  public final AutoScrollADDisplayer adDisplay;

  private DietDetailBottomAdvViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollADDisplayer adDisplay) {
    this.rootView = rootView;
    this.adDisplay = adDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietDetailBottomAdvViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietDetailBottomAdvViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root rather than parent.
    View root = inflater.inflate(R.layout.diet_detail_bottom_adv_view, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietDetailBottomAdvViewBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // With one lookup, the only way to reach the throw is a missing adDisplay.
    missingId: {
      id = R.id.adDisplay;
      AutoScrollADDisplayer adDisplay = ViewBindings.findChildViewById(rootView, id);
      if (adDisplay == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other type throws ClassCastException.
      return new DietDetailBottomAdvViewBinding((ConstraintLayout) rootView, adDisplay);
    }
    // getResourceName turns the failed id into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
