/*
 * Holds typed references to the two text views of the modify_pregnacy_history_item layout and to
 * its LinearLayout root. An instance comes either from inflate, which inflates the layout and
 * passes its root to bind, or from calling bind directly on a view that is already inflated. bind
 * finds each child by ID and builds the object only when both are present.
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

public final class ModifyPregnacyHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvModifyDate;

  @NonNull
  public final TextView tvPregnacyDate;

  private ModifyPregnacyHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvModifyDate, @NonNull TextView tvPregnacyDate) {
    this.rootView = rootView;
    this.tvModifyDate = tvModifyDate;
    this.tvPregnacyDate = tvPregnacyDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModifyPregnacyHistoryItemBinding bind(@NonNull View view) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first child that was not found. For example, if tv_modify_date is found but
    // tv_pregnacy_date is not, the exception below names tv_pregnacy_date.
    missingId: {
      id = R.id.tv_modify_date;
      TextView tvModifyDate = ViewBindings.findChildViewById(view, id);
      if (tvModifyDate == null) {
        break missingId;
      }

      id = R.id.tv_pregnacy_date;
      TextView tvPregnacyDate = ViewBindings.findChildViewById(view, id);
      if (tvPregnacyDate == null) {
        break missingId;
      }

      // The cast requires the given view to be the layout's LinearLayout root; passing any other
      // view type fails here with a ClassCastException.
      return new ModifyPregnacyHistoryItemBinding((LinearLayout) view, tvModifyDate,
          tvPregnacyDate);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ModifyPregnacyHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModifyPregnacyHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater use parent's layout parameters
    // without adding the view, so root stays the layout's own root and can be bound. The addView
    // below attaches it only on request; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.modify_pregnacy_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
