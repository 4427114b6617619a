/*
 * Inflates or wraps the fragment_base_pull_to_refresh layout and exposes its single pull-down view
 * as a typed field. Both inflate overloads end in bind, which looks the child up by ID, casts the
 * root to LinearLayout and throws when the child is absent, so a returned binding always holds a
 * non-null view.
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

public final class FragmentBasePullToRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OvulationPullDownView pdv;

  private FragmentBasePullToRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull OvulationPullDownView pdv) {
    this.rootView = rootView;
    this.pdv = pdv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasePullToRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasePullToRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_pull_to_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasePullToRefreshBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.pdv;
      OvulationPullDownView pdv = ViewBindings.findChildViewById(rootView, id);
      if (pdv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentBasePullToRefreshBinding((LinearLayout) rootView, pdv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
