/*
 * Wraps a LinearLayout root that holds one required TextView, tvTopPostContent, so callers use a
 * typed field instead of repeated lookups. Both inflate overloads end in bind. bind resolves the
 * child once and throws if the layout lacks it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class CommunityCircleFeedTopPostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTopPostContent;

  private CommunityCircleFeedTopPostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTopPostContent) {
    this.rootView = rootView;
    this.tvTopPostContent = tvTopPostContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCircleFeedTopPostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCircleFeedTopPostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflated root gets layout parameters that match it.
    // Attaching is always left to the addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.community_circle_feed_top_post_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCircleFeedTopPostLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is assigned before the lookup, so on break it names the view that failed. A root without
    // tv_top_post_content ends in a NullPointerException that carries that resource name.
    missingId: {
      id = R.id.tv_top_post_content;
      TextView tvTopPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPostContent == null) {
        break missingId;
      }

      return new CommunityCircleFeedTopPostLayoutBinding((LinearLayout) rootView, tvTopPostContent
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
