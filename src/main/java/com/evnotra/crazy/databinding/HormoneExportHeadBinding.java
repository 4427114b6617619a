/*
 * Gives typed access to the export header layout, whose root is a LinearLayout holding three text
 * views for date, period info and title. Both inflate overloads end in bind, which finds each
 * child by ID. The binding is built only after every lookup succeeds, so every public field is
 * non-null.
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

public final class HormoneExportHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root LinearLayout itself, not a child view; bind casts rootView once for this
   * field and once for the private root.
   */
  @NonNull
  public final LinearLayout llExportHead;

  @NonNull
  public final TextView tvExportDate;

  @NonNull
  public final TextView tvExportPeriodinfo;

  @NonNull
  public final TextView tvExportTitle;

  private HormoneExportHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llExportHead, @NonNull TextView tvExportDate,
      @NonNull TextView tvExportPeriodinfo, @NonNull TextView tvExportTitle) {
    this.rootView = rootView;
    this.llExportHead = llExportHead;
    this.tvExportDate = tvExportDate;
    this.tvExportPeriodinfo = tvExportPeriodinfo;
    this.tvExportTitle = tvExportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HormoneExportHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HormoneExportHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root receives layout params generated by
    // that parent, and attaching is done separately below; a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.hormone_export_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HormoneExportHeadBinding bind(@NonNull View rootView) {
    LinearLayout llExportHead = (LinearLayout) rootView;

    int id;
    // id holds the ID of the current lookup, so a break leaves it naming the absent view; for
    // example, a missing tv_export_periodinfo yields a message ending in a name of the form
    // package:id/tv_export_periodinfo.
    missingId: {
      id = R.id.tv_export_date;
      TextView tvExportDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExportDate == null) {
        break missingId;
      }

      id = R.id.tv_export_periodinfo;
      TextView tvExportPeriodinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExportPeriodinfo == null) {
        break missingId;
      }

      id = R.id.tv_export_title;
      TextView tvExportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExportTitle == null) {
        break missingId;
      }

      return new HormoneExportHeadBinding((LinearLayout) rootView, llExportHead, tvExportDate,
          tvExportPeriodinfo, tvExportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
