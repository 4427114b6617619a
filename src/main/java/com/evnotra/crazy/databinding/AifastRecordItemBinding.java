/*
 * Binds a list item layout whose LinearLayout root contains a CheckBox and a TextView. inflate
 * feeds bind, which finds both children by id before the private constructor stores them.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AifastRecordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed CheckBox, so its checked state is read and set through CheckBox methods.
   */
  @NonNull
  public final CheckBox ivDelete;

  @NonNull
  public final TextView tvDesc;

  private AifastRecordItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ivDelete,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AifastRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AifastRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater can build LayoutParams of that parent's type for the
    // root, even though attachment is left to addView.
    View root = inflater.inflate(R.layout.aifast_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AifastRecordItemBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.ivDelete;
      CheckBox ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast needs the item layout's root to be a LinearLayout, matching the return type of
      // getRoot.
      return new AifastRecordItemBinding((LinearLayout) rootView, ivDelete, tvDesc);
    }
    // id still holds the last id tried, which is the missing one. If ivDelete is absent, the
    // message names ivDelete and tvDesc is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
