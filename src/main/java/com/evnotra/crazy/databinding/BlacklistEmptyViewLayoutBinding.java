/*
 * Binds the blacklist_empty_view_layout, whose ConstraintLayout root is exposed both through
 * getRoot and as the field clEmpty. inflate builds the tree detached, may add it to a parent, and
 * passes the root to bind.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class BlacklistEmptyViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  private BlacklistEmptyViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlacklistEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlacklistEmptyViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blacklist_empty_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlacklistEmptyViewLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the clEmpty view, so it is taken by a cast rather than found by id; a
    // root that is not a ConstraintLayout throws ClassCastException.
    ConstraintLayout clEmpty = (ConstraintLayout) rootView;

    return new BlacklistEmptyViewLayoutBinding((ConstraintLayout) rootView, clEmpty);
  }
}
