/*
 * Binds the community_search_history_view layout into an existing container rather than creating
 * its own root. inflate adds the layout's views to the given parent and then binds the parent
 * itself, so getRoot returns that parent. bind finds ivClean, rvHistroy and tvHistroy in that
 * order and throws on the first one missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CommunitySearchHistoryViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClean;

  @NonNull
  public final RecyclerView rvHistroy;

  @NonNull
  public final TextView tvHistroy;

  private CommunitySearchHistoryViewBinding(@NonNull View rootView, @NonNull ImageView ivClean,
      @NonNull RecyclerView rvHistroy, @NonNull TextView tvHistroy) {
    this.rootView = rootView;
    this.ivClean = ivClean;
    this.rvHistroy = rvHistroy;
    this.tvHistroy = tvHistroy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, since without one there is nothing to inflate into or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent.
    inflater.inflate(R.layout.community_search_history_view, parent);
    // Binding the parent works because the children were just added to it, which makes the
    // caller's view the binding's root.
    return bind(parent);
  }

  @NonNull
  public static CommunitySearchHistoryViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivClean;
      ImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      id = R.id.rvHistroy;
      RecyclerView rvHistroy = ViewBindings.findChildViewById(rootView, id);
      if (rvHistroy == null) {
        break missingId;
      }

      id = R.id.tvHistroy;
      TextView tvHistroy = ViewBindings.findChildViewById(rootView, id);
      if (tvHistroy == null) {
        break missingId;
      }

      return new CommunitySearchHistoryViewBinding(rootView, ivClean, rvHistroy, tvHistroy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
