/*
 * Gives typed access to two TextViews that a layout places directly inside a caller's container.
 * The layout is inflated into that container, so the container itself becomes the binding's root
 * instead of a new view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class LayoutPersonMenuViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvMenuCount;

  @NonNull
  public final TextView tvMenuTitle;

  private LayoutPersonMenuViewBinding(@NonNull View rootView, @NonNull TextView tvMenuCount,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.tvMenuCount = tvMenuCount;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views are attached straight to parent, and
   * parent is then passed to bind as the root.
   */
  @NonNull
  public static LayoutPersonMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit check makes a null parent fail here
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the inflated content to
    // parent.
    inflater.inflate(R.layout.layout_person_menu_view, parent);
    // getRoot will return parent itself, and both ids are searched under parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutPersonMenuViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_menu_count;
      TextView tvMenuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuCount == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type can serve as root.
      return new LayoutPersonMenuViewBinding(rootView, tvMenuCount, tvMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
