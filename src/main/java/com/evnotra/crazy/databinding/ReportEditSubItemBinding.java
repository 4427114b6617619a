/*
 * Binds the report_edit_sub_item layout: a LinearLayout root with one EditText and three
 * TextViews, all of them required. Both inflate overloads end in bind. bind finds the four
 * children in order, stops at the first missing one, and only after that casts the root and builds
 * the binding. A returned binding therefore always holds four non-null child references.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ReportEditSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etItemValue;

  @NonNull
  public final TextView tvItemInsert;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemUnit;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ReportEditSubItemBinding(@NonNull LinearLayout rootView, @NonNull EditText etItemValue,
      @NonNull TextView tvItemInsert, @NonNull TextView tvItemName, @NonNull TextView tvItemUnit) {
    this.rootView = rootView;
    this.etItemValue = etItemValue;
    this.tvItemInsert = tvItemInsert;
    this.tvItemName = tvItemName;
    this.tvItemUnit = tvItemUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportEditSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportEditSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout parameters. Attaching, if
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.report_edit_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportEditSubItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the shared exit for failed lookups. id keeps the last id tried so the
    // message below can name it.
    missingId: {
      id = R.id.etItemValue;
      EditText etItemValue = ViewBindings.findChildViewById(rootView, id);
      if (etItemValue == null) {
        break missingId;
      }

      id = R.id.tvItemInsert;
      TextView tvItemInsert = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInsert == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemUnit;
      TextView tvItemUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUnit == null) {
        break missingId;
      }

      // The LinearLayout cast happens after all four lookups, so a missing child is reported
      // first. A root of another type then raises ClassCastException.
      return new ReportEditSubItemBinding((LinearLayout) rootView, etItemValue, tvItemInsert,
          tvItemName, tvItemUnit);
    }
    // Example: with etItemValue and tvItemInsert present but tvItemName absent, id equals
    // R.id.tvItemName and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
