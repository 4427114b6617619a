/*
 * Binds the ivf_wiki_main_activity layout, whose root is itself a RecyclerView, so binding needs
 * no id lookups.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class IvfWikiMainActivityBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same object as the root: getRoot and rlContent both return the one RecyclerView.
   */
  @NonNull
  public final RecyclerView rlContent;

  private IvfWikiMainActivityBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rlContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static IvfWikiMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IvfWikiMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and it is added to parent only when attachToParent is true. A
    // null parent in that case throws from addView.
    View root = inflater.inflate(R.layout.ivf_wiki_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IvfWikiMainActivityBinding bind(@NonNull View rootView) {
    // On null input, this explicit check throws with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any view that is not a RecyclerView makes this cast throw ClassCastException.
    RecyclerView rlContent = (RecyclerView) rootView;

    return new IvfWikiMainActivityBinding((RecyclerView) rootView, rlContent);
  }
}
