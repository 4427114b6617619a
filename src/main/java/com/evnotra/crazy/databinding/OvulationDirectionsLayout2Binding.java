/*
 * Holds the single ImageView of the ovulation_directions_layout_2 layout together with its
 * LinearLayout root. inflate builds the tree and passes it to bind. bind finds the image by ID and
 * either builds the holder or throws a NullPointerException carrying the ID's resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class OvulationDirectionsLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ovDirectionsItemImg2;

  private OvulationDirectionsLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ovDirectionsItemImg2) {
    this.rootView = rootView;
    this.ovDirectionsItemImg2 = ovDirectionsItemImg2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvulationDirectionsLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvulationDirectionsLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's root; attachToParent then
    // adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ovulation_directions_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Has one required child, so the labelled block holds a single lookup; a null result skips the
   * constructor and reaches the throw.
   */
  @NonNull
  public static OvulationDirectionsLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ov_directions_item_img_2;
      ImageView ovDirectionsItemImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsItemImg2 == null) {
        break missingId;
      }

      // Casts the given view to LinearLayout, so passing a view whose root is another type throws
      // ClassCastException.
      return new OvulationDirectionsLayout2Binding((LinearLayout) rootView, ovDirectionsItemImg2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
