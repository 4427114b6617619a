/*
 * Holds typed references to the root ConstraintLayout and three child views of the
 * community_search_result_mall_fragment layout, so callers can use them without their own lookups.
 * Both inflate overloads end in bind. bind resolves every child before the private constructor
 * runs, so a returned binding never holds a null field. The one-argument inflate uses no parent.
 * The three-argument form adds the root to the parent itself only when attachToParent is true.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public final class CommunitySearchResultMallFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final LRecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  private CommunitySearchResultMallFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivKefu, @NonNull LRecyclerView rvList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivKefu = ivKefu;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultMallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_* attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultMallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make LayoutParams of the parent's
    // type, while the next lines decide on attaching. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.community_search_result_mall_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultMallFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivKefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.rvList;
      LRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new CommunitySearchResultMallFragmentBinding((ConstraintLayout) rootView, ivKefu,
          rvList, tvEmpty);
    }
    // id still holds the last id tried, which is the one that came back null. For example, if
    // ivKefu is found but rvList is absent, id is R.id.rvList. The message then names rvList even
    // if tvEmpty is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
