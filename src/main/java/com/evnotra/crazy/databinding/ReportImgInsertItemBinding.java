/*
 * Gives typed access to the single TextView in the report_img_insert_item layout, whose root is a
 * FrameLayout. inflate creates the layout and passes its root to bind, which finds tvInsert by id
 * or throws.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ReportImgInsertItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInsert;

  private ReportImgInsertItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvInsert) {
    this.rootView = rootView;
    this.tvInsert = tvInsert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportImgInsertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportImgInsertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated FrameLayout rather than the parent.
    // Attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.report_img_insert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportImgInsertItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvInsert is absent, the break leaves id set to R.id.tvInsert, so the exception below
      // names it.
      id = R.id.tvInsert;
      TextView tvInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvInsert == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new ReportImgInsertItemBinding((FrameLayout) rootView, tvInsert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
