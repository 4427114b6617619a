/*
 * Wraps the item_hide_post_list layout, whose root is itself a TextView, exposing it both through
 * getRoot and as tvItemHidePostTitle. bind does no id lookup, only a null check and a cast.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evnotra.crazy.R;

public final class ItemHidePostListBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvItemHidePostTitle;

  private ItemHidePostListBinding(@NonNull TextView rootView,
      @NonNull TextView tvItemHidePostTitle) {
    this.rootView = rootView;
    this.tvItemHidePostTitle = tvItemHidePostTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHidePostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHidePostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hide_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHidePostListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null rootView would reach the
    // constructor and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both fields; a root of any other view type throws ClassCastException.
    TextView tvItemHidePostTitle = (TextView) rootView;

    return new ItemHidePostListBinding((TextView) rootView, tvItemHidePostTitle);
  }
}
