/*
 * Wraps the unit picker popup layout, whose root is a LinearLayout, and its single ListView.
 * inflate creates the layout, optionally adds it to a parent, and passes the new root to bind,
 * which finds the list by id or throws naming the missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class HcgUnitPickerPopupBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvListSort;

  private HcgUnitPickerPopupBinding(@NonNull LinearLayout rootView, @NonNull ListView lvListSort) {
    this.rootView = rootView;
    this.lvListSort = lvListSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgUnitPickerPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HcgUnitPickerPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give root the parent's layout parameters;
    // attaching is done by hand below, and asking to attach with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.hcg_unit_picker_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HcgUnitPickerPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.lv_list_sort;
      ListView lvListSort = ViewBindings.findChildViewById(rootView, id);
      if (lvListSort == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new HcgUnitPickerPopupBinding((LinearLayout) rootView, lvListSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
