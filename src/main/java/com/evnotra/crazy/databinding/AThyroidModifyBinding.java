/*
 * Wraps the views of the layout R.layout.a_thyroid_modify so callers can reach them through typed
 * final fields instead of repeated id lookups. The two inflate overloads inflate that layout,
 * optionally add it to a parent, and then hand its root to bind. bind looks up each required child
 * by id and, only if every lookup succeeds, passes the views to the private constructor, which
 * stores them. If any view is absent, bind throws a NullPointerException naming the first missing
 * id. A finished binding holds no mutable state, since every field is final and set once.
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
 * Implements ViewBinding, so getRoot returns the inflated root. The constructor is private, so
 * bind is the only way to get an instance, and it always runs the null checks first.
 */
public final class AThyroidModifyBinding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout. If the layout's top element is any
   * other class, that cast throws ClassCastException, and it does so only after every child lookup
   * has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnSave;

  /**
   * The one EditText that is not part of a value and range trio.
   */
  @NonNull
  public final EditText etDoctorAdvice;

  /**
   * Seven names (FT3, FT4, TGAb, TPOAb, TSH, TT3, TT4) each get the same six views: a value
   * EditText, RangMax and RangMin EditTexts, an ImageView, a tvRang TextView and a tvUnit
   * TextView. Adding a name means adding all six fields, constructor parameters, assignments and
   * bind lookups.
   */
  @NonNull
  public final EditText etFT3;

  @NonNull
  public final EditText etFT3RangMax;

  @NonNull
  public final EditText etFT3RangMin;

  @NonNull
  public final EditText etFT4;

  @NonNull
  public final EditText etFT4RangMax;

  @NonNull
  public final EditText etFT4RangMin;

  @NonNull
  public final EditText etTGAb;

  @NonNull
  public final EditText etTGAbRangMax;

  @NonNull
  public final EditText etTGAbRangMin;

  @NonNull
  public final EditText etTPOAb;

  @NonNull
  public final EditText etTPOAbRangMax;

  @NonNull
  public final EditText etTPOAbRangMin;

  @NonNull
  public final EditText etTSH;

  @NonNull
  public final EditText etTSHRangMax;

  @NonNull
  public final EditText etTSHRangMin;

  @NonNull
  public final EditText etTT3;

  @NonNull
  public final EditText etTT3RangMax;

  @NonNull
  public final EditText etTT3RangMin;

  @NonNull
  public final EditText etTT4;

  @NonNull
  public final EditText etTT4RangMax;

  @NonNull
  public final EditText etTT4RangMin;

  /**
   * The only ImageView that is not tied to one of the seven names.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFT3;

  @NonNull
  public final ImageView ivFT4;

  @NonNull
  public final ImageView ivTGAb;

  @NonNull
  public final ImageView ivTPOAb;

  @NonNull
  public final ImageView ivTSH;

  @NonNull
  public final ImageView ivTT3;

  @NonNull
  public final ImageView ivTT4;

  /**
   * Typed as RelativeLayout, so the view with id rl_title_real must be a RelativeLayout or a
   * subclass, or bind fails with a cast error.
   */
  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFT3Unit;

  @NonNull
  public final TextView tvFT4Unit;

  @NonNull
  public final TextView tvRangFT3;

  @NonNull
  public final TextView tvRangFT4;

  @NonNull
  public final TextView tvRangTGAb;

  @NonNull
  public final TextView tvRangTPOAb;

  @NonNull
  public final TextView tvRangTSH;

  @NonNull
  public final TextView tvRangTT3;

  @NonNull
  public final TextView tvRangTT4;

  @NonNull
  public final TextView tvTGAbUnit;

  @NonNull
  public final TextView tvTPOAbUnit;

  @NonNull
  public final TextView tvTSHUnit;

  @NonNull
  public final TextView tvTT3Unit;

  @NonNull
  public final TextView tvTT4Unit;

  @NonNull
  public final TextView tvTitle;

  private AThyroidModifyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnDel, @NonNull Button btnSave, @NonNull EditText etDoctorAdvice,
      @NonNull EditText etFT3, @NonNull EditText etFT3RangMax, @NonNull EditText etFT3RangMin,
      @NonNull EditText etFT4, @NonNull EditText etFT4RangMax, @NonNull EditText etFT4RangMin,
      @NonNull EditText etTGAb, @NonNull EditText etTGAbRangMax, @NonNull EditText etTGAbRangMin,
      @NonNull EditText etTPOAb, @NonNull EditText etTPOAbRangMax, @NonNull EditText etTPOAbRangMin,
      @NonNull EditText etTSH, @NonNull EditText etTSHRangMax, @NonNull EditText etTSHRangMin,
      @NonNull EditText etTT3, @NonNull EditText etTT3RangMax, @NonNull EditText etTT3RangMin,
      @NonNull EditText etTT4, @NonNull EditText etTT4RangMax, @NonNull EditText etTT4RangMin,
      @NonNull ImageView ivArrow, @NonNull ImageView ivFT3, @NonNull ImageView ivFT4,
      @NonNull ImageView ivTGAb, @NonNull ImageView ivTPOAb, @NonNull ImageView ivTSH,
      @NonNull ImageView ivTT3, @NonNull ImageView ivTT4, @NonNull RelativeLayout rlTitleReal,
      @NonNull TextView tvDate, @NonNull TextView tvFT3Unit, @NonNull TextView tvFT4Unit,
      @NonNull TextView tvRangFT3, @NonNull TextView tvRangFT4, @NonNull TextView tvRangTGAb,
      @NonNull TextView tvRangTPOAb, @NonNull TextView tvRangTSH, @NonNull TextView tvRangTT3,
      @NonNull TextView tvRangTT4, @NonNull TextView tvTGAbUnit, @NonNull TextView tvTPOAbUnit,
      @NonNull TextView tvTSHUnit, @NonNull TextView tvTT3Unit, @NonNull TextView tvTT4Unit,
      @NonNull TextView tvTitle) {
    // The assignments are matched by parameter name, but callers pass arguments by position. Many
    // parameters share a type (twenty-one are EditText), so swapping two of them at the call in
    // bind still compiles and silently wires a field to the wrong view.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDel = btnDel;
    this.btnSave = btnSave;
    this.etDoctorAdvice = etDoctorAdvice;
    this.etFT3 = etFT3;
    this.etFT3RangMax = etFT3RangMax;
    this.etFT3RangMin = etFT3RangMin;
    this.etFT4 = etFT4;
    this.etFT4RangMax = etFT4RangMax;
    this.etFT4RangMin = etFT4RangMin;
    this.etTGAb = etTGAb;
    this.etTGAbRangMax = etTGAbRangMax;
    this.etTGAbRangMin = etTGAbRangMin;
    this.etTPOAb = etTPOAb;
    this.etTPOAbRangMax = etTPOAbRangMax;
    this.etTPOAbRangMin = etTPOAbRangMin;
    this.etTSH = etTSH;
    this.etTSHRangMax = etTSHRangMax;
    this.etTSHRangMin = etTSHRangMin;
    this.etTT3 = etTT3;
    this.etTT3RangMax = etTT3RangMax;
    this.etTT3RangMin = etTT3RangMin;
    this.etTT4 = etTT4;
    this.etTT4RangMax = etTT4RangMax;
    this.etTT4RangMin = etTT4RangMin;
    this.ivArrow = ivArrow;
    this.ivFT3 = ivFT3;
    this.ivFT4 = ivFT4;
    this.ivTGAb = ivTGAb;
    this.ivTPOAb = ivTPOAb;
    this.ivTSH = ivTSH;
    this.ivTT3 = ivTT3;
    this.ivTT4 = ivTT4;
    this.rlTitleReal = rlTitleReal;
    this.tvDate = tvDate;
    this.tvFT3Unit = tvFT3Unit;
    this.tvFT4Unit = tvFT4Unit;
    this.tvRangFT3 = tvRangFT3;
    this.tvRangFT4 = tvRangFT4;
    this.tvRangTGAb = tvRangTGAb;
    this.tvRangTPOAb = tvRangTPOAb;
    this.tvRangTSH = tvRangTSH;
    this.tvRangTT3 = tvRangTT3;
    this.tvRangTT4 = tvRangTT4;
    this.tvTGAbUnit = tvTGAbUnit;
    this.tvTPOAbUnit = tvTPOAbUnit;
    this.tvTSHUnit = tvTSHUnit;
    this.tvTT3Unit = tvTT3Unit;
    this.tvTT4Unit = tvTT4Unit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that was passed to bind, not a copy. Adding this to a container or
    // calling setContentView with it shows the same hierarchy that the fields point into.
    return rootView;
  }

  @NonNull
  public static AThyroidModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot build
    // LayoutParams from the root element's layout_ attributes, so those attributes have no effect
    // until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AThyroidModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. That is what bind must receive. The parent, when given, is still used to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.a_thyroid_modify, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // findChildViewById searches below the root passed to bind, so adding the root to the parent
    // first does not change which views are found.
    return bind(root);
  }

  /**
   * Turns an already inflated hierarchy into a binding. It accepts any View, but the root must be
   * a LinearLayout and must contain every required id with a view of the matching type.
   */
  @NonNull
  public static AThyroidModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one shared exit for all failed lookups. Each break skips the return
    // at the end and lands at the throw below. At that point id still holds the value set just
    // before the failed lookup, because nothing assigns it after the break.
    missingId: {
      // The lookups run in a fixed order and stop at the first null, so only the first missing id
      // is reported. For example, if btn_back and btn_del are found but btn_save is absent, id is
      // R.id.btn_save when the break runs, and the later ids are never looked up.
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

      // Within each name the value field is looked up first, then rang_max, then rang_min. This
      // order decides which id is reported when more than one of them is absent.
      id = R.id.et_FT3;
      EditText etFT3 = ViewBindings.findChildViewById(rootView, id);
      if (etFT3 == null) {
        break missingId;
      }

      id = R.id.et_FT3_rang_max;
      EditText etFT3RangMax = ViewBindings.findChildViewById(rootView, id);
      if (etFT3RangMax == null) {
        break missingId;
      }

      id = R.id.et_FT3_rang_min;
      EditText etFT3RangMin = ViewBindings.findChildViewById(rootView, id);
      if (etFT3RangMin == null) {
        break missingId;
      }

      id = R.id.et_FT4;
      EditText etFT4 = ViewBindings.findChildViewById(rootView, id);
      if (etFT4 == null) {
        break missingId;
      }

      id = R.id.et_FT4_rang_max;
      EditText etFT4RangMax = ViewBindings.findChildViewById(rootView, id);
      if (etFT4RangMax == null) {
        break missingId;
      }

      id = R.id.et_FT4_rang_min;
      EditText etFT4RangMin = ViewBindings.findChildViewById(rootView, id);
      if (etFT4RangMin == null) {
        break missingId;
      }

      id = R.id.et_TG_Ab;
      EditText etTGAb = ViewBindings.findChildViewById(rootView, id);
      if (etTGAb == null) {
        break missingId;
      }

      id = R.id.et_TG_Ab_rang_max;
      EditText etTGAbRangMax = ViewBindings.findChildViewById(rootView, id);
      if (etTGAbRangMax == null) {
        break missingId;
      }

      id = R.id.et_TG_Ab_rang_min;
      EditText etTGAbRangMin = ViewBindings.findChildViewById(rootView, id);
      if (etTGAbRangMin == null) {
        break missingId;
      }

      id = R.id.et_TPO_Ab;
      EditText etTPOAb = ViewBindings.findChildViewById(rootView, id);
      if (etTPOAb == null) {
        break missingId;
      }

      id = R.id.et_TPO_Ab_rang_max;
      EditText etTPOAbRangMax = ViewBindings.findChildViewById(rootView, id);
      if (etTPOAbRangMax == null) {
        break missingId;
      }

      id = R.id.et_TPO_Ab_rang_min;
      EditText etTPOAbRangMin = ViewBindings.findChildViewById(rootView, id);
      if (etTPOAbRangMin == null) {
        break missingId;
      }

      id = R.id.et_TSH;
      EditText etTSH = ViewBindings.findChildViewById(rootView, id);
      if (etTSH == null) {
        break missingId;
      }

      id = R.id.et_TSH_rang_max;
      EditText etTSHRangMax = ViewBindings.findChildViewById(rootView, id);
      if (etTSHRangMax == null) {
        break missingId;
      }

      id = R.id.et_TSH_rang_min;
      EditText etTSHRangMin = ViewBindings.findChildViewById(rootView, id);
      if (etTSHRangMin == null) {
        break missingId;
      }

      id = R.id.et_TT3;
      EditText etTT3 = ViewBindings.findChildViewById(rootView, id);
      if (etTT3 == null) {
        break missingId;
      }

      id = R.id.et_TT3_rang_max;
      EditText etTT3RangMax = ViewBindings.findChildViewById(rootView, id);
      if (etTT3RangMax == null) {
        break missingId;
      }

      id = R.id.et_TT3_rang_min;
      EditText etTT3RangMin = ViewBindings.findChildViewById(rootView, id);
      if (etTT3RangMin == null) {
        break missingId;
      }

      id = R.id.et_TT4;
      EditText etTT4 = ViewBindings.findChildViewById(rootView, id);
      if (etTT4 == null) {
        break missingId;
      }

      id = R.id.et_TT4_rang_max;
      EditText etTT4RangMax = ViewBindings.findChildViewById(rootView, id);
      if (etTT4RangMax == null) {
        break missingId;
      }

      id = R.id.et_TT4_rang_min;
      EditText etTT4RangMin = ViewBindings.findChildViewById(rootView, id);
      if (etTT4RangMin == null) {
        break missingId;
      }

      // findChildViewById is generic, and the result type comes from the variable it is assigned
      // to. A view with this id that is not an ImageView makes this line throw ClassCastException
      // rather than take the missing-view path.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_FT3;
      ImageView ivFT3 = ViewBindings.findChildViewById(rootView, id);
      if (ivFT3 == null) {
        break missingId;
      }

      id = R.id.iv_FT4;
      ImageView ivFT4 = ViewBindings.findChildViewById(rootView, id);
      if (ivFT4 == null) {
        break missingId;
      }

      id = R.id.iv_TG_Ab;
      ImageView ivTGAb = ViewBindings.findChildViewById(rootView, id);
      if (ivTGAb == null) {
        break missingId;
      }

      id = R.id.iv_TPO_Ab;
      ImageView ivTPOAb = ViewBindings.findChildViewById(rootView, id);
      if (ivTPOAb == null) {
        break missingId;
      }

      id = R.id.iv_TSH;
      ImageView ivTSH = ViewBindings.findChildViewById(rootView, id);
      if (ivTSH == null) {
        break missingId;
      }

      id = R.id.iv_TT3;
      ImageView ivTT3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTT3 == null) {
        break missingId;
      }

      id = R.id.iv_TT4;
      ImageView ivTT4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTT4 == null) {
        break missingId;
      }

      // As with the other lookups, only a null result counts as missing. A view of the wrong class
      // with this id fails here with a cast error, not a missing-view message.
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

      id = R.id.tv_FT3_unit;
      TextView tvFT3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvFT3Unit == null) {
        break missingId;
      }

      id = R.id.tv_FT4_unit;
      TextView tvFT4Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvFT4Unit == null) {
        break missingId;
      }

      id = R.id.tv_rang_FT3;
      TextView tvRangFT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRangFT3 == null) {
        break missingId;
      }

      id = R.id.tv_rang_FT4;
      TextView tvRangFT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRangFT4 == null) {
        break missingId;
      }

      id = R.id.tv_rang_TG_Ab;
      TextView tvRangTGAb = ViewBindings.findChildViewById(rootView, id);
      if (tvRangTGAb == null) {
        break missingId;
      }

      id = R.id.tv_rang_TPO_Ab;
      TextView tvRangTPOAb = ViewBindings.findChildViewById(rootView, id);
      if (tvRangTPOAb == null) {
        break missingId;
      }

      id = R.id.tv_rang_TSH;
      TextView tvRangTSH = ViewBindings.findChildViewById(rootView, id);
      if (tvRangTSH == null) {
        break missingId;
      }

      id = R.id.tv_rang_TT3;
      TextView tvRangTT3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRangTT3 == null) {
        break missingId;
      }

      id = R.id.tv_rang_TT4;
      TextView tvRangTT4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRangTT4 == null) {
        break missingId;
      }

      id = R.id.tv_TG_Ab_unit;
      TextView tvTGAbUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTGAbUnit == null) {
        break missingId;
      }

      id = R.id.tv_TPO_Ab_unit;
      TextView tvTPOAbUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTPOAbUnit == null) {
        break missingId;
      }

      id = R.id.tv_TSH_unit;
      TextView tvTSHUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTSHUnit == null) {
        break missingId;
      }

      id = R.id.tv_TT3_unit;
      TextView tvTT3Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvTT3Unit == null) {
        break missingId;
      }

      id = R.id.tv_TT4_unit;
      TextView tvTT4Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvTT4Unit == null) {
        break missingId;
      }

      // This is the last required lookup. Any id added to the layout as a required view needs its
      // own lookup and null check here, plus a matching constructor argument below.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifty lookups returned non-null. The rootView cast is the last
      // check. Argument order must match the constructor's parameter order exactly.
      return new AThyroidModifyBinding((LinearLayout) rootView, btnBack, btnDel, btnSave,
          etDoctorAdvice, etFT3, etFT3RangMax, etFT3RangMin, etFT4, etFT4RangMax, etFT4RangMin,
          etTGAb, etTGAbRangMax, etTGAbRangMin, etTPOAb, etTPOAbRangMax, etTPOAbRangMin, etTSH,
          etTSHRangMax, etTSHRangMin, etTT3, etTT3RangMax, etTT3RangMin, etTT4, etTT4RangMax,
          etTT4RangMin, ivArrow, ivFT3, ivFT4, ivTGAb, ivTPOAb, ivTSH, ivTT3, ivTT4, rlTitleReal,
          tvDate, tvFT3Unit, tvFT4Unit, tvRangFT3, tvRangFT4, tvRangTGAb, tvRangTPOAb, tvRangTSH,
          tvRangTT3, tvRangTT4, tvTGAbUnit, tvTPOAbUnit, tvTSHUnit, tvTT3Unit, tvTT4Unit, tvTitle);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, for
    // example ending in id/btn_save. This makes the failure readable without decoding the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so that a required view missing from the layout fails at bind
    // time. Callers that catch it get back no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
