/*
 * Binds the fragment_prenatal_chart layout, a ConstraintLayout root holding a ListView and a
 * TitleBarView, through the same inflate-then-bind path. bind looks up both ids in order and
 * builds the binding only if each is found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.TitleBarView;

public final class FragmentPrenatalChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView lv;

  @NonNull
  public final TitleBarView tbv1;

  private FragmentPrenatalChartBinding(@NonNull ConstraintLayout rootView, @NonNull ListView lv,
      @NonNull TitleBarView tbv1) {
    this.rootView = rootView;
    this.lv = lv;
    this.tbv1 = tbv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrenatalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrenatalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps the returned view as the layout root that bind
    // expects; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prenatal_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrenatalChartBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, only lv is reported, because the first failed lookup leaves the
      // block before tbv1 is checked.
      id = R.id.lv;
      ListView lv = ViewBindings.findChildViewById(rootView, id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.tbv1;
      TitleBarView tbv1 = ViewBindings.findChildViewById(rootView, id);
      if (tbv1 == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs a ConstraintLayout root.
      return new FragmentPrenatalChartBinding((ConstraintLayout) rootView, lv, tbv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
