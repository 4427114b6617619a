/*
 * Binds the community_search_history_more_item layout: a FrameLayout root holding one required
 * ImageView, ivMore. inflate builds the tree and passes the root to bind, which looks up ivMore
 * and builds the object, or throws naming the missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CommunitySearchHistoryMoreItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMore;

  private CommunitySearchHistoryMoreItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitySearchHistoryMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySearchHistoryMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens afterwards so
    // root remains the inflated FrameLayout.
    View root = inflater.inflate(R.layout.community_search_history_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitySearchHistoryMoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivMore;
      // ivMore is searched for among the root's descendants; null means the layout holds no view
      // with that id.
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new CommunitySearchHistoryMoreItemBinding((FrameLayout) rootView, ivMore);
    }
    // With a single lookup, id can only be ivMore here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
