/*
 * Binds the blood_volume_bar_view layout to one image view and two text views. inflate attaches
 * the layout's views to a parent the caller supplies and binds that parent as the root. bind
 * builds the binding only when all three children are found, and throws otherwise.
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

public final class BloodVolumeBarViewBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate, so getRoot hands back the caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSelected;

  private BloodVolumeBarViewBinding(@NonNull View rootView, @NonNull ImageView ivBar,
      @NonNull TextView tvPercent, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.ivBar = ivBar;
    this.tvPercent = tvPercent;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodVolumeBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected because the views are attached to parent, and parent is what bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.blood_volume_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BloodVolumeBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Three lookups run in the order ivBar, tvPercent, tvSelected; id is assigned before each, so
    // a break leaves the id of the missing one.
    missingId: {
      id = R.id.ivBar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      return new BloodVolumeBarViewBinding(rootView, ivBar, tvPercent, tvSelected);
    }
    // Example: with tvSelected absent, id still holds R.id.tvSelected, and the message ends in
    // that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
