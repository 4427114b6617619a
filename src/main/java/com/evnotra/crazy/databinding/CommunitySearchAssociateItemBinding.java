/*
 * Wraps an inflated community_search_associate_item layout, whose root is a ConstraintLayout, and
 * exposes its one required child, tvResult. inflate builds the view tree and passes the root to
 * bind, which finds the child by id and either returns the binding or throws naming the missing
 * id.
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

/**
 * A view binding for {@link com.evnotra.crazy.R.layout#community_search_associate_item} layouts.
 */
@SuppressWarnings("ALL")
public final class CommunitySearchAssociateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvResult;

  private CommunitySearchAssociateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchAssociateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here. Attaching is done by addView, which
    // needs a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_search_associate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchAssociateItemBinding bind(@NonNull View rootView) {
    // id is set before the lookup so that, after a break, it still holds the id whose view was not
    // found.
    int id;
    missingId: {
      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when tvResult was found.
      return new CommunitySearchAssociateItemBinding((ConstraintLayout) rootView, tvResult);
    }
    // Reached only if the lookup returned null. The resource name turns the int id into readable
    // text for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
