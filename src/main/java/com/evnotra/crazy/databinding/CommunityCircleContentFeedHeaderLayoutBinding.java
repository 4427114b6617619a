/*
 * Binds community_circle_content_feed_header_layout. Its root LinearLayout is also exposed as
 * llTopPost, so both fields refer to the same view and bind needs no id search.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class CommunityCircleContentFeedHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so changes made through it, such as adding children, affect the
   * whole header.
   */
  @NonNull
  public final LinearLayout llTopPost;

  private CommunityCircleContentFeedHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopPost) {
    this.rootView = rootView;
    this.llTopPost = llTopPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCircleContentFeedHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCircleContentFeedHeaderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView does the attaching, so bind always sees
    // the LinearLayout root.
    View root = inflater.inflate(R.layout.community_circle_content_feed_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCircleContentFeedHeaderLayoutBinding bind(@NonNull View rootView) {
    // Only null is checked here. A root that is not a LinearLayout throws ClassCastException at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llTopPost = (LinearLayout) rootView;

    return new CommunityCircleContentFeedHeaderLayoutBinding((LinearLayout) rootView, llTopPost);
  }
}
