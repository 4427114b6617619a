/*
 * Binds the community_search_result_question_fragment layout to typed fields: a ConstraintLayout
 * root, an ImageView called ivAsk, an LRecyclerView list and an empty-state TextView. The inflate
 * overloads build the view tree and delegate to bind. bind finds the three children in turn and
 * throws if any is absent. Only bind calls the private constructor, so each returned binding holds
 * all three views, each non-null.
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

public final class CommunitySearchResultQuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final LRecyclerView rvList;

  @NonNull
  public final TextView tvEmpty;

  private CommunitySearchResultQuestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAsk, @NonNull LRecyclerView rvList, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivAsk = ivAsk;
    this.rvList = rvList;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchResultQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach. Layout params from the root element are thus not
    // generated at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchResultQuestionFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce LayoutParams of the matching type.
    // attachToRoot stays false, so root is the fragment layout's own root, ready for bind.
    View root = inflater.inflate(R.layout.community_search_result_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchResultQuestionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked as ivAsk, then rvList, then tvEmpty. When several are absent, only
      // the earliest in this sequence appears in the error.
      id = R.id.ivAsk;
      ImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
      // though all three children were found.
      return new CommunitySearchResultQuestionFragmentBinding((ConstraintLayout) rootView, ivAsk,
          rvList, tvEmpty);
    }
    // id holds the failing lookup's id, so getResourceName yields its full name for the message.
    // For example, if ivAsk exists but rvList does not, the message reports rvList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
