/*
 * Binds the views of the d_height_input layout to typed final fields: four NumberPicker fields
 * (np1, np10, np100, npAfterPoint) and three TextViews under a RelativeLayout root. Both inflate
 * overloads create the view tree and hand it to bind. bind looks up every child by ID and either
 * builds the binding or throws, naming the first absent view. A caller may also call bind directly
 * on a tree that was inflated elsewhere, as long as the tree holds all seven IDs.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public final class DHeightInputBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as the layout's root
   * class so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker np1;

  @NonNull
  public final NumberPicker np10;

  @NonNull
  public final NumberPicker np100;

  @NonNull
  public final NumberPicker npAfterPoint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfig;

  @NonNull
  public final TextView tvTitle;

  private DHeightInputBinding(@NonNull RelativeLayout rootView, @NonNull NumberPicker np1,
      @NonNull NumberPicker np10, @NonNull NumberPicker np100, @NonNull NumberPicker npAfterPoint,
      @NonNull TextView tvCancel, @NonNull TextView tvConfig, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.np1 = np1;
    this.np10 = np10;
    this.np100 = np100;
    this.npAfterPoint = npAfterPoint;
    this.tvCancel = tvCancel;
    this.tvConfig = tvConfig;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DHeightInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DHeightInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated root that bind needs; the parent is still used to work out the
    // root's layout params.
    View root = inflater.inflate(R.layout.d_height_input, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DHeightInputBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, so reaching the return means
    // all seven views were found. Lookups run in field order: if both np_1 and tv_title are
    // absent, the error names np_1.
    missingId: {
      id = R.id.np_1;
      NumberPicker np1 = ViewBindings.findChildViewById(rootView, id);
      if (np1 == null) {
        break missingId;
      }

      id = R.id.np_10;
      NumberPicker np10 = ViewBindings.findChildViewById(rootView, id);
      if (np10 == null) {
        break missingId;
      }

      id = R.id.np_100;
      NumberPicker np100 = ViewBindings.findChildViewById(rootView, id);
      if (np100 == null) {
        break missingId;
      }

      id = R.id.np_after_point;
      NumberPicker npAfterPoint = ViewBindings.findChildViewById(rootView, id);
      if (npAfterPoint == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_config;
      TextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new DHeightInputBinding((RelativeLayout) rootView, np1, np10, np100, npAfterPoint,
          tvCancel, tvConfig, tvTitle);
    }
    // id still holds the ID of the lookup that failed, and it is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
