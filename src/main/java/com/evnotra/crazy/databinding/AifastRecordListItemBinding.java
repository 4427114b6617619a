/*
 * Binds a list item layout with a ConstraintLayout root, a LinearLayout named containerData and
 * two TextViews. The inflate overloads funnel into bind, which resolves the three children by id
 * and only builds the instance once all of them are found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AifastRecordListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout, so callers can add or remove child views in it at runtime; the binding
   * only holds the reference.
   */
  @NonNull
  public final LinearLayout containerData;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNum;

  private AifastRecordListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerData, @NonNull TextView tvDate, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.containerData = containerData;
    this.tvDate = tvDate;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifastRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_width and layout_height of the root in XML are not applied
    // through LayoutParams generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifastRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root directly. attachToParent=true is served by addView below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.aifast_record_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifastRecordListItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.containerData;
      LinearLayout containerData = ViewBindings.findChildViewById(rootView, id);
      if (containerData == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only after containerData, tvDate and tvNum were all found; the root is cast to
      // ConstraintLayout.
      return new AifastRecordListItemBinding((ConstraintLayout) rootView, containerData, tvDate,
          tvNum);
    }
    // Example: if tvDate is absent, the break leaves id = R.id.tvDate, tvNum is never looked up,
    // and the message carries the resource name of tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
