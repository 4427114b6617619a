/*
 * Binds the l_vote_view layout, whose views are inflated straight into a caller-supplied parent.
 * inflate attaches them to that parent and then binds the parent itself, so getRoot returns the
 * parent rather than a view of this layout. bind only requires that all_vote_items be found under
 * the given view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

public final class LVoteViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdapterLinearLayout allVoteItems;

  private LVoteViewBinding(@NonNull View rootView, @NonNull AdapterLinearLayout allVoteItems) {
    this.rootView = rootView;
    this.allVoteItems = allVoteItems;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LVoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the annotation the parent is checked at run time, failing with an exception named
    // parent instead of somewhere inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.l_vote_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LVoteViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.all_vote_items;
      AdapterLinearLayout allVoteItems = ViewBindings.findChildViewById(rootView, id);
      if (allVoteItems == null) {
        break missingId;
      }

      // No cast is made on the root, so any View holding all_vote_items is accepted.
      return new LVoteViewBinding(rootView, allVoteItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
