/*
 * Wraps the ovulation_directions_layout_1 view tree, whose root is a ScrollView, and gives direct
 * fields for seven of its children: five TextViews and two ImageViews. inflate builds the tree and
 * hands it to bind. bind finds each child by ID, stops at the first missing one with a
 * NullPointerException, and otherwise builds a holder whose fields never change.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class OvulationDirectionsLayout1Binding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given view to ScrollView, so the layout's root must
   * be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView ovDirectionsItem1;

  @NonNull
  public final ImageView ovDirectionsItem3;

  @NonNull
  public final TextView ovDirectionsItem4;

  @NonNull
  public final TextView ovDirectionsItem5;

  @NonNull
  public final TextView ovDirectionsItem7;

  @NonNull
  public final TextView ovDirectionsItem8;

  @NonNull
  public final ImageView ovDirectionsItem9;

  /**
   * Private so that instances come only from bind, after all seven lookups have returned non-null
   * views.
   */
  private OvulationDirectionsLayout1Binding(@NonNull ScrollView rootView,
      @NonNull TextView ovDirectionsItem1, @NonNull ImageView ovDirectionsItem3,
      @NonNull TextView ovDirectionsItem4, @NonNull TextView ovDirectionsItem5,
      @NonNull TextView ovDirectionsItem7, @NonNull TextView ovDirectionsItem8,
      @NonNull ImageView ovDirectionsItem9) {
    this.rootView = rootView;
    this.ovDirectionsItem1 = ovDirectionsItem1;
    this.ovDirectionsItem3 = ovDirectionsItem3;
    this.ovDirectionsItem4 = ovDirectionsItem4;
    this.ovDirectionsItem5 = ovDirectionsItem5;
    this.ovDirectionsItem7 = ovDirectionsItem7;
    this.ovDirectionsItem8 = ovDirectionsItem8;
    this.ovDirectionsItem9 = ovDirectionsItem9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OvulationDirectionsLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params and, only when attachToParent is true, receives the root
   * through addView, so it must then be non-null.
   */
  @NonNull
  public static OvulationDirectionsLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own ScrollView root rather than the
    // parent; the attach is done by hand below.
    View root = inflater.inflate(R.layout.ovulation_directions_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order. The id local always holds the ID being checked, so the
   * error path reports exactly the first one that was not found.
   */
  @NonNull
  public static OvulationDirectionsLayout1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ov_directions_item_1;
      TextView ovDirectionsItem1 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsItem1 == null) {
        break missingId;
      }

      id = R.id.ov_directions_item_3;
      ImageView ovDirectionsItem3 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsItem3 == null) {
        break missingId;
      }

      id = R.id.ov_directions_item_4;
      TextView ovDirectionsItem4 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsItem4 == null) {
        break missingId;
      }

      id = R.id.ov_directions_item_5;
      TextView ovDirectionsItem5 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsItem5 == null) {
        break missingId;
      }

      id = R.id.ov_directions_item_7;
      TextView ovDirectionsItem7 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsItem7 == null) {
        break missingId;
      }

      id = R.id.ov_directions_item_8;
      TextView ovDirectionsItem8 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsItem8 == null) {
        break missingId;
      }

      id = R.id.ov_directions_item_9;
      ImageView ovDirectionsItem9 = ViewBindings.findChildViewById(rootView, id);
      if (ovDirectionsItem9 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast fails with ClassCastException
      // if rootView is not a ScrollView.
      return new OvulationDirectionsLayout1Binding((ScrollView) rootView, ovDirectionsItem1,
          ovDirectionsItem3, ovDirectionsItem4, ovDirectionsItem5, ovDirectionsItem7,
          ovDirectionsItem8, ovDirectionsItem9);
    }
    // Converts the failing int ID to its full resource name so that the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
