/*
 * Gives typed access to an EditText and six TextViews that live under one root view, so callers
 * reach them without repeated lookups. bind finds each child by ID and throws if any is absent.
 * inflate first adds the layout's views into a given parent and then binds that parent, which
 * makes the parent the root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class InputTemperatureEditTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etHide;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvUnit;

  private InputTemperatureEditTextBinding(@NonNull View rootView, @NonNull EditText etHide,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.etHide = etHide;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the parent that was passed in, not a view created from the layout.
    return rootView;
  }

  @NonNull
  public static InputTemperatureEditTextBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in field order and the block is left at the first null, with id still
    // holding that view's ID. Later IDs are not checked, so only one missing view is reported.
    missingId: {
      id = R.id.etHide;
      EditText etHide = ViewBindings.findChildViewById(rootView, id);
      if (etHide == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new InputTemperatureEditTextBinding(rootView, etHide, tv1, tv2, tv3, tv4, tv5, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static InputTemperatureEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout goes straight into parent and its return value is dropped; bind then searches
    // parent's descendants for the seven views.
    inflater.inflate(R.layout.input_temperature_edit_text, parent);
    return bind(parent);
  }
}
