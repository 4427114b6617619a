/*
 * Binds change_item_table_view: two ChangeItemTableSubView instances, an ImageView and two text
 * views, found under a caller-supplied root. inflate adds the layout's views directly into the
 * parent and binds that parent, so the binding has no separate root of its own. bind checks the
 * five ids in a fixed order and throws a NullPointerException naming the first one it cannot find,
 * so a returned binding has no null field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.motherbabychange.view.ChangeItemTableSubView;

public final class ChangeItemTableViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * citsv1 and citsv2 share a type and are told apart only by their ids; swapping the ids in the
   * layout swaps these fields without any error.
   */
  @NonNull
  public final ChangeItemTableSubView citsv1;

  @NonNull
  public final ChangeItemTableSubView citsv2;

  @NonNull
  public final ImageView ivNoVipCover;

  @NonNull
  public final TextView tvSampleCount;

  @NonNull
  public final TextView tvTitle;

  private ChangeItemTableViewBinding(@NonNull View rootView,
      @NonNull ChangeItemTableSubView citsv1, @NonNull ChangeItemTableSubView citsv2,
      @NonNull ImageView ivNoVipCover, @NonNull TextView tvSampleCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.citsv1 = citsv1;
    this.citsv2 = citsv2;
    this.ivNoVipCover = ivNoVipCover;
    this.tvSampleCount = tvSampleCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeItemTableViewBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break, the error path knows which view
    // was missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both sub views missing, only citsv1 is
      // named.
      id = R.id.citsv1;
      ChangeItemTableSubView citsv1 = ViewBindings.findChildViewById(rootView, id);
      if (citsv1 == null) {
        break missingId;
      }

      id = R.id.citsv2;
      ChangeItemTableSubView citsv2 = ViewBindings.findChildViewById(rootView, id);
      if (citsv2 == null) {
        break missingId;
      }

      id = R.id.ivNoVipCover;
      ImageView ivNoVipCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVipCover == null) {
        break missingId;
      }

      id = R.id.tvSampleCount;
      TextView tvSampleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ChangeItemTableViewBinding(rootView, citsv1, citsv2, ivNoVipCover, tvSampleCount,
          tvTitle);
    }
    // The numeric id is resolved back to its resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChangeItemTableViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the parent becomes the root and is the only place bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent; bind then finds them as its
    // descendants.
    inflater.inflate(R.layout.change_item_table_view, parent);
    return bind(parent);
  }
}
