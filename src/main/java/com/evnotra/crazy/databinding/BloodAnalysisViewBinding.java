/*
 * Binds the blood_analysis_view layout to typed fields for the analysis cover, the blood days bar
 * chart, the blood volume view, their label and title rows, two text views and a divider view.
 * inflate adds the layout's views straight into a parent the caller supplies and then binds that
 * parent, so the parent acts as the root. bind resolves the eight child views in a fixed order and
 * builds the binding only when every one is found. Otherwise it throws with the first missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.periodanalysis.BloodDaysBarChartView;
import com.evnotra.crazy.ui.periodanalysis.BloodVolumeView;
import com.evnotra.crazy.ui.recordanalysis.AnalysisCoverView;

public final class BloodAnalysisViewBinding implements ViewBinding {
  /**
   * After inflate this is the parent passed in, so getRoot returns the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AnalysisCoverView analysisCoverView;

  @NonNull
  public final BloodDaysBarChartView bloodDaysBarChartView;

  @NonNull
  public final BloodVolumeView bloodVolumeView;

  @NonNull
  public final LinearLayout llBloodVolumeLabel;

  @NonNull
  public final LinearLayout llChartTitle;

  @NonNull
  public final TextView tvBloodDays;

  @NonNull
  public final TextView tvBloodVolume;

  /**
   * Declared as a plain View, so a view of any type with the vDiver id satisfies the lookup.
   */
  @NonNull
  public final View vDiver;

  private BloodAnalysisViewBinding(@NonNull View rootView,
      @NonNull AnalysisCoverView analysisCoverView,
      @NonNull BloodDaysBarChartView bloodDaysBarChartView,
      @NonNull BloodVolumeView bloodVolumeView, @NonNull LinearLayout llBloodVolumeLabel,
      @NonNull LinearLayout llChartTitle, @NonNull TextView tvBloodDays,
      @NonNull TextView tvBloodVolume, @NonNull View vDiver) {
    this.rootView = rootView;
    this.analysisCoverView = analysisCoverView;
    this.bloodDaysBarChartView = bloodDaysBarChartView;
    this.bloodVolumeView = bloodVolumeView;
    this.llBloodVolumeLabel = llBloodVolumeLabel;
    this.llChartTitle = llChartTitle;
    this.tvBloodDays = tvBloodDays;
    this.tvBloodVolume = tvBloodVolume;
    this.vDiver = vDiver;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BloodAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front: it would leave the inflated views unattached and give
    // bind nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; the returned view is not kept because bind is called
    // on parent itself.
    inflater.inflate(R.layout.blood_analysis_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BloodAnalysisViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every check stores the id before searching, so a break keeps that id for the error below;
    // reaching the constructor means all eight views were found.
    missingId: {
      id = R.id.analysisCoverView;
      AnalysisCoverView analysisCoverView = ViewBindings.findChildViewById(rootView, id);
      if (analysisCoverView == null) {
        break missingId;
      }

      id = R.id.bloodDaysBarChartView;
      BloodDaysBarChartView bloodDaysBarChartView = ViewBindings.findChildViewById(rootView, id);
      if (bloodDaysBarChartView == null) {
        break missingId;
      }

      id = R.id.bloodVolumeView;
      BloodVolumeView bloodVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (bloodVolumeView == null) {
        break missingId;
      }

      id = R.id.llBloodVolumeLabel;
      LinearLayout llBloodVolumeLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBloodVolumeLabel == null) {
        break missingId;
      }

      id = R.id.llChartTitle;
      LinearLayout llChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (llChartTitle == null) {
        break missingId;
      }

      id = R.id.tvBloodDays;
      TextView tvBloodDays = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodDays == null) {
        break missingId;
      }

      id = R.id.tvBloodVolume;
      TextView tvBloodVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvBloodVolume == null) {
        break missingId;
      }

      id = R.id.vDiver;
      View vDiver = ViewBindings.findChildViewById(rootView, id);
      if (vDiver == null) {
        break missingId;
      }

      return new BloodAnalysisViewBinding(rootView, analysisCoverView, bloodDaysBarChartView,
          bloodVolumeView, llBloodVolumeLabel, llChartTitle, tvBloodDays, tvBloodVolume, vDiver);
    }
    // Example: if bloodVolumeView is missing, the first two lookups succeed and the third breaks
    // with id set to R.id.bloodVolumeView, so the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
