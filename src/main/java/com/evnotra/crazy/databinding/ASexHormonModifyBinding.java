/*
 * Binds the a_sex_hormon_modify layout: a LinearLayout root whose 29 required child views become
 * public final fields. These are three buttons, seven EditTexts, six ImageViews, three containers
 * and ten TextViews. The inflate overloads build the tree and pass its root to bind. bind looks up
 * the children one by one in a fixed order, stops at the first id with no view and throws an
 * exception naming that id, so a binding either holds all 29 views or is never created. Each bind
 * call does fresh lookups and returns a new object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class ASexHormonModifyBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so a root of another class
   * throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnBack is an ImageButton while btnDel and btnSave are plain Buttons, so code that sets text
   * or images on them must match these types.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnSave;

  /**
   * The seven EditText fields are the editable inputs; six of them pair by suffix with an
   * ImageView and a unit TextView below (E2, FSH, LH, P, PRL, T), while etDoctorAdvice has
   * neither.
   */
  @NonNull
  public final EditText etDoctorAdvice;

  @NonNull
  public final EditText etE2;

  @NonNull
  public final EditText etFSH;

  @NonNull
  public final EditText etLH;

  @NonNull
  public final EditText etP;

  @NonNull
  public final EditText etPRL;

  @NonNull
  public final EditText etT;

  /**
   * One ImageView per suffixed input, bound separately from the EditText so each can be updated on
   * its own.
   */
  @NonNull
  public final ImageView ivE2;

  @NonNull
  public final ImageView ivFSH;

  @NonNull
  public final ImageView ivLH;

  @NonNull
  public final ImageView ivP;

  @NonNull
  public final ImageView ivPRL;

  @NonNull
  public final ImageView ivT;

  /**
   * Containers bound as whole groups, so a caller can show, hide or click an entire section
   * without reaching each child view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlPeriodInfo;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvAddPeriod;

  @NonNull
  public final TextView tvDate;

  /**
   * One unit label per suffixed input; the lookup order in bind differs from the field order here,
   * since tv_PRL_unit is checked before tv_P_unit.
   */
  @NonNull
  public final TextView tvE2Unit;

  @NonNull
  public final TextView tvFSHUnit;

  @NonNull
  public final TextView tvLHUnit;

  @NonNull
  public final TextView tvPRLUnit;

  @NonNull
  public final TextView tvPUnit;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after all 29 lookups have
   * succeeded.
   */
  private ASexHormonModifyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnDel, @NonNull Button btnSave, @NonNull EditText etDoctorAdvice,
      @NonNull EditText etE2, @NonNull EditText etFSH, @NonNull EditText etLH, @NonNull EditText etP,
      @NonNull EditText etPRL, @NonNull EditText etT, @NonNull ImageView ivE2,
      @NonNull ImageView ivFSH, @NonNull ImageView ivLH, @NonNull ImageView ivP,
      @NonNull ImageView ivPRL, @NonNull ImageView ivT, @NonNull LinearLayout llContent,
      @NonNull RelativeLayout rlPeriodInfo, @NonNull RelativeLayout rlTitleReal,
      @NonNull TextView tvAddPeriod, @NonNull TextView tvDate, @NonNull TextView tvE2Unit,
      @NonNull TextView tvFSHUnit, @NonNull TextView tvLHUnit, @NonNull TextView tvPRLUnit,
      @NonNull TextView tvPUnit, @NonNull TextView tvPeriod, @NonNull TextView tvTUnit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDel = btnDel;
    this.btnSave = btnSave;
    this.etDoctorAdvice = etDoctorAdvice;
    this.etE2 = etE2;
    this.etFSH = etFSH;
    this.etLH = etLH;
    this.etP = etP;
    this.etPRL = etPRL;
    this.etT = etT;
    this.ivE2 = ivE2;
    this.ivFSH = ivFSH;
    this.ivLH = ivLH;
    this.ivP = ivP;
    this.ivPRL = ivPRL;
    this.ivT = ivT;
    this.llContent = llContent;
    this.rlPeriodInfo = rlPeriodInfo;
    this.rlTitleReal = rlTitleReal;
    this.tvAddPeriod = tvAddPeriod;
    this.tvDate = tvDate;
    this.tvE2Unit = tvE2Unit;
    this.tvFSHUnit = tvFSHUnit;
    this.tvLHUnit = tvLHUnit;
    this.tvPRLUnit = tvPRLUnit;
    this.tvPUnit = tvPUnit;
    this.tvPeriod = tvPeriod;
    this.tvTUnit = tvTUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ASexHormonModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is attached nowhere and gets no layout params from one; the
    // caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ASexHormonModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, whatever the flag, and the parent only shapes layout params;
    // when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.a_sex_hormon_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ASexHormonModifyBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id set to the id that
    // failed; for example, a layout missing et_FSH but holding the five ids before it throws
    // naming et_FSH, and the remaining 23 are never looked up.
    missingId: {
      id = R.id.btn_back;
      // The generic lookup is cast to the local's type, so a view of another class under btn_back
      // throws a ClassCastException instead of the missing-view error.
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

      // Ids here keep upper-case segments, such as et_E2; the field name drops the underscores and
      // keeps the case, giving etE2.
      id = R.id.et_E2;
      EditText etE2 = ViewBindings.findChildViewById(rootView, id);
      if (etE2 == null) {
        break missingId;
      }

      id = R.id.et_FSH;
      EditText etFSH = ViewBindings.findChildViewById(rootView, id);
      if (etFSH == null) {
        break missingId;
      }

      id = R.id.et_LH;
      EditText etLH = ViewBindings.findChildViewById(rootView, id);
      if (etLH == null) {
        break missingId;
      }

      id = R.id.et_P;
      EditText etP = ViewBindings.findChildViewById(rootView, id);
      if (etP == null) {
        break missingId;
      }

      id = R.id.et_PRL;
      EditText etPRL = ViewBindings.findChildViewById(rootView, id);
      if (etPRL == null) {
        break missingId;
      }

      id = R.id.et_T;
      EditText etT = ViewBindings.findChildViewById(rootView, id);
      if (etT == null) {
        break missingId;
      }

      // The image lookups come after all seven inputs, so a layout missing both an input and an
      // image reports the input.
      id = R.id.iv_E2;
      ImageView ivE2 = ViewBindings.findChildViewById(rootView, id);
      if (ivE2 == null) {
        break missingId;
      }

      id = R.id.iv_FSH;
      ImageView ivFSH = ViewBindings.findChildViewById(rootView, id);
      if (ivFSH == null) {
        break missingId;
      }

      id = R.id.iv_LH;
      ImageView ivLH = ViewBindings.findChildViewById(rootView, id);
      if (ivLH == null) {
        break missingId;
      }

      id = R.id.iv_P;
      ImageView ivP = ViewBindings.findChildViewById(rootView, id);
      if (ivP == null) {
        break missingId;
      }

      id = R.id.iv_PRL;
      ImageView ivPRL = ViewBindings.findChildViewById(rootView, id);
      if (ivPRL == null) {
        break missingId;
      }

      id = R.id.iv_T;
      ImageView ivT = ViewBindings.findChildViewById(rootView, id);
      if (ivT == null) {
        break missingId;
      }

      // Container lookups use the same descendant search as the leaf views, so llContent is found
      // even if it sits inside another container.
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_period_info;
      RelativeLayout rlPeriodInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPeriodInfo == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.tv_add_period;
      TextView tvAddPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPeriod == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_E2_unit;
      TextView tvE2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvE2Unit == null) {
        break missingId;
      }

      id = R.id.tv_FSH_unit;
      TextView tvFSHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFSHUnit == null) {
        break missingId;
      }

      id = R.id.tv_LH_unit;
      TextView tvLHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLHUnit == null) {
        break missingId;
      }

      id = R.id.tv_PRL_unit;
      TextView tvPRLUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPRLUnit == null) {
        break missingId;
      }

      id = R.id.tv_P_unit;
      TextView tvPUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPUnit == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_T_unit;
      TextView tvTUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTUnit == null) {
        break missingId;
      }

      // Final lookup; tv_title is also an id in the a_service_detail layout, but each binding
      // class resolves it against its own root.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found, so a missing child is
      // reported before a wrong root class would be.
      return new ASexHormonModifyBinding((LinearLayout) rootView, btnBack, btnDel, btnSave,
          etDoctorAdvice, etE2, etFSH, etLH, etP, etPRL, etT, ivE2, ivFSH, ivLH, ivP, ivPRL, ivT,
          llContent, rlPeriodInfo, rlTitleReal, tvAddPeriod, tvDate, tvE2Unit, tvFSHUnit, tvLHUnit,
          tvPRLUnit, tvPUnit, tvPeriod, tvTUnit, tvTitle);
    }
    // getResourceName returns the fully qualified package:type/entry name, so the message
    // identifies the missing view without the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
