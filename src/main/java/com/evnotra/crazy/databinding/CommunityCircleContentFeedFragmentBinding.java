/*
 * Binds community_circle_content_feed_fragment: a ConstraintLayout root holding a
 * FloatAppBarLRecyclerView and a TextView. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up the two children by id and throws a NullPointerException that names the
 * first missing one, so a returned holder always has both fields non-null.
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
import com.evnotra.crazy.views.FloatAppBarLRecyclerView;

public final class CommunityCircleContentFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatAppBarLRecyclerView rvCircleContentFeed;

  @NonNull
  public final TextView tvCircleContentNoData;

  private CommunityCircleContentFeedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatAppBarLRecyclerView rvCircleContentFeed,
      @NonNull TextView tvCircleContentNoData) {
    this.rootView = rootView;
    this.rvCircleContentFeed = rvCircleContentFeed;
    this.tvCircleContentNoData = tvCircleContentNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCircleContentFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCircleContentFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. The addView below attaches the view, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.community_circle_content_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCircleContentFeedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If rv_circle_content_feed is absent, the break happens here with id set to
      // R.id.rv_circle_content_feed, and tv_circle_content_no_data is never searched.
      id = R.id.rv_circle_content_feed;
      FloatAppBarLRecyclerView rvCircleContentFeed = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleContentFeed == null) {
        break missingId;
      }

      id = R.id.tv_circle_content_no_data;
      TextView tvCircleContentNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleContentNoData == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new CommunityCircleContentFeedFragmentBinding((ConstraintLayout) rootView,
          rvCircleContentFeed, tvCircleContentNoData);
    }
    // id names the one lookup that failed. getResourceName gives its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
