/*
 * Gives typed access to diet_list_fragment, a ConstraintLayout root holding an
 * OvulationPullDownView and a TitleBarView. The inflate overloads produce the tree and call bind.
 * bind resolves both children in order and builds an unchanging holder, or throws naming the first
 * child missing.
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
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.TitleBarView;

public final class DietListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as OvulationPullDownView; bind assigns whatever view carries R.id.rvList to this type,
   * so a different widget there throws ClassCastException.
   */
  @NonNull
  public final OvulationPullDownView rvList;

  @NonNull
  public final TitleBarView tbvTitleBar;

  private DietListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OvulationPullDownView rvList, @NonNull TitleBarView tbvTitleBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tbvTitleBar = tbvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; parent only shapes layout params.
    View root = inflater.inflate(R.layout.diet_list_fragment, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // rvList is looked up before tbvTitleBar, so when both are missing the message names rvList.
    missingId: {
      id = R.id.rvList;
      OvulationPullDownView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new DietListFragmentBinding((ConstraintLayout) rootView, rvList, tbvTitleBar);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
