/*
 * Binds the wish list fragment layout, a list and an empty-state text, to typed fields. The
 * inflate overloads load the layout and hand its root to bind, which finds both required children
 * or throws, naming the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class ChildtempleWishListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LRecyclerView rvData;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private, so every instance comes through bind, after both lookups have succeeded.
   */
  private ChildtempleWishListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LRecyclerView rvData, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvData = rvData;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildtempleWishListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildtempleWishListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so the root is added once;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.childtemple_wish_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildtempleWishListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // rvData is searched first, so if both views are missing the message names rvData; if only
    // tvEmpty is missing, id has moved on to R.id.tvEmpty.
    missingId: {
      id = R.id.rvData;
      LRecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new ChildtempleWishListFragmentBinding((ConstraintLayout) rootView, rvData, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
