/*
 * Binds the change_item_table_item_view layout, a ConstraintLayout root with two image views, a
 * BZRoundTextView and two text views, and exposes them as final fields. inflate builds the view
 * without attaching it, attaches it only when asked, then passes it to bind. bind looks up all
 * five children in order and either returns a binding or throws with the first missing id's name.
 * Callers holding an already inflated view can call bind directly.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class ChangeItemTableItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final BZRoundTextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPercentOrCount;

  private ChangeItemTableItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivSelected, @NonNull BZRoundTextView tvIndex,
      @NonNull TextView tvName, @NonNull TextView tvPercentOrCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelected = ivSelected;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvPercentOrCount = tvPercentOrCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeItemTableItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent: the returned root is unattached and has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeItemTableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the view is added exactly once, by addView, only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.change_item_table_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeItemTableItemViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error after the labeled block reports that one.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The lookup is generic and its type comes from the variable, so a view of another class
      // under this id throws ClassCastException instead of the missing-id exception.
      id = R.id.tvIndex;
      BZRoundTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercentOrCount;
      TextView tvPercentOrCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentOrCount == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast requires a ConstraintLayout
      // root.
      return new ChangeItemTableItemViewBinding((ConstraintLayout) rootView, ivCover, ivSelected,
          tvIndex, tvName, tvPercentOrCount);
    }
    // If ivCover exists but ivSelected does not, the break happens at the second lookup and the
    // message names ivSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
