/*
 * Holds the views of an items_temperature_batch_recode row: a LinearLayout with two Buttons and
 * two TextViews for a date and a temperature. Both inflate methods build the row from the layout
 * and pass it to bind. bind looks up btn_del, iv_add, tv_date and tv_temperature in that order.
 * The binding exists only if all four are found; the first missing one is reported by resource
 * name in a NullPointerException.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;


public final class ItemsTemperatureBatchRecodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDel;

  /**
   * This field is typed as Button, and the lookup for iv_add below returns it as a Button as well.
   */
  @NonNull
  public final Button ivAdd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTemperature;

  private ItemsTemperatureBatchRecodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnDel,
      @NonNull Button ivAdd, @NonNull TextView tvDate, @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.ivAdd = ivAdd;
    this.tvDate = tvDate;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsTemperatureBatchRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsTemperatureBatchRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.items_temperature_batch_recode, parent, false);
    // Attachment is manual, so a true attachToParent with a null parent fails on addView, while
    // false leaves the row detached for the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsTemperatureBatchRecodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records id first. A row missing tv_date but having both buttons therefore throws
    // with tv_date's name after two successful lookups.
    missingId: {
      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.iv_add;
      Button ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemsTemperatureBatchRecodeBinding((LinearLayout) rootView, btnDel, ivAdd, tvDate,
          tvTemperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
