/*
 * Binds the search_chat_history_activity layout, a ConstraintLayout root with a ClearEditText, a
 * FloatAppBarLRecyclerView and three text views, to typed fields. inflate builds the tree and
 * passes it to bind, which resolves the five children by id and creates the binding only when each
 * one exists, else throws naming the first id not found.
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
import com.evnotra.crazy.views.ClearEditText;
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;

public final class SearchChatHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final FloatAppBarLRecyclerView lrv1;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLZChatHistory;

  @NonNull
  public final TextView tvSearchTip;

  /**
   * Only bind creates instances, after each view has been found.
   */
  private SearchChatHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull FloatAppBarLRecyclerView lrv1,
      @NonNull TextView tvEmpty, @NonNull TextView tvLZChatHistory,
      @NonNull TextView tvSearchTip) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.lrv1 = lrv1;
    this.tvEmpty = tvEmpty;
    this.tvLZChatHistory = tvLZChatHistory;
    this.tvSearchTip = tvSearchTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchChatHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is not in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchChatHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false for the inflater so the returned view is the layout root; attaching
    // is handled by the lines below.
    View root = inflater.inflate(R.layout.search_chat_history_activity, parent, false);
    // parent must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchChatHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets the code after the block report exactly which view
    // failed; for a missing lrv1, id is still R.id.lrv1 when the block is left.
    missingId: {
      id = R.id.etSearch;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.lrv1;
      FloatAppBarLRecyclerView lrv1 = ViewBindings.findChildViewById(rootView, id);
      if (lrv1 == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvLZChatHistory;
      TextView tvLZChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLZChatHistory == null) {
        break missingId;
      }

      id = R.id.tvSearchTip;
      TextView tvSearchTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new SearchChatHistoryActivityBinding((ConstraintLayout) rootView, etSearch, lrv1,
          tvEmpty, tvLZChatHistory, tvSearchTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
