/*
 * Binds the blood_color_bar_view layout to two image views and two text views. inflate attaches
 * the layout's views to a parent the caller supplies, then binds that parent, which becomes the
 * root. bind looks up the four children in order and throws, naming the first missing id, unless
 * all are present.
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

public final class BloodColorBarViewBinding implements ViewBinding {
  /**
   * Refers to the parent given to inflate, not to a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBar;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSelected;

  private BloodColorBarViewBinding(@NonNull View rootView, @NonNull ImageView ivBar,
      @NonNull ImageView ivColor, @NonNull TextView tvPercent, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.ivBar = ivBar;
    this.ivColor = ivColor;
    this.tvPercent = tvPercent;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodColorBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, because a null parent would leave the inflated views unattached and give bind
    // nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.blood_color_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BloodColorBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order is ivBar, ivColor, tvPercent, tvSelected; if ivColor and tvSelected are both absent,
    // the break happens at ivColor and only that id is reported.
    missingId: {
      id = R.id.ivBar;
      ImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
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

      return new BloodColorBarViewBinding(rootView, ivBar, ivColor, tvPercent, tvSelected);
    }
    // getResourceName turns the stored integer id into its readable package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
