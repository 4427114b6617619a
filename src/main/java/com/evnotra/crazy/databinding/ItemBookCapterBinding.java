/*
 * Binds the item_book_capter layout, a LinearLayout root with two TextViews, to final fields. Both
 * inflate methods end in bind. bind finds the two text views by id in order and builds the
 * binding, or throws naming the first id it could not find.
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

public final class ItemBookCapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemCapterTitle;

  @NonNull
  public final TextView tvItemLine;

  /**
   * Private; bind is the only caller and has already ensured both views are non-null.
   */
  private ItemBookCapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemCapterTitle, @NonNull TextView tvItemLine) {
    this.rootView = rootView;
    this.tvItemCapterTitle = tvItemCapterTitle;
    this.tvItemLine = tvItemLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookCapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookCapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root rather than parent; bind casts
    // that root to LinearLayout.
    View root = inflater.inflate(R.layout.item_book_capter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookCapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_item_capter_title;
      TextView tvItemCapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCapterTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_line;
      TextView tvItemLine = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemBookCapterBinding((LinearLayout) rootView, tvItemCapterTitle, tvItemLine);
    }
    // Reached only after a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
