/*
 * Wraps the doctor item layout so that its avatar, title and name views are available as fields.
 * Inflating hands the new root to bind, which checks each required child by id and builds the
 * binding only if every one is found. Otherwise bind throws with the name of the first missing id.
 * getRoot exposes the LinearLayout root.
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

import com.makeramen.roundedimageview.RoundedImageView;

public final class OnlineHospitalDoctorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvDoctorTitle;

  @NonNull
  public final TextView tvName;

  private OnlineHospitalDoctorItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView rivAvatar, @NonNull TextView tvDoctorTitle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.rivAvatar = rivAvatar;
    this.tvDoctorTitle = tvDoctorTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineHospitalDoctorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineHospitalDoctorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; addView below attaches it only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.online_hospital_doctor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineHospitalDoctorItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block with id set to the failed lookup. For instance, a missing
    // tvDoctorTitle stops the search before tvName is checked.
    missingId: {
      id = R.id.rivAvatar;
      RoundedImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvDoctorTitle;
      TextView tvDoctorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three children were found; the cast expects the root to be a LinearLayout.
      return new OnlineHospitalDoctorItemBinding((LinearLayout) rootView, rivAvatar, tvDoctorTitle,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout that lacks a required view as soon as bind is called.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
