/*
 * Holds typed references to the views of the feed video list layout: its LinearLayout root plus an
 * arrow ImageView, a top RelativeLayout, a RecyclerView and a name TextView. Both inflate
 * overloads build the view tree from R.layout.layout_feed_video_list and pass its root to bind.
 * bind is the only caller of the private constructor, so every field is non-null once an instance
 * exists. If any of the four children is absent, bind throws instead of returning a partial
 * binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LayoutFeedVideoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFeedVideoListArrow;

  @NonNull
  public final RelativeLayout rlFeedVideoListTop;

  @NonNull
  public final RecyclerView rvFeedVideoList;

  @NonNull
  public final TextView tvFeedVideoListName;

  private LayoutFeedVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFeedVideoListArrow, @NonNull RelativeLayout rlFeedVideoListTop,
      @NonNull RecyclerView rvFeedVideoList, @NonNull TextView tvFeedVideoListName) {
    this.rootView = rootView;
    this.ivFeedVideoListArrow = ivFeedVideoListArrow;
    this.rlFeedVideoListTop = rlFeedVideoListTop;
    this.rvFeedVideoList = rvFeedVideoList;
    this.tvFeedVideoListName = tvFeedVideoListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has no container to build layout params from, so the
    // root's layout_ attributes are dropped; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout_ attributes into
    // matching layout params. Attaching is always left to the addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_feed_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedVideoListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_feed_video_list_arrow;
      ImageView ivFeedVideoListArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedVideoListArrow == null) {
        break missingId;
      }

      id = R.id.rl_feed_video_list_top;
      RelativeLayout rlFeedVideoListTop = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedVideoListTop == null) {
        break missingId;
      }

      id = R.id.rv_feed_video_list;
      RecyclerView rvFeedVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedVideoList == null) {
        break missingId;
      }

      id = R.id.tv_feed_video_list_name;
      TextView tvFeedVideoListName = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedVideoListName == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here,
      // and only after all four lookups have passed.
      return new LayoutFeedVideoListBinding((LinearLayout) rootView, ivFeedVideoListArrow,
          rlFeedVideoListTop, rvFeedVideoList, tvFeedVideoListName);
    }
    // Each step assigns id before its search, so id names the lookup that failed; if only the
    // RecyclerView is missing, the message ends in id/rv_feed_video_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
