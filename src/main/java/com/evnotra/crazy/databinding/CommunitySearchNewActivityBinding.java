/*
 * Binds the community_search_new_activity layout: a ConstraintLayout holding a search EditText, a
 * FrameLayout container and three other views. inflate builds the tree detached and passes its
 * root to bind, which finds all five children or throws naming the first one absent. The public
 * fields are then the handles a caller uses to reach these views.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class CommunitySearchNewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed EditText, so its text can be edited; the result screen's binding uses a plain TextView
   * under the same id.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flyContainer;

  @NonNull
  public final ImageButton ibClean;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvCancel;

  private CommunitySearchNewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearch, @NonNull FrameLayout flyContainer, @NonNull ImageButton ibClean,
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
  public static CommunitySearchNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached whatever the flag, so root is the layout's own ConstraintLayout; attaching
    // here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.community_search_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchNewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order is etSearch, flyContainer, ibClean, ivBack, tvCancel; if flyContainer and
      // tvCancel are both missing, flyContainer is reported.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all five lookups returned a view; the root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new CommunitySearchNewActivityBinding((ConstraintLayout) rootView, etSearch,
          flyContainer, ibClean, ivBack, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
