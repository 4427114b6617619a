/*
 * Holds typed references to the views of the header_prenatal_save_to_album layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id and calls the private constructor only when all of them are
 * found. A missing child ends in a NullPointerException naming the resource. llHeader is the root
 * itself, so getRoot and llHeader return the same object.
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

public final class HeaderPrenatalSaveToAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvPregnancyDate;

  @NonNull
  public final TextView tvPregnancyWeek;

  private HeaderPrenatalSaveToAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull TextView tvPregnancyDate,
      @NonNull TextView tvPregnancyWeek) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvPregnancyDate = tvPregnancyDate;
    this.tvPregnancyWeek = tvPregnancyWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPrenatalSaveToAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPrenatalSaveToAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach disabled so the parent only supplies layout params; attaching happens
    // separately below. A true flag requires a non-null parent, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.header_prenatal_save_to_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPrenatalSaveToAlbumBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is needed here because the root view doubles as llHeader. This cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tv_pregnancy_date;
      TextView tvPregnancyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyDate == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_week;
      TextView tvPregnancyWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyWeek == null) {
        break missingId;
      }

      return new HeaderPrenatalSaveToAlbumBinding((LinearLayout) rootView, llHeader,
          tvPregnancyDate, tvPregnancyWeek);
    }
    // Reached only through a break, so id holds the last id tried. For example, it is
    // tv_pregnancy_week when the date view was found but the week view was not. getResourceName
    // turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
