/*
 * Gives typed access to diet_main_fragment, whose ConstraintLayout root holds four children:
 * AutoScrollADDisplayer, DrawableCenterTextView, RecyclerView and TitleBarView. Each inflate
 * overload creates the tree and hands it to bind. bind looks the children up in a fixed order and
 * stops at the first absent one, so a holder exists only with all four present. The fields are
 * final and never reassigned.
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
import com.evnotra.crazy.views.AutoScrollADDisplayer;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.lib.utilandview.view.DrawableCenterTextView;

public final class DietMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first child checked; a layout without R.id.adDisplay fails before any other lookup.
   */
  @NonNull
  public final AutoScrollADDisplayer adDisplay;

  /**
   * Typed as DrawableCenterTextView, a class from the com.evnotra.lib package; bind assigns the
   * found view to this type, so another widget under dtvSearch throws ClassCastException.
   */
  @NonNull
  public final DrawableCenterTextView dtvSearch;

  /**
   * A plain RecyclerView; bind fails if R.id.rvCategory is absent.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TitleBarView tbvTitleBar;

  private DietMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScrollADDisplayer adDisplay, @NonNull DrawableCenterTextView dtvSearch,
      @NonNull RecyclerView rvCategory, @NonNull TitleBarView tbvTitleBar) {
    this.rootView = rootView;
    this.adDisplay = adDisplay;
    this.dtvSearch = dtvSearch;
    this.rvCategory = rvCategory;
    this.tbvTitleBar = tbvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DietMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DietMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the new root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.diet_main_fragment, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DietMainFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Order is adDisplay, dtvSearch, rvCategory, tbvTitleBar. If dtvSearch and tbvTitleBar are
    // both absent, the break at dtvSearch means only R.id.dtvSearch is reported.
    missingId: {
      id = R.id.adDisplay;
      AutoScrollADDisplayer adDisplay = ViewBindings.findChildViewById(rootView, id);
      if (adDisplay == null) {
        break missingId;
      }

      id = R.id.dtvSearch;
      DrawableCenterTextView dtvSearch = ViewBindings.findChildViewById(rootView, id);
      if (dtvSearch == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      TitleBarView tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a wrong root type shows as
      // ClassCastException, not as a missing view.
      return new DietMainFragmentBinding((ConstraintLayout) rootView, adDisplay, dtvSearch,
          rvCategory, tbvTitleBar);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
