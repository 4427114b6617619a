/*
 * Holds typed references to the LinearLayout root of the activity_exchange_coupons layout and four
 * views inside it, so callers read btnClear, btnExchange, etCode and tvMycode as fields instead of
 * looking them up. Either inflate overload builds the view tree and passes it to bind, which finds
 * each child by id and returns the binding. bind can also be called directly on a tree that
 * already exists.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ActivityExchangeCouponsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvMycode;

  private ActivityExchangeCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnClear, @NonNull Button btnExchange, @NonNull EditText etCode,
      @NonNull TextView tvMycode) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnExchange = btnExchange;
    this.etCode = etCode;
    this.tvMycode = tvMycode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without adding
    // the view yet; the view is added below instead, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_exchange_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeCouponsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the labelled block with id still holding the id that was not found,
    // which skips the constructor call.
    missingId: {
      id = R.id.btn_clear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_exchange;
      Button btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_mycode;
      TextView tvMycode = ViewBindings.findChildViewById(rootView, id);
      if (tvMycode == null) {
        break missingId;
      }

      return new ActivityExchangeCouponsBinding((LinearLayout) rootView, btnClear, btnExchange,
          etCode, tvMycode);
    }
    // The id is turned into its full resource name, in package:type/entry form, before it goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
