/*
 * Binds the activity_place layout, exposing four TextViews for province, city, county and village
 * under a LinearLayout root. inflate builds the tree from that layout and calls bind. bind fetches
 * the TextViews by their camel-case ids and returns the binding, or throws naming the first one it
 * cannot find.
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

public final class ActivityPlaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCounty;

  @NonNull
  public final TextView tvProvince;

  @NonNull
  public final TextView tvVillage;

  private ActivityPlaceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvCounty, @NonNull TextView tvProvince, @NonNull TextView tvVillage) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvCounty = tvCounty;
    this.tvProvince = tvProvince;
    this.tvVillage = tvVillage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching is requested and is added afterwards, so
    // bind receives the freshly inflated root in both cases.
    View root = inflater.inflate(R.layout.activity_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run tvCity, tvCounty, tvProvince, tvVillage; if tvCounty and tvVillage were both
    // absent, the message would name only tvCounty.
    missingId: {
      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCounty;
      TextView tvCounty = ViewBindings.findChildViewById(rootView, id);
      if (tvCounty == null) {
        break missingId;
      }

      id = R.id.tvProvince;
      TextView tvProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvProvince == null) {
        break missingId;
      }

      id = R.id.tvVillage;
      TextView tvVillage = ViewBindings.findChildViewById(rootView, id);
      if (tvVillage == null) {
        break missingId;
      }

      // Each TextView passed here has passed its null check above, which is what backs the
      // @NonNull on the fields.
      return new ActivityPlaceBinding((LinearLayout) rootView, tvCity, tvCounty, tvProvince,
          tvVillage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
