/*
 * Wraps the activity_hide_post_list layout, whose LinearLayout root contains a FrameLayout content
 * area and an OvulationPullDownView. bind looks up both children by id and returns a binding only
 * when both are found. inflate creates the tree first and then calls bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

public final class ActivityHidePostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final OvulationPullDownView lvPost;

  private ActivityHidePostListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull OvulationPullDownView lvPost) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.lvPost = lvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHidePostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHidePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, at this point it only supplies layout parameters; the view is not
    // attached to it yet.
    View root = inflater.inflate(R.layout.activity_hide_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHidePostListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // fl_content is checked before lvPost, so when both are absent the exception names fl_content.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.lvPost;
      OvulationPullDownView lvPost = ViewBindings.findChildViewById(rootView, id);
      if (lvPost == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a root that is not a
      // LinearLayout and is also missing a child reports the missing id rather than a
      // ClassCastException.
      return new ActivityHidePostListBinding((LinearLayout) rootView, flContent, lvPost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
