/*
 * Binds the l_keodu_item layout: a LinearLayout root holding a bottom line view and three text
 * views for date, detail and telmerio text. inflate produces the view and hands it to bind, which
 * resolves each child once and fails with the missing id if any is absent, so a returned binding
 * always has every field set.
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

public final class LKeoduItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTelmerio;

  private LKeoduItemBinding(@NonNull LinearLayout rootView, @NonNull View lineBottom,
      @NonNull TextView tvDate, @NonNull TextView tvDetail, @NonNull TextView tvTelmerio) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvTelmerio = tvTelmerio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LKeoduItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LKeoduItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the layout root rather than the
    // parent; addView below does the attaching when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.l_keodu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LKeoduItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_telmerio;
      TextView tvTelmerio = ViewBindings.findChildViewById(rootView, id);
      if (tvTelmerio == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind receives a root of another
      // type.
      return new LKeoduItemBinding((LinearLayout) rootView, lineBottom, tvDate, tvDetail, tvTelmerio);
    }
    // Turns the failed id into its resource name for the message, so a missing tv_date is named as
    // such.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
