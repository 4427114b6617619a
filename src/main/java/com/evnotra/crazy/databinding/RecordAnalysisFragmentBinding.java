/*
 * Builds a typed handle over the record_analysis_fragment layout. Both inflate overloads turn the
 * layout into views and hand the root to bind, which finds fourteen descendants by id and stores
 * each in a public final field. bind can also be called alone on a view inflated elsewhere.
 * Because the constructor is reached only after every lookup succeeds, a built instance has every
 * field set. If any id is absent, bind throws a NullPointerException naming that id rather than
 * returning a partly filled object. The root must be a ConstraintLayout, since bind casts it to
 * one.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.newpay.PayCodeView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisBloodColorView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisBloodShapeView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisBloodVolumeView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisDysmenorrheaView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisEmotionView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisPressureView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisSymptomView;

/**
 * Fields are assigned once in the private constructor, and bind is its only caller, so instances
 * exist only after all lookups have succeeded.
 */
public final class RecordAnalysisFragmentBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout, so getRoot can return ConstraintLayout, a narrower
   * type than the View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnalysisBloodColorView bloodColorView;

  @NonNull
  public final AnalysisBloodShapeView bloodShapeView;

  @NonNull
  public final AnalysisBloodVolumeView bloodVolumeView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AnalysisDysmenorrheaView dysmenorrheaView;

  @NonNull
  public final AnalysisEmotionView emotionView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final NestedScrollView nsv1;

  @NonNull
  public final PayCodeView payCodeView;

  @NonNull
  public final AnalysisPressureView pressureView;

  @NonNull
  public final AnalysisSymptomView symptomView;

  @NonNull
  public final TextView tvMZSM;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  private RecordAnalysisFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AnalysisBloodColorView bloodColorView, @NonNull AnalysisBloodShapeView bloodShapeView,
      @NonNull AnalysisBloodVolumeView bloodVolumeView, @NonNull ImageButton btnBack,
      @NonNull AnalysisDysmenorrheaView dysmenorrheaView, @NonNull AnalysisEmotionView emotionView,
      @NonNull LinearLayout llContainer, @NonNull NestedScrollView nsv1,
      @NonNull PayCodeView payCodeView, @NonNull AnalysisPressureView pressureView,
      @NonNull AnalysisSymptomView symptomView, @NonNull TextView tvMZSM,
      @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.bloodColorView = bloodColorView;
    this.bloodShapeView = bloodShapeView;
    this.bloodVolumeView = bloodVolumeView;
    this.btnBack = btnBack;
    this.dysmenorrheaView = dysmenorrheaView;
    this.emotionView = emotionView;
    this.llContainer = llContainer;
    this.nsv1 = nsv1;
    this.payCodeView = payCodeView;
    this.pressureView = pressureView;
    this.symptomView = symptomView;
    this.tvMZSM = tvMZSM;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no LayoutParams and the view is left
   * unattached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static RecordAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordAnalysisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. Passing parent only lets
    // the root's layout_ attributes become LayoutParams for that parent. Attaching is left to the
    // explicit addView below, so inflate returns the layout's own root rather than the parent, and
    // bind receives that root.
    View root = inflater.inflate(R.layout.record_analysis_fragment, parent, false);
    // With attachToParent true and a null parent, this addView call throws a NullPointerException;
    // a null parent is only usable when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordAnalysisFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in alphabetical id order and the first miss jumps straight past the constructor
    // call. For example, if both emotionView and vBg are absent, emotionView is the one reported.
    missingId: {
      id = R.id.bloodColorView;
      // findChildViewById searches only the children of rootView and their subtrees, so rootView's
      // own id is never matched, and a rootView that is not a ViewGroup makes this first lookup
      // fail.
      AnalysisBloodColorView bloodColorView = ViewBindings.findChildViewById(rootView, id);
      if (bloodColorView == null) {
        break missingId;
      }

      id = R.id.bloodShapeView;
      AnalysisBloodShapeView bloodShapeView = ViewBindings.findChildViewById(rootView, id);
      if (bloodShapeView == null) {
        break missingId;
      }

      id = R.id.bloodVolumeView;
      AnalysisBloodVolumeView bloodVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (bloodVolumeView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.dysmenorrheaView;
      AnalysisDysmenorrheaView dysmenorrheaView = ViewBindings.findChildViewById(rootView, id);
      if (dysmenorrheaView == null) {
        break missingId;
      }

      id = R.id.emotionView;
      AnalysisEmotionView emotionView = ViewBindings.findChildViewById(rootView, id);
      if (emotionView == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.nsv_1;
      NestedScrollView nsv1 = ViewBindings.findChildViewById(rootView, id);
      if (nsv1 == null) {
        break missingId;
      }

      id = R.id.pay_code_view;
      PayCodeView payCodeView = ViewBindings.findChildViewById(rootView, id);
      if (payCodeView == null) {
        break missingId;
      }

      id = R.id.pressureView;
      AnalysisPressureView pressureView = ViewBindings.findChildViewById(rootView, id);
      if (pressureView == null) {
        break missingId;
      }

      id = R.id.symptomView;
      AnalysisSymptomView symptomView = ViewBindings.findChildViewById(rootView, id);
      if (symptomView == null) {
        break missingId;
      }

      id = R.id.tvMZSM;
      TextView tvMZSM = ViewBindings.findChildViewById(rootView, id);
      if (tvMZSM == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout, for
      // instance when bind is handed some other view.
      return new RecordAnalysisFragmentBinding((ConstraintLayout) rootView, bloodColorView,
          bloodShapeView, bloodVolumeView, btnBack, dysmenorrheaView, emotionView, llContainer,
          nsv1, payCodeView, pressureView, symptomView, tvMZSM, tvTitle, vBg);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message reads like "Missing required view with ID:
    // <package>:id/tvMZSM".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
