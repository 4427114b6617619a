/*
 * Gives typed access to the views of the a_rest_report_modify layout: a back ImageButton, delete
 * and save buttons, two text fields, a SupportNineImageSelectView, a content layout, a title
 * RelativeLayout and two TextViews, under a LinearLayout root. inflate builds the view tree
 * unattached and passes it to bind, which can also be used directly on an existing view. bind
 * resolves all ten children in a fixed order and either returns a holder with every field set or
 * throws at the first missing view. Every child comes from an id lookup; none of the fields
 * aliases the root.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView;

/**
 * Instances can only be created through bind, directly or via inflate, so every field is known to
 * be non-null once an instance exists.
 */
public final class ARestReportModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etDoctorAdvice;

  @NonNull
  public final EditText etReportName;

  /**
   * Typed as the project's own SupportNineImageSelectView, so the view with this id in the layout
   * must be of that class, or the assignment in bind fails.
   */
  @NonNull
  public final SupportNineImageSelectView imgSelect;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ARestReportModifyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnDel, @NonNull Button btnSave, @NonNull EditText etDoctorAdvice,
      @NonNull EditText etReportName, @NonNull SupportNineImageSelectView imgSelect,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlTitleReal,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDel = btnDel;
    this.btnSave = btnSave;
    this.etDoctorAdvice = etDoctorAdvice;
    this.etReportName = etReportName;
    this.imgSelect = imgSelect;
    this.llContent = llContent;
    this.rlTitleReal = rlTitleReal;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ARestReportModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ARestReportModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached so bind gets the layout's root rather than the
    // parent. attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.a_rest_report_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ARestReportModifyBinding bind(@NonNull View rootView) {
    // Overwritten before each of the ten lookups, so after a break it holds exactly the id that
    // failed.
    int id;
    // Lookups run in field order and stop at the first null. A layout missing both btn_del and
    // tv_date reports only btn_del.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_doctor_advice;
      EditText etDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.et_report_name;
      EditText etReportName = ViewBindings.findChildViewById(rootView, id);
      if (etReportName == null) {
        break missingId;
      }

      id = R.id.img_select;
      // findChildViewById is generic, so the expected type comes from this variable. A view of
      // another class under img_select fails with ClassCastException, not with the missing-view
      // error.
      SupportNineImageSelectView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unchecked cast of the root: every child has been found at this point, but a
      // non-LinearLayout root still fails here.
      return new ARestReportModifyBinding((LinearLayout) rootView, btnBack, btnDel, btnSave,
          etDoctorAdvice, etReportName, imgSelect, llContent, rlTitleReal, tvDate, tvTitle);
    }
    // Resolves the failing id to its resource name so the NullPointerException states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
