/*
 * Gives typed access to digest_post_fragment, a ConstraintLayout root holding one
 * FloatAppBarLRecyclerView. The inflate overloads build the tree and call bind. bind requires that
 * child and returns a holder with the root and the list.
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
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;

public final class DigestPostFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child held; bind throws if R.id.lrv1 is absent or if that view is not a
   * FloatAppBarLRecyclerView.
   */
  @NonNull
  public final FloatAppBarLRecyclerView lrv1;

  private DigestPostFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatAppBarLRecyclerView lrv1) {
    this.rootView = rootView;
    this.lrv1 = lrv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigestPostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigestPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; parent only supplies layout params.
    View root = inflater.inflate(R.layout.digest_post_fragment, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigestPostFragmentBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // With a single lookup, the throw is reached only when lrv1 is missing.
    missingId: {
      id = R.id.lrv1;
      FloatAppBarLRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new DigestPostFragmentBinding((ConstraintLayout) rootView, lrv1);
    }
    // The message reports R.id.lrv1 by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
