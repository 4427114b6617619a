/*
 * Holds typed references to seventeen controls of the calendar other-view layout: two
 * ImageButtons, two LinearLayouts, three RecyclerViews, one SwitchCompat, five TextViews and four
 * BZRoundTextViews. inflate puts the layout's views directly into a caller-supplied parent and
 * then calls bind on that same parent, so the parent becomes the binding's root. bind looks up
 * every required id in a fixed order and either builds the binding with all of them or throws,
 * naming the first id it could not find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class CalendarOtherViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton ibBaiDai;

  @NonNull
  public final ImageButton ibNote;

  @NonNull
  public final LinearLayout llBaiDai;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final RecyclerView rvEmotion;

  @NonNull
  public final RecyclerView rvPressure;

  @NonNull
  public final RecyclerView rvSymptom;

  @NonNull
  public final SwitchCompat swFolate;

  @NonNull
  public final TextView tvBaiDai;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final BZRoundTextView tvEmotionAnalysis;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final BZRoundTextView tvPressureAnalysis;

  @NonNull
  public final TextView tvSymptom;

  @NonNull
  public final BZRoundTextView tvSymptomAnalysis;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final BZRoundTextView tvWeightChart;

  private CalendarOtherViewBinding(@NonNull View rootView, @NonNull ImageButton ibBaiDai,
      @NonNull ImageButton ibNote, @NonNull LinearLayout llBaiDai, @NonNull LinearLayout llNote,
      @NonNull RecyclerView rvEmotion, @NonNull RecyclerView rvPressure,
      @NonNull RecyclerView rvSymptom, @NonNull SwitchCompat swFolate, @NonNull TextView tvBaiDai,
      @NonNull TextView tvEmotion, @NonNull BZRoundTextView tvEmotionAnalysis,
      @NonNull TextView tvPressure, @NonNull BZRoundTextView tvPressureAnalysis,
      @NonNull TextView tvSymptom, @NonNull BZRoundTextView tvSymptomAnalysis,
      @NonNull TextView tvWeight, @NonNull BZRoundTextView tvWeightChart) {
    this.rootView = rootView;
    this.ibBaiDai = ibBaiDai;
    this.ibNote = ibNote;
    this.llBaiDai = llBaiDai;
    this.llNote = llNote;
    this.rvEmotion = rvEmotion;
    this.rvPressure = rvPressure;
    this.rvSymptom = rvSymptom;
    this.swFolate = swFolate;
    this.tvBaiDai = tvBaiDai;
    this.tvEmotion = tvEmotion;
    this.tvEmotionAnalysis = tvEmotionAnalysis;
    this.tvPressure = tvPressure;
    this.tvPressureAnalysis = tvPressureAnalysis;
    this.tvSymptom = tvSymptom;
    this.tvSymptomAnalysis = tvSymptomAnalysis;
    this.tvWeight = tvWeight;
    this.tvWeightChart = tvWeightChart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached variant exists: this layout can only be inflated into an existing parent, which
   * then serves as the root.
   */
  @NonNull
  public static CalendarOtherViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the argument even though it is annotated @NonNull, since the annotation is not
    // enforced at run time; a null parent fails here with the message parent instead of deeper
    // inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views under parent; its return value is
    // ignored, and every lookup in bind runs against parent.
    inflater.inflate(R.layout.calendar_other_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarOtherViewBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labelled block, and falling past its end is the only
    // way to reach the exception below. Lookups follow field order, so with both swFolate and
    // tvWeight absent, the error names swFolate, which is checked first.
    missingId: {
      id = R.id.ibBaiDai;
      ImageButton ibBaiDai = ViewBindings.findChildViewById(rootView, id);
      if (ibBaiDai == null) {
        break missingId;
      }

      id = R.id.ibNote;
      ImageButton ibNote = ViewBindings.findChildViewById(rootView, id);
      if (ibNote == null) {
        break missingId;
      }

      id = R.id.llBaiDai;
      LinearLayout llBaiDai = ViewBindings.findChildViewById(rootView, id);
      if (llBaiDai == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.rvEmotion;
      // Each lookup result is assigned to its declared type, so a view with the right id but a
      // different class throws ClassCastException rather than breaking out as missing.
      RecyclerView rvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (rvEmotion == null) {
        break missingId;
      }

      id = R.id.rvPressure;
      RecyclerView rvPressure = ViewBindings.findChildViewById(rootView, id);
      if (rvPressure == null) {
        break missingId;
      }

      id = R.id.rvSymptom;
      RecyclerView rvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (rvSymptom == null) {
        break missingId;
      }

      id = R.id.swFolate;
      SwitchCompat swFolate = ViewBindings.findChildViewById(rootView, id);
      if (swFolate == null) {
        break missingId;
      }

      id = R.id.tvBaiDai;
      TextView tvBaiDai = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiDai == null) {
        break missingId;
      }

      id = R.id.tvEmotion;
      TextView tvEmotion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tvEmotionAnalysis;
      BZRoundTextView tvEmotionAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionAnalysis == null) {
        break missingId;
      }

      id = R.id.tvPressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tvPressureAnalysis;
      BZRoundTextView tvPressureAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureAnalysis == null) {
        break missingId;
      }

      id = R.id.tvSymptom;
      TextView tvSymptom = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptom == null) {
        break missingId;
      }

      id = R.id.tvSymptomAnalysis;
      BZRoundTextView tvSymptomAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomAnalysis == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightChart;
      BZRoundTextView tvWeightChart = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightChart == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root is stored as given, without
      // a cast, so any View type is accepted as root.
      return new CalendarOtherViewBinding(rootView, ibBaiDai, ibNote, llBaiDai, llNote, rvEmotion,
          rvPressure, rvSymptom, swFolate, tvBaiDai, tvEmotion, tvEmotionAnalysis, tvPressure,
          tvPressureAnalysis, tvSymptom, tvSymptomAnalysis, tvWeight, tvWeightChart);
    }
    // getResourceName turns the numeric id into its full resource name, so the message ends with a
    // readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
