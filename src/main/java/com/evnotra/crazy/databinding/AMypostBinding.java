/*
 * Wraps the a_mypost layout, exposing its LinearLayout root, a FrameLayout, an
 * OvulationPullDownView and a plain View line as typed final fields. inflate builds the tree and
 * hands it to bind. bind looks up the three children by id in a fixed order and throws
 * NullPointerException naming the first one it can't find.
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

public final class AMypostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final OvulationPullDownView lvPost;

  @NonNull
  public final View tvBottomLine;

  /**
   * Private; only bind calls it, and only after all three lookups have succeeded.
   */
  private AMypostBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull OvulationPullDownView lvPost, @NonNull View tvBottomLine) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.lvPost = lvPost;
    this.tvBottomLine = tvBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMypostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMypostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is added to the parent just
    // below, and only when attachToParent is true; a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.a_mypost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMypostBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw, with id still holding the view that was
    // missing.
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

      id = R.id.tv_bottom_line;
      // Declared as View, so whatever widget carries tv_bottom_line is accepted.
      View tvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new AMypostBinding((LinearLayout) rootView, flContent, lvPost, tvBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
