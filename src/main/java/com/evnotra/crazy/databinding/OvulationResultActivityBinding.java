/*
 * Holds typed references to the views of the ovulation_result_activity layout, so callers reach
 * them through fields instead of repeated id lookups. Either inflate method builds the view tree
 * from that layout and passes its root to bind. bind looks up each required id beneath the root,
 * wraps the included title view in its own TitleBackBinding, and calls the private constructor
 * only once every lookup has succeeded. The fields are final and set only in that constructor, so
 * a returned instance has none of them null; a layout missing any id makes bind throw instead.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.ovulation.OvulationIndicatorView;

public final class OvulationResultActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cslContent;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final RelativeLayout flDate;

  @NonNull
  public final ImageView ivAnimate;

  @NonNull
  public final ImageView ivCLine;

  @NonNull
  public final ImageView ivPaper;

  @NonNull
  public final ImageView ivTLine;

  /**
   * Holds the nested binding of the included title layout rather than a plain View, so the title's
   * own child views are reached through this object.
   */
  @NonNull
  public final TitleBackBinding ovTakepicTitle;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateWaring;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvRemarkLabel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTestTimeLabel;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvUploadResult;

  @NonNull
  public final OvulationIndicatorView vIndicator;

  private OvulationResultActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cslContent, @NonNull EditText etRemark,
      @NonNull RelativeLayout flDate, @NonNull ImageView ivAnimate, @NonNull ImageView ivCLine,
      @NonNull ImageView ivPaper, @NonNull ImageView ivTLine,
      @NonNull TitleBackBinding ovTakepicTitle, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvDate, @NonNull TextView tvDateWaring,
      @NonNull TextView tvDel, @NonNull TextView tvRemarkLabel, @NonNull TextView tvSave,
      @NonNull TextView tvTestTimeLabel, @NonNull TextView tvTips, @NonNull TextView tvUploadResult,
      @NonNull OvulationIndicatorView vIndicator) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.etRemark = etRemark;
    this.flDate = flDate;
    this.ivAnimate = ivAnimate;
    this.ivCLine = ivCLine;
    this.ivPaper = ivPaper;
    this.ivTLine = ivTLine;
    this.ovTakepicTitle = ovTakepicTitle;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvDate = tvDate;
    this.tvDateWaring = tvDateWaring;
    this.tvDel = tvDel;
    this.tvRemarkLabel = tvRemarkLabel;
    this.tvSave = tvSave;
    this.tvTestTimeLabel = tvTestTimeLabel;
    this.tvTips = tvTips;
    this.tvUploadResult = tvUploadResult;
    this.vIndicator = vIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OvulationResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached;
    // the caller must add getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OvulationResultActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs for its cast; parent is still used to build layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.ovulation_result_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OvulationResultActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // so the code after the block knows which view was missing. Lookups run in the fixed order
    // below, so when several ids are absent only the first in this order is reported.
    missingId: {
      id = R.id.csl_content;
      // findChildViewById searches beneath rootView, and its result type is taken from the
      // variable, so a view of another class under this id throws ClassCastException here instead
      // of yielding null.
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.etRemark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.flDate;
      RelativeLayout flDate = ViewBindings.findChildViewById(rootView, id);
      if (flDate == null) {
        break missingId;
      }

      id = R.id.iv_animate;
      ImageView ivAnimate = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimate == null) {
        break missingId;
      }

      id = R.id.iv_c_line;
      ImageView ivCLine = ViewBindings.findChildViewById(rootView, id);
      if (ivCLine == null) {
        break missingId;
      }

      id = R.id.iv_paper;
      ImageView ivPaper = ViewBindings.findChildViewById(rootView, id);
      if (ivPaper == null) {
        break missingId;
      }

      id = R.id.iv_t_line;
      ImageView ivTLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTLine == null) {
        break missingId;
      }

      id = R.id.ov_takepic_title;
      View ovTakepicTitle = ViewBindings.findChildViewById(rootView, id);
      if (ovTakepicTitle == null) {
        break missingId;
      }
      // The include is first found as a plain View, then bound separately; the constructor
      // receives this TitleBackBinding, not the View.
      TitleBackBinding binding_ovTakepicTitle = TitleBackBinding.bind(ovTakepicTitle);

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_waring;
      TextView tvDateWaring = ViewBindings.findChildViewById(rootView, id);
      if (tvDateWaring == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvRemarkLabel;
      TextView tvRemarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkLabel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTestTimeLabel;
      TextView tvTestTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_upload_result;
      TextView tvUploadResult = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadResult == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      OvulationIndicatorView vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout, and any other root type throws ClassCastException.
      return new OvulationResultActivityBinding((ConstraintLayout) rootView, cslContent, etRemark,
          flDate, ivAnimate, ivCLine, ivPaper, ivTLine, binding_ovTakepicTitle, tv1, tv2, tv3,
          tvDate, tvDateWaring, tvDel, tvRemarkLabel, tvSave, tvTestTimeLabel, tvTips,
          tvUploadResult, vIndicator);
    }
    // Turns the numeric id into its resource name for the message: if etRemark is absent,
    // cslContent is found, id then holds R.id.etRemark, and the message ends with a name of the
    // form package:id/etRemark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
