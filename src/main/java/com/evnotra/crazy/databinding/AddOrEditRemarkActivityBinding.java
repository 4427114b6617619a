/*
 * Holds typed references to the five views of the add_or_edit_remark_activity layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, which can also take a root that is
 * already inflated. bind looks up each child in field order and builds the instance only when all
 * are present; otherwise it throws, naming the first missing ID.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView;

public final class AddOrEditRemarkActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final SupportNineImageSelectView imgSelect;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private AddOrEditRemarkActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnLeft, @NonNull EditText etContent,
      @NonNull SupportNineImageSelectView imgSelect, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.etContent = etContent;
    this.imgSelect = imgSelect;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddOrEditRemarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddOrEditRemarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, and attaching by hand
    // below lets bind receive the layout's own root rather than the parent. Passing attachToParent
    // as true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_or_edit_remark_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddOrEditRemarkActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it on the first missing view and skips the
    // rest. For example, if tv_right and tv_title are both absent, only tv_right is named.
    missingId: {
      id = R.id.btn_left;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.img_select;
      SupportNineImageSelectView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with a ClassCastException only when no view is missing.
      return new AddOrEditRemarkActivityBinding((ConstraintLayout) rootView, btnLeft, etContent,
          imgSelect, tvRight, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so a missing et_content yields a message
    // ending in id/et_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
