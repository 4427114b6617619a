/*
 * Binds l_recyclerview_loading_view, a RelativeLayout root holding an AVLoadingIndicatorView and a
 * state text. inflate builds the layout and calls bind on its root. bind requires both children,
 * checking loadingIndicatorView before tvState, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.progressindicator.AVLoadingIndicatorView;

public final class LRecyclerviewLoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicatorView;

  @NonNull
  public final TextView tvState;

  /**
   * Private, so bind is the only way to build an instance, and both child references are non-null
   * when it runs.
   */
  private LRecyclerviewLoadingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AVLoadingIndicatorView loadingIndicatorView, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.loadingIndicatorView = loadingIndicatorView;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LRecyclerviewLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the view is not attached anywhere and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LRecyclerviewLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. If attachToParent is true, the root is added
    // afterwards, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.l_recyclerview_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LRecyclerviewLoadingViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // These ids are camel case, unlike the underscore ids in the other bindings, so the field
    // names match them as written.
    missingId: {
      id = R.id.loadingIndicatorView;
      AVLoadingIndicatorView loadingIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicatorView == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LRecyclerviewLoadingViewBinding((RelativeLayout) rootView, loadingIndicatorView,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
