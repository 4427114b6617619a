/*
 * Binds change_motion_pressure_view, exposing its twenty-one required views as final fields: three
 * ChangePairBarView bars, a RingChartView, a ChangeItemAnalysisView, chart containers, a
 * ConstraintLayout Group, images, text views and two plain views. inflate adds the layout's views
 * directly into a caller's parent and binds that parent, so the parent is the root. bind resolves
 * every id in a fixed order and either builds the binding through its private constructor or
 * throws a NullPointerException naming the first id it could not find. A returned binding
 * therefore never holds a null field.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.motherbabychange.view.ChangeItemAnalysisView;
import com.evnotra.crazy.ui.motherbabychange.view.ChangePairBarView;
import com.evnotra.crazy.ui.motherbabychange.view.RingChartView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class ChangeMotionPressureViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChangeItemAnalysisView ciav1;

  @NonNull
  public final ChangePairBarView cpbvEasy;

  @NonNull
  public final ChangePairBarView cpbvHard;

  @NonNull
  public final ChangePairBarView cpbvLite;

  @NonNull
  public final FrameLayout flChart;

  /**
   * A ConstraintLayout Group is looked up by id like any other view, so it must appear in the
   * layout or bind fails.
   */
  @NonNull
  public final Group groupChart;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivNoVipCover;

  @NonNull
  public final LinearLayout llChartSample;

  @NonNull
  public final LinearLayout llChartSample2;

  @NonNull
  public final RingChartView rcv2;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final BZRoundTextView tvGoRecord;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLite;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSampleCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vLineTop;

  /**
   * Private, so bind is the only way to build an instance, and only after every argument has been
   * found.
   */
  private ChangeMotionPressureViewBinding(@NonNull View rootView,
      @NonNull ChangeItemAnalysisView ciav1, @NonNull ChangePairBarView cpbvEasy,
      @NonNull ChangePairBarView cpbvHard, @NonNull ChangePairBarView cpbvLite,
      @NonNull FrameLayout flChart, @NonNull Group groupChart, @NonNull ImageView ivAdd,
      @NonNull ImageView ivNoVipCover, @NonNull LinearLayout llChartSample,
      @NonNull LinearLayout llChartSample2, @NonNull RingChartView rcv2, @NonNull TextView tvEasy,
      @NonNull BZRoundTextView tvGoRecord, @NonNull TextView tvHard, @NonNull TextView tvLabel,
      @NonNull TextView tvLite, @NonNull TextView tvResult, @NonNull TextView tvSampleCount,
      @NonNull TextView tvTitle, @NonNull View vLineBottom, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.ciav1 = ciav1;
    this.cpbvEasy = cpbvEasy;
    this.cpbvHard = cpbvHard;
    this.cpbvLite = cpbvLite;
    this.flChart = flChart;
    this.groupChart = groupChart;
    this.ivAdd = ivAdd;
    this.ivNoVipCover = ivNoVipCover;
    this.llChartSample = llChartSample;
    this.llChartSample2 = llChartSample2;
    this.rcv2 = rcv2;
    this.tvEasy = tvEasy;
    this.tvGoRecord = tvGoRecord;
    this.tvHard = tvHard;
    this.tvLabel = tvLabel;
    this.tvLite = tvLite;
    this.tvResult = tvResult;
    this.tvSampleCount = tvSampleCount;
    this.tvTitle = tvTitle;
    this.vLineBottom = vLineBottom;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeMotionPressureViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; after a break it names the view that was
    // missing.
    int id;
    // All twenty-one lookups sit in one labeled block, so the first null ends the search and later
    // ids are never tried.
    missingId: {
      // Order matters for the error: if ciav1 and tvTitle are both missing, only ciav1 is reported
      // because it is checked first.
      id = R.id.ciav1;
      ChangeItemAnalysisView ciav1 = ViewBindings.findChildViewById(rootView, id);
      if (ciav1 == null) {
        break missingId;
      }

      // The three ChangePairBarView fields share a type and differ only by id, so a wrong id in
      // the layout binds the wrong bar without any error.
      id = R.id.cpbvEasy;
      ChangePairBarView cpbvEasy = ViewBindings.findChildViewById(rootView, id);
      if (cpbvEasy == null) {
        break missingId;
      }

      id = R.id.cpbvHard;
      ChangePairBarView cpbvHard = ViewBindings.findChildViewById(rootView, id);
      if (cpbvHard == null) {
        break missingId;
      }

      id = R.id.cpbvLite;
      ChangePairBarView cpbvLite = ViewBindings.findChildViewById(rootView, id);
      if (cpbvLite == null) {
        break missingId;
      }

      id = R.id.flChart;
      FrameLayout flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.groupChart;
      // The generic lookup takes its type from the variable; a view of another class under this id
      // throws ClassCastException, not the missing-id exception.
      Group groupChart = ViewBindings.findChildViewById(rootView, id);
      if (groupChart == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivNoVipCover;
      ImageView ivNoVipCover = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVipCover == null) {
        break missingId;
      }

      id = R.id.llChartSample;
      LinearLayout llChartSample = ViewBindings.findChildViewById(rootView, id);
      if (llChartSample == null) {
        break missingId;
      }

      id = R.id.llChartSample2;
      LinearLayout llChartSample2 = ViewBindings.findChildViewById(rootView, id);
      if (llChartSample2 == null) {
        break missingId;
      }

      id = R.id.rcv2;
      // RingChartView is a custom class and is bound the same way; the layout must declare it
      // under this id.
      RingChartView rcv2 = ViewBindings.findChildViewById(rootView, id);
      if (rcv2 == null) {
        break missingId;
      }

      id = R.id.tvEasy;
      TextView tvEasy = ViewBindings.findChildViewById(rootView, id);
      if (tvEasy == null) {
        break missingId;
      }

      id = R.id.tvGoRecord;
      // tvGoRecord is declared as a BZRoundTextView, so a plain TextView under this id fails with
      // ClassCastException here.
      BZRoundTextView tvGoRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecord == null) {
        break missingId;
      }

      id = R.id.tvHard;
      TextView tvHard = ViewBindings.findChildViewById(rootView, id);
      if (tvHard == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvLite;
      TextView tvLite = ViewBindings.findChildViewById(rootView, id);
      if (tvLite == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSampleCount;
      TextView tvSampleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      // Both line views accept any View subclass, so only their absence can fail these two
      // lookups.
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vLineTop;
      View vLineTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineTop == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view; rootView is stored as given, so
      // getRoot returns the caller's object.
      return new ChangeMotionPressureViewBinding(rootView, ciav1, cpbvEasy, cpbvHard, cpbvLite,
          flChart, groupChart, ivAdd, ivNoVipCover, llChartSample, llChartSample2, rcv2, tvEasy,
          tvGoRecord, tvHard, tvLabel, tvLite, tvResult, tvSampleCount, tvTitle, vLineBottom,
          vLineTop);
    }
    // If every view up to vLineBottom is found but vLineTop is not, id still holds R.id.vLineTop
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChangeMotionPressureViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the layout's views go straight into parent, which then becomes
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the non-null parent, so bind(parent) can find
    // each of them there.
    inflater.inflate(R.layout.change_motion_pressure_view, parent);
    return bind(parent);
  }
}
