/*
 * Holds typed references to the views of the error_unexits layout, whose root is a LinearLayout.
 * Either inflate method builds the view tree and passes it to bind. bind looks up the image and
 * the error text by ID and returns one holder with final fields, or throws if a child is missing.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ErrorUnexitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llCalendarCell;

  @NonNull
  public final TextView tvErrorInfo;

  private ErrorUnexitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llCalendarCell, @NonNull TextView tvErrorInfo) {
    this.rootView = rootView;
    this.iv = iv;
    this.llCalendarCell = llCalendarCell;
    this.tvErrorInfo = tvErrorInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorUnexitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorUnexitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a given parent lets the parent supply layout parameters, and
    // the call still returns the new root rather than the parent. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.error_unexits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorUnexitsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so breaking out of this block leaves id naming the
    // first child that was not found, and the message below reports that ID.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      LinearLayout llCalendarCell = (LinearLayout) rootView;

      id = R.id.tv_error_info;
      TextView tvErrorInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorInfo == null) {
        break missingId;
      }

      return new ErrorUnexitsBinding((LinearLayout) rootView, iv, llCalendarCell, tvErrorInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
