/*
 * Binds the popupwin_temp_index_edit layout, a LinearLayout root with three text views. Both
 * inflate overloads go through bind. bind resolves the batch, change and edit views in that order
 * and throws at the first one absent, so a binding exists only when all three are present.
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

public final class PopupwinTempIndexEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopBatch;

  @NonNull
  public final TextView tvPopChange;

  @NonNull
  public final TextView tvPopEdit;

  private PopupwinTempIndexEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopBatch, @NonNull TextView tvPopChange, @NonNull TextView tvPopEdit) {
    this.rootView = rootView;
    this.tvPopBatch = tvPopBatch;
    this.tvPopChange = tvPopChange;
    this.tvPopEdit = tvPopEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinTempIndexEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent yields an unattached root with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinTempIndexEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so adding to parent is left to the check below. That check needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popupwin_temp_index_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinTempIndexEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The order of these three lookups sets which ID an error reports. For example, with
      // tv_pop_batch present but tv_pop_change and tv_pop_edit absent, the message names
      // tv_pop_change.
      id = R.id.tv_pop_batch;
      TextView tvPopBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvPopBatch == null) {
        break missingId;
      }

      id = R.id.tv_pop_change;
      TextView tvPopChange = ViewBindings.findChildViewById(rootView, id);
      if (tvPopChange == null) {
        break missingId;
      }

      id = R.id.tv_pop_edit;
      TextView tvPopEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPopEdit == null) {
        break missingId;
      }

      // The cast requires the LinearLayout root that this layout declares; any other view throws
      // ClassCastException.
      return new PopupwinTempIndexEditBinding((LinearLayout) rootView, tvPopBatch, tvPopChange,
          tvPopEdit);
    }
    // Converts the failed int ID into its qualified resource name, for example one ending in
    // id/tv_pop_change.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
