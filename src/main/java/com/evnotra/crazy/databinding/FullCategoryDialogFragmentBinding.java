/*
 * Binds a dialog content layout holding a RecyclerView and a title, but unlike a layout with its
 * own root, inflate adds the layout's views straight into a parent the caller supplies, and that
 * parent becomes the binding's root. bind then finds rvTools and tvTitle under whatever view it is
 * given and throws, naming the first one absent.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class FullCategoryDialogFragmentBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvTools;

  @NonNull
  public final TextView tvTitle;

  private FullCategoryDialogFragmentBinding(@NonNull View rootView,
      @NonNull RecyclerView rvTools, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvTools = rvTools;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FullCategoryDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here, since the inflated views are attached to it and the binding is
    // built from it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind is given the parent rather
    // than a separate inflated view.
    inflater.inflate(R.layout.full_category_dialog_fragment, parent);
    return bind(parent);
  }

  @NonNull
  public static FullCategoryDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvTools;
      RecyclerView rvTools = ViewBindings.findChildViewById(rootView, id);
      if (rvTools == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // There is no cast, so any view that has both ids among its descendants is accepted as the
      // root.
      return new FullCategoryDialogFragmentBinding(rootView, rvTools, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
