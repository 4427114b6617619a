/*
 * Binds the community_search_result_activity layout, whose five required children share ids with
 * the new-search screen's binding but whose etSearch is only a TextView. inflate builds the tree
 * detached and passes its root to bind. bind looks up each child in turn and builds the object
 * only when all are present; otherwise it throws with the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CommunitySearchResultActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared TextView, not EditText. bind looks it up as TextView, so an EditText in the layout
   * also fits, but code using this binding gets only TextView methods.
   */
  @NonNull
  public final TextView etSearch;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final ImageButton ibClean;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCancel;

  private CommunitySearchResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView etSearch, @NonNull FrameLayout flyContainer, @NonNull ImageButton ibClean,
      @NonNull ImageView ivBack, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flyContainer = flyContainer;
    this.ibClean = ibClean;
    this.ivBack = ivBack;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root keeps no container layout params and is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned root is the ConstraintLayout; a requested attach is
    // done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.community_search_result_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etSearch;
      // findChildViewById yields null when no descendant has the id, which sends control to the
      // throw below with id still set to etSearch.
      TextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flyContainer;
      FrameLayout flyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flyContainer == null) {
        break missingId;
      }

      id = R.id.ibClean;
      ImageButton ibClean = ViewBindings.findChildViewById(rootView, id);
      if (ibClean == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All five views were found; the root must also be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new CommunitySearchResultActivityBinding((ConstraintLayout) rootView, etSearch,
          flyContainer, ibClean, ivBack, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
