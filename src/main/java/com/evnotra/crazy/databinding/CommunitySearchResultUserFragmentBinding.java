/*
 * Binds the community_search_result_user_fragment layout to a ConstraintLayout root, an
 * LRecyclerView named rvUser and a tvEmpty TextView. inflate builds the tree and calls bind. bind
 * checks both children before constructing the binding. Because only bind reaches the private
 * constructor, a binding with a null rvUser or tvEmpty cannot exist.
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

public final class CommunitySearchResultUserFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LRecyclerView rvUser;

  @NonNull
  public final TextView tvEmpty;

  private CommunitySearchResultUserFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LRecyclerView rvUser, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.rvUser = rvUser;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so layout params are not generated for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false yields parent-typed LayoutParams and returns
    // the fragment root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.community_search_result_user_fragment, parent, false);
    // This path needs a non-null parent. A null one with a true flag throws a NullPointerException
    // on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultUserFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rvUser is checked before tvEmpty. If both are absent, the error names rvUser.
      id = R.id.rvUser;
      LRecyclerView rvUser = ViewBindings.findChildViewById(rootView, id);
      if (rvUser == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new CommunitySearchResultUserFragmentBinding((ConstraintLayout) rootView, rvUser,
          tvEmpty);
    }
    // id was last set before the failing lookup. For example, with rvUser present and tvEmpty
    // missing, the message names tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
