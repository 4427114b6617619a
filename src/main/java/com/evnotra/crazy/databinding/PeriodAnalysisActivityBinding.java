/*
 * Wraps period_analysis_activity, rooted in a LinearLayout, and gives typed access to thirteen
 * views: four analysis views from the periodanalysis package, a PayCodeView, an ImageButton, a
 * ConstraintLayout and six TextViews. Both inflate overloads end in bind, which resolves the ids
 * in declaration order and builds the instance only when none is missing. The first absent id is
 * reported by resource name in a NullPointerException, and later ids are then never looked up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.newpay.PayCodeView;
import com.evnotra.crazy.ui.periodanalysis.BloodAnalysisView;
import com.evnotra.crazy.ui.periodanalysis.EmotionAnalysisView;
import com.evnotra.crazy.ui.periodanalysis.PeriodLengthAnalysisView;
import com.evnotra.crazy.ui.periodanalysis.SymptomAnalysisView;

public final class PeriodAnalysisActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BloodAnalysisView bloodAnalysisView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EmotionAnalysisView emotionAnalysisView;

  @NonNull
  public final PayCodeView payCodeView;

  @NonNull
  public final PeriodLengthAnalysisView periodLengthAnalysisView;

  /**
   * Typed as ConstraintLayout, and the lookup's cast enforces that type, so changing this view's
   * class in the layout means changing this field too.
   */
  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final SymptomAnalysisView symptomAnalysisView;

  @NonNull
  public final TextView tvAvaBloodDays;

  @NonNull
  public final TextView tvAvaBloodDaysLabel;

  @NonNull
  public final TextView tvAvaPeriodDays;

  @NonNull
  public final TextView tvAvaPeriodDaysLabel;

  @NonNull
  public final TextView tvPeriodIsLaw;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the life
   * of the binding.
   */
  private PeriodAnalysisActivityBinding(@NonNull LinearLayout rootView,
      @NonNull BloodAnalysisView bloodAnalysisView, @NonNull ImageButton btnBack,
      @NonNull EmotionAnalysisView emotionAnalysisView, @NonNull PayCodeView payCodeView,
      @NonNull PeriodLengthAnalysisView periodLengthAnalysisView,
      @NonNull ConstraintLayout rlTop, @NonNull SymptomAnalysisView symptomAnalysisView,
      @NonNull TextView tvAvaBloodDays, @NonNull TextView tvAvaBloodDaysLabel,
      @NonNull TextView tvAvaPeriodDays, @NonNull TextView tvAvaPeriodDaysLabel,
      @NonNull TextView tvPeriodIsLaw, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bloodAnalysisView = bloodAnalysisView;
    this.btnBack = btnBack;
    this.emotionAnalysisView = emotionAnalysisView;
    this.payCodeView = payCodeView;
    this.periodLengthAnalysisView = periodLengthAnalysisView;
    this.rlTop = rlTop;
    this.symptomAnalysisView = symptomAnalysisView;
    this.tvAvaBloodDays = tvAvaBloodDays;
    this.tvAvaBloodDaysLabel = tvAvaBloodDaysLabel;
    this.tvAvaPeriodDays = tvAvaPeriodDays;
    this.tvAvaPeriodDaysLabel = tvAvaPeriodDaysLabel;
    this.tvPeriodIsLaw = tvPeriodIsLaw;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout params at
   * inflation time.
   */
  @NonNull
  public static PeriodAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodAnalysisActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is always deferred to the
    // check below.
    View root = inflater.inflate(R.layout.period_analysis_activity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodAnalysisActivityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by resource name.
    int id;
    // The labeled block lets a failed lookup skip the constructor with id still set to the view
    // that was absent; for example, if pay_code_view is missing, the three lookups before it
    // succeed, id equals R.id.pay_code_view at the break, and periodLengthAnalysisView onward is
    // never looked up.
    missingId: {
      id = R.id.bloodAnalysisView;
      // Each generic lookup is cast to the declared type at the assignment, so a view of another
      // class under the same id throws ClassCastException rather than the missing-view message.
      BloodAnalysisView bloodAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (bloodAnalysisView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.emotionAnalysisView;
      EmotionAnalysisView emotionAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (emotionAnalysisView == null) {
        break missingId;
      }

      id = R.id.pay_code_view;
      PayCodeView payCodeView = ViewBindings.findChildViewById(rootView, id);
      if (payCodeView == null) {
        break missingId;
      }

      id = R.id.periodLengthAnalysisView;
      PeriodLengthAnalysisView periodLengthAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (periodLengthAnalysisView == null) {
        break missingId;
      }

      id = R.id.rlTop;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.symptomAnalysisView;
      SymptomAnalysisView symptomAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (symptomAnalysisView == null) {
        break missingId;
      }

      id = R.id.tvAvaBloodDays;
      TextView tvAvaBloodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaBloodDays == null) {
        break missingId;
      }

      id = R.id.tvAvaBloodDaysLabel;
      TextView tvAvaBloodDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaBloodDaysLabel == null) {
        break missingId;
      }

      id = R.id.tvAvaPeriodDays;
      TextView tvAvaPeriodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaPeriodDays == null) {
        break missingId;
      }

      id = R.id.tvAvaPeriodDaysLabel;
      TextView tvAvaPeriodDaysLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvaPeriodDaysLabel == null) {
        break missingId;
      }

      id = R.id.tvPeriodIsLaw;
      TextView tvPeriodIsLaw = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodIsLaw == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new PeriodAnalysisActivityBinding((LinearLayout) rootView, bloodAnalysisView, btnBack,
          emotionAnalysisView, payCodeView, periodLengthAnalysisView, rlTop, symptomAnalysisView,
          tvAvaBloodDays, tvAvaBloodDaysLabel, tvAvaPeriodDays, tvAvaPeriodDaysLabel, tvPeriodIsLaw,
          tvTitle);
    }
    // getResourceName converts the failed id into a package:type/entry string, so the message
    // names the view, such as one ending in id/tvTitle, instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
