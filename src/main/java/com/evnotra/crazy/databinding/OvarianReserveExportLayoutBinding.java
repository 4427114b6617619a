/*
 * Binds the ovarian_reserve_export_layout layout to a title, two labels and an
 * OvarianReserveItemView, all under a ConstraintLayout root. Either inflate overload creates the
 * root and passes it to bind. bind finds each child by id and only then constructs the binding; an
 * absent child makes bind throw with that view's resource name.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.module.ovarian_reserve.presentation.main.view.OvarianReserveItemView;

public final class OvarianReserveExportLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the rest of the views. The lookup's generic result is assigned to this type,
   * so a view with this id but of a different class fails with ClassCastException in bind.
   */
  @NonNull
  public final OvarianReserveItemView orivItemView;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it only after all four lookups return non-null.
   */
  private OvarianReserveExportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OvarianReserveItemView orivItemView, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.orivItemView = orivItemView;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvarianReserveExportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvarianReserveExportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout params resolve against the
    // parent without adding the view to it; the explicit addView below does that when requested.
    View root = inflater.inflate(R.layout.ovarian_reserve_export_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvarianReserveExportLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // The block exits early on the first null lookup and leaves that lookup's id for the error
    // message.
    missingId: {
      id = R.id.orivItemView;
      OvarianReserveItemView orivItemView = ViewBindings.findChildViewById(rootView, id);
      if (orivItemView == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tvLabel2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OvarianReserveExportLayoutBinding((ConstraintLayout) rootView, orivItemView,
          tvLabel1, tvLabel2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
