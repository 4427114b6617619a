/*
 * Ties the views of the R.layout.a_semen_modify layout to typed fields, so callers reach them
 * without repeated id lookups. A caller either inflates a new hierarchy through one of the two
 * inflate overloads or wraps an existing root with bind. Both inflate paths end in bind. bind
 * looks up each required child by id in a fixed order and only then calls the private constructor.
 * If any lookup comes back null, bind throws instead of returning a partial binding, so every
 * field of a returned instance refers to a view found under the root, and getRoot hands back that
 * root as a LinearLayout.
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

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so one binding always points at the same views for its whole life.
 */
public final class ASemenModifyBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind. It is cast to LinearLayout only in bind's final
   * return, so a root of another type fails with ClassCastException there, after every child
   * lookup has already succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public final fields let callers read the views directly but not replace them. The views'
   * own state, such as text, visibility and listeners, stays mutable and is left entirely to the
   * caller.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnSave;

  /**
   * The binding only holds references to the input fields and never reads, writes or checks their
   * text. Any parsing of entered numbers, and handling of empty input, happens in the code that
   * uses these fields.
   */
  @NonNull
  public final EditText etABS;

  @NonNull
  public final EditText etAbnormalrate;

  @NonNull
  public final EditText etAlv;

  @NonNull
  public final EditText etBlv;

  @NonNull
  public final EditText etClv;

  @NonNull
  public final EditText etDensity;

  @NonNull
  public final EditText etDetectedtotal;

  @NonNull
  public final EditText etDlv;

  @NonNull
  public final EditText etDoctorAdvice;

  @NonNull
  public final EditText etFSC;

  @NonNull
  public final EditText etFUNCS;

  @NonNull
  public final EditText etLivingindex;

  @NonNull
  public final EditText etLivingrate;

  @NonNull
  public final EditText etMSC;

  @NonNull
  public final EditText etMl;

  @NonNull
  public final EditText etMsctotal;

  @NonNull
  public final EditText etPH;

  @NonNull
  public final EditText etQW;

  @NonNull
  public final EditText etRBC;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final EditText etVOL;

  @NonNull
  public final EditText etWBC;

  @NonNull
  public final EditText etYH;

  @NonNull
  public final ImageView ivAGGL1;

  @NonNull
  public final ImageView ivAPPR1;

  /**
   * Typed as RelativeLayout, so the assignment in bind enforces that the view with id
   * rl_title_real has that type. A view of another type there throws ClassCastException rather
   * than taking the missing-view path.
   */
  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvABSUnit;

  @NonNull
  public final TextView tvAGGL1Value;

  @NonNull
  public final TextView tvAPPR1Value;

  @NonNull
  public final TextView tvAbnormalrateUnit;

  @NonNull
  public final TextView tvAlvUnit;

  @NonNull
  public final TextView tvBlvUnit;

  @NonNull
  public final TextView tvClvUnit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDensityUnit;

  @NonNull
  public final TextView tvDetectedtotalUnit;

  @NonNull
  public final TextView tvDlvUnit;

  @NonNull
  public final TextView tvFSCUnit;

  @NonNull
  public final TextView tvFUNCSUnit;

  @NonNull
  public final TextView tvLivingrateUnit;

  @NonNull
  public final TextView tvMSCUnit;

  @NonNull
  public final TextView tvMlUnit;

  @NonNull
  public final TextView tvMsctotalUnit;

  @NonNull
  public final TextView tvPHUnit;

  @NonNull
  public final TextView tvRBCUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalUnit;

  @NonNull
  public final TextView tvVOLUnit;

  @NonNull
  public final TextView tvWBCUnit;

  @NonNull
  public final TextView tvYHUnit;

  /**
   * This field and vQWUnit are typed as plain View, unlike the other unit fields, which are
   * TextView. Callers get only View methods on them, and bind accepts any view type at their ids.
   */
  @NonNull
  public final View vLivingindexUnit;

  @NonNull
  public final View vQWUnit;

  /**
   * Every parameter maps one to one onto a field. Many parameters share the type EditText or
   * TextView, so a reordering in the call from bind would still compile but would store the wrong
   * view in a field. Keep both argument lists in the same order.
   */
  private ASemenModifyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnDel, @NonNull Button btnSave, @NonNull EditText etABS,
      @NonNull EditText etAbnormalrate, @NonNull EditText etAlv, @NonNull EditText etBlv,
      @NonNull EditText etClv, @NonNull EditText etDensity, @NonNull EditText etDetectedtotal,
      @NonNull EditText etDlv, @NonNull EditText etDoctorAdvice, @NonNull EditText etFSC,
      @NonNull EditText etFUNCS, @NonNull EditText etLivingindex, @NonNull EditText etLivingrate,
      @NonNull EditText etMSC, @NonNull EditText etMl, @NonNull EditText etMsctotal,
      @NonNull EditText etPH, @NonNull EditText etQW, @NonNull EditText etRBC,
      @NonNull EditText etTotal, @NonNull EditText etVOL, @NonNull EditText etWBC,
      @NonNull EditText etYH, @NonNull ImageView ivAGGL1, @NonNull ImageView ivAPPR1,
      @NonNull RelativeLayout rlTitleReal, @NonNull TextView tvABSUnit,
      @NonNull TextView tvAGGL1Value, @NonNull TextView tvAPPR1Value,
      @NonNull TextView tvAbnormalrateUnit, @NonNull TextView tvAlvUnit,
      @NonNull TextView tvBlvUnit, @NonNull TextView tvClvUnit, @NonNull TextView tvDate,
      @NonNull TextView tvDensityUnit, @NonNull TextView tvDetectedtotalUnit,
      @NonNull TextView tvDlvUnit, @NonNull TextView tvFSCUnit, @NonNull TextView tvFUNCSUnit,
      @NonNull TextView tvLivingrateUnit, @NonNull TextView tvMSCUnit, @NonNull TextView tvMlUnit,
      @NonNull TextView tvMsctotalUnit, @NonNull TextView tvPHUnit, @NonNull TextView tvRBCUnit,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalUnit, @NonNull TextView tvVOLUnit,
      @NonNull TextView tvWBCUnit, @NonNull TextView tvYHUnit, @NonNull View vLivingindexUnit,
      @NonNull View vQWUnit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDel = btnDel;
    this.btnSave = btnSave;
    this.etABS = etABS;
    this.etAbnormalrate = etAbnormalrate;
    this.etAlv = etAlv;
    this.etBlv = etBlv;
    this.etClv = etClv;
    this.etDensity = etDensity;
    this.etDetectedtotal = etDetectedtotal;
    this.etDlv = etDlv;
    this.etDoctorAdvice = etDoctorAdvice;
    this.etFSC = etFSC;
    this.etFUNCS = etFUNCS;
    this.etLivingindex = etLivingindex;
    this.etLivingrate = etLivingrate;
    this.etMSC = etMSC;
    this.etMl = etMl;
    this.etMsctotal = etMsctotal;
    this.etPH = etPH;
    this.etQW = etQW;
    this.etRBC = etRBC;
    this.etTotal = etTotal;
    this.etVOL = etVOL;
    this.etWBC = etWBC;
    this.etYH = etYH;
    this.ivAGGL1 = ivAGGL1;
    this.ivAPPR1 = ivAPPR1;
    this.rlTitleReal = rlTitleReal;
    this.tvABSUnit = tvABSUnit;
    this.tvAGGL1Value = tvAGGL1Value;
    this.tvAPPR1Value = tvAPPR1Value;
    this.tvAbnormalrateUnit = tvAbnormalrateUnit;
    this.tvAlvUnit = tvAlvUnit;
    this.tvBlvUnit = tvBlvUnit;
    this.tvClvUnit = tvClvUnit;
    this.tvDate = tvDate;
    this.tvDensityUnit = tvDensityUnit;
    this.tvDetectedtotalUnit = tvDetectedtotalUnit;
    this.tvDlvUnit = tvDlvUnit;
    this.tvFSCUnit = tvFSCUnit;
    this.tvFUNCSUnit = tvFUNCSUnit;
    this.tvLivingrateUnit = tvLivingrateUnit;
    this.tvMSCUnit = tvMSCUnit;
    this.tvMlUnit = tvMlUnit;
    this.tvMsctotalUnit = tvMsctotalUnit;
    this.tvPHUnit = tvPHUnit;
    this.tvRBCUnit = tvRBCUnit;
    this.tvTitle = tvTitle;
    this.tvTotalUnit = tvTotalUnit;
    this.tvVOLUnit = tvVOLUnit;
    this.tvWBCUnit = tvWBCUnit;
    this.tvYHUnit = tvYHUnit;
    this.vLivingindexUnit = vLivingindexUnit;
    this.vQWUnit = vQWUnit;
  }

  /**
   * Returns the same object that bind received, not a copy. For the one-argument inflate this is a
   * hierarchy with no parent, which the caller still has to place, for example as an activity's
   * content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. Because no parent is given, the layout's root
   * layout_ attributes produce no LayoutParams, and the returned root stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ASemenModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh hierarchy, optionally adds it to parent, and binds it. When attachToParent is
   * true, parent must not be null, since the addView call runs on it directly.
   */
  @NonNull
  public static ASemenModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so it returns the layout's own root rather than parent,
    // and that root is what bind must receive. A non-null parent still supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.a_semen_modify, parent, false);
    // Attaching is done by hand with addView, which keeps the returned root the inflated layout
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after the root has been added. If bind throws here, the inflated view has
    // already been added to parent when attachToParent is true.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds a binding from them, or throws
   * NullPointerException naming the first id it could not find. It can also be called on a view
   * inflated elsewhere, as long as that view is a LinearLayout holding all of the ids below.
   */
  @NonNull
  public static ASemenModifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block works as an early exit. A null lookup breaks past the return to the throw
    // below. Because id is reassigned just before each lookup, it names the view that failed. For
    // example, if btn_del is absent, id equals R.id.btn_del and the lookups from btn_save onward
    // never run.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches the views below rootView, not rootView itself. Its generic
      // result is cast to ImageButton by this assignment, so an id that exists with the wrong view
      // type fails with ClassCastException instead of null.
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

      id = R.id.et_ABS;
      EditText etABS = ViewBindings.findChildViewById(rootView, id);
      if (etABS == null) {
        break missingId;
      }

      id = R.id.et_abnormalrate;
      EditText etAbnormalrate = ViewBindings.findChildViewById(rootView, id);
      if (etAbnormalrate == null) {
        break missingId;
      }

      id = R.id.et_alv;
      EditText etAlv = ViewBindings.findChildViewById(rootView, id);
      if (etAlv == null) {
        break missingId;
      }

      id = R.id.et_blv;
      EditText etBlv = ViewBindings.findChildViewById(rootView, id);
      if (etBlv == null) {
        break missingId;
      }

      id = R.id.et_clv;
      EditText etClv = ViewBindings.findChildViewById(rootView, id);
      if (etClv == null) {
        break missingId;
      }

      id = R.id.et_density;
      EditText etDensity = ViewBindings.findChildViewById(rootView, id);
      if (etDensity == null) {
        break missingId;
      }

      id = R.id.et_detectedtotal;
      EditText etDetectedtotal = ViewBindings.findChildViewById(rootView, id);
      if (etDetectedtotal == null) {
        break missingId;
      }

      id = R.id.et_dlv;
      EditText etDlv = ViewBindings.findChildViewById(rootView, id);
      if (etDlv == null) {
        break missingId;
      }

      // Like the other inputs, this field is required. A layout variant without et_doctor_advice
      // makes the whole bind fail, even though most views were found.
      id = R.id.et_doctor_advice;
      EditText etDoctorAdvice = ViewBindings.findChildViewById(rootView, id);
      if (etDoctorAdvice == null) {
        break missingId;
      }

      id = R.id.et_FSC;
      EditText etFSC = ViewBindings.findChildViewById(rootView, id);
      if (etFSC == null) {
        break missingId;
      }

      id = R.id.et_FUNCS;
      EditText etFUNCS = ViewBindings.findChildViewById(rootView, id);
      if (etFUNCS == null) {
        break missingId;
      }

      id = R.id.et_livingindex;
      EditText etLivingindex = ViewBindings.findChildViewById(rootView, id);
      if (etLivingindex == null) {
        break missingId;
      }

      id = R.id.et_livingrate;
      EditText etLivingrate = ViewBindings.findChildViewById(rootView, id);
      if (etLivingrate == null) {
        break missingId;
      }

      id = R.id.et_MSC;
      EditText etMSC = ViewBindings.findChildViewById(rootView, id);
      if (etMSC == null) {
        break missingId;
      }

      id = R.id.et_ml;
      EditText etMl = ViewBindings.findChildViewById(rootView, id);
      if (etMl == null) {
        break missingId;
      }

      id = R.id.et_msctotal;
      EditText etMsctotal = ViewBindings.findChildViewById(rootView, id);
      if (etMsctotal == null) {
        break missingId;
      }

      id = R.id.et_PH;
      EditText etPH = ViewBindings.findChildViewById(rootView, id);
      if (etPH == null) {
        break missingId;
      }

      id = R.id.et_QW;
      EditText etQW = ViewBindings.findChildViewById(rootView, id);
      if (etQW == null) {
        break missingId;
      }

      id = R.id.et_RBC;
      EditText etRBC = ViewBindings.findChildViewById(rootView, id);
      if (etRBC == null) {
        break missingId;
      }

      id = R.id.et_total;
      EditText etTotal = ViewBindings.findChildViewById(rootView, id);
      if (etTotal == null) {
        break missingId;
      }

      id = R.id.et_VOL;
      EditText etVOL = ViewBindings.findChildViewById(rootView, id);
      if (etVOL == null) {
        break missingId;
      }

      id = R.id.et_WBC;
      EditText etWBC = ViewBindings.findChildViewById(rootView, id);
      if (etWBC == null) {
        break missingId;
      }

      id = R.id.et_YH;
      EditText etYH = ViewBindings.findChildViewById(rootView, id);
      if (etYH == null) {
        break missingId;
      }

      id = R.id.iv_AGGL1;
      ImageView ivAGGL1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAGGL1 == null) {
        break missingId;
      }

      id = R.id.iv_APPR1;
      ImageView ivAPPR1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAPPR1 == null) {
        break missingId;
      }

      // The title container is looked up like any other child, so its nested views such as
      // tv_title must still be findable below rootView on their own ids.
      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.tv_ABS_unit;
      TextView tvABSUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvABSUnit == null) {
        break missingId;
      }

      id = R.id.tv_AGGL1_value;
      TextView tvAGGL1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvAGGL1Value == null) {
        break missingId;
      }

      id = R.id.tv_APPR1_value;
      TextView tvAPPR1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvAPPR1Value == null) {
        break missingId;
      }

      id = R.id.tv_abnormalrate_unit;
      TextView tvAbnormalrateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalrateUnit == null) {
        break missingId;
      }

      id = R.id.tv_alv_unit;
      TextView tvAlvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAlvUnit == null) {
        break missingId;
      }

      id = R.id.tv_blv_unit;
      TextView tvBlvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvBlvUnit == null) {
        break missingId;
      }

      id = R.id.tv_clv_unit;
      TextView tvClvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvClvUnit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_density_unit;
      TextView tvDensityUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDensityUnit == null) {
        break missingId;
      }

      id = R.id.tv_detectedtotal_unit;
      TextView tvDetectedtotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDetectedtotalUnit == null) {
        break missingId;
      }

      id = R.id.tv_dlv_unit;
      TextView tvDlvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDlvUnit == null) {
        break missingId;
      }

      id = R.id.tv_FSC_unit;
      TextView tvFSCUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFSCUnit == null) {
        break missingId;
      }

      id = R.id.tv_FUNCS_unit;
      TextView tvFUNCSUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFUNCSUnit == null) {
        break missingId;
      }

      id = R.id.tv_livingrate_unit;
      TextView tvLivingrateUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLivingrateUnit == null) {
        break missingId;
      }

      id = R.id.tv_MSC_unit;
      TextView tvMSCUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMSCUnit == null) {
        break missingId;
      }

      id = R.id.tv_ml_unit;
      TextView tvMlUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMlUnit == null) {
        break missingId;
      }

      id = R.id.tv_msctotal_unit;
      TextView tvMsctotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMsctotalUnit == null) {
        break missingId;
      }

      id = R.id.tv_PH_unit;
      TextView tvPHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPHUnit == null) {
        break missingId;
      }

      id = R.id.tv_RBC_unit;
      TextView tvRBCUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvRBCUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_unit;
      TextView tvTotalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnit == null) {
        break missingId;
      }

      id = R.id.tv_VOL_unit;
      TextView tvVOLUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVOLUnit == null) {
        break missingId;
      }

      id = R.id.tv_WBC_unit;
      TextView tvWBCUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWBCUnit == null) {
        break missingId;
      }

      id = R.id.tv_YH_unit;
      TextView tvYHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvYHUnit == null) {
        break missingId;
      }

      // Because this lookup asks for a plain View, any widget type placed at v_livingindex_unit
      // satisfies it. Only its absence makes bind fail.
      id = R.id.v_livingindex_unit;
      View vLivingindexUnit = ViewBindings.findChildViewById(rootView, id);
      if (vLivingindexUnit == null) {
        break missingId;
      }

      // This is the last required lookup. Only when this one is non-null does control reach the
      // constructor call, so every argument passed there is known to be non-null.
      id = R.id.v_QW_unit;
      View vQWUnit = ViewBindings.findChildViewById(rootView, id);
      if (vQWUnit == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here. The argument order mirrors the
      // constructor's parameter list exactly, which is what maps each found view onto its field.
      return new ASemenModifyBinding((LinearLayout) rootView, btnBack, btnDel, btnSave, etABS,
          etAbnormalrate, etAlv, etBlv, etClv, etDensity, etDetectedtotal, etDlv, etDoctorAdvice,
          etFSC, etFUNCS, etLivingindex, etLivingrate, etMSC, etMl, etMsctotal, etPH, etQW, etRBC,
          etTotal, etVOL, etWBC, etYH, ivAGGL1, ivAPPR1, rlTitleReal, tvABSUnit, tvAGGL1Value,
          tvAPPR1Value, tvAbnormalrateUnit, tvAlvUnit, tvBlvUnit, tvClvUnit, tvDate, tvDensityUnit,
          tvDetectedtotalUnit, tvDlvUnit, tvFSCUnit, tvFUNCSUnit, tvLivingrateUnit, tvMSCUnit,
          tvMlUnit, tvMsctotalUnit, tvPHUnit, tvRBCUnit, tvTitle, tvTotalUnit, tvVOLUnit,
          tvWBCUnit, tvYHUnit, vLivingindexUnit, vQWUnit);
    }
    // Turns the numeric id left by the break into its full resource name, so the message shows
    // which view is missing rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying that name. Callers that want to
    // tolerate an incomplete layout would have to catch that exception type around bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
