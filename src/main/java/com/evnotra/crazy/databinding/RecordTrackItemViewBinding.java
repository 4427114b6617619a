/*
 * Wraps the views of the record_track_item_view layout so callers reach them through typed fields
 * instead of repeated id lookups. The layout is inflated straight into a parent the caller
 * supplies, and that parent becomes the binding's root, so getRoot returns the container rather
 * than a view created by the layout. bind walks the 21 expected children in a fixed order, stops
 * at the first one that is absent and throws a NullPointerException that names it. Only when every
 * lookup succeeds is the constructor called, so every public field is non-null once a binding
 * exists.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.AdapterLinearLayout;

/**
 * Immutable holder: every field is final and is set once by the private constructor, which only
 * bind calls.
 */
public final class RecordTrackItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AdapterLinearLayout allBaiDai;

  @NonNull
  public final AdapterLinearLayout allBloodColor;

  @NonNull
  public final AdapterLinearLayout allBloodForm;

  @NonNull
  public final AdapterLinearLayout allMood;

  @NonNull
  public final AdapterLinearLayout allMoodOld;

  @NonNull
  public final AdapterLinearLayout allPeriodPain;

  @NonNull
  public final AdapterLinearLayout allPressure;

  @NonNull
  public final AdapterLinearLayout allSymptom;

  @NonNull
  public final AdapterLinearLayout allSymptomOld;

  @NonNull
  public final ImageView ivBlood;

  @NonNull
  public final ImageView ivEatFolicAcid;

  @NonNull
  public final ImageView ivSexRecord;

  @NonNull
  public final LinearLayout llBaiDaiLayout;

  @NonNull
  public final LinearLayout llBloodColorLayout;

  @NonNull
  public final LinearLayout llBloodFormLayout;

  @NonNull
  public final LinearLayout llMoodLayout;

  @NonNull
  public final LinearLayout llMoodOldLayout;

  @NonNull
  public final LinearLayout llPeriodPainLayout;

  @NonNull
  public final LinearLayout llPressureLayout;

  @NonNull
  public final LinearLayout llSymptomLayout;

  @NonNull
  public final LinearLayout llSymptomOldLayout;

  /**
   * Receives views that bind has already found; it does no checks of its own, so the non-null
   * promise on the fields rests entirely on bind.
   */
  private RecordTrackItemViewBinding(@NonNull View rootView, @NonNull AdapterLinearLayout allBaiDai,
      @NonNull AdapterLinearLayout allBloodColor, @NonNull AdapterLinearLayout allBloodForm,
      @NonNull AdapterLinearLayout allMood, @NonNull AdapterLinearLayout allMoodOld,
      @NonNull AdapterLinearLayout allPeriodPain, @NonNull AdapterLinearLayout allPressure,
      @NonNull AdapterLinearLayout allSymptom, @NonNull AdapterLinearLayout allSymptomOld,
      @NonNull ImageView ivBlood, @NonNull ImageView ivEatFolicAcid, @NonNull ImageView ivSexRecord,
      @NonNull LinearLayout llBaiDaiLayout, @NonNull LinearLayout llBloodColorLayout,
      @NonNull LinearLayout llBloodFormLayout, @NonNull LinearLayout llMoodLayout,
      @NonNull LinearLayout llMoodOldLayout, @NonNull LinearLayout llPeriodPainLayout,
      @NonNull LinearLayout llPressureLayout, @NonNull LinearLayout llSymptomLayout,
      @NonNull LinearLayout llSymptomOldLayout) {
    this.rootView = rootView;
    this.allBaiDai = allBaiDai;
    this.allBloodColor = allBloodColor;
    this.allBloodForm = allBloodForm;
    this.allMood = allMood;
    this.allMoodOld = allMoodOld;
    this.allPeriodPain = allPeriodPain;
    this.allPressure = allPressure;
    this.allSymptom = allSymptom;
    this.allSymptomOld = allSymptomOld;
    this.ivBlood = ivBlood;
    this.ivEatFolicAcid = ivEatFolicAcid;
    this.ivSexRecord = ivSexRecord;
    this.llBaiDaiLayout = llBaiDaiLayout;
    this.llBloodColorLayout = llBloodColorLayout;
    this.llBloodFormLayout = llBloodFormLayout;
    this.llMoodLayout = llMoodLayout;
    this.llMoodOldLayout = llMoodOldLayout;
    this.llPeriodPainLayout = llPeriodPainLayout;
    this.llPressureLayout = llPressureLayout;
    this.llSymptomLayout = llSymptomLayout;
    this.llSymptomOldLayout = llSymptomOldLayout;
  }

  /**
   * Returns the parent given to inflate, or the view given to bind; it is typed as plain View
   * because that root is not created by this layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Needs a real parent: the layout's children are added into it, and bind then searches that same
   * parent, so the binding's root is the parent and still holds any views it already had.
   */
  @NonNull
  public static RecordTrackItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this check turns a null parent into
    // an immediate NullPointerException with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent at once;
    // this method offers no way to inflate without attaching.
    inflater.inflate(R.layout.record_track_item_view, parent);
    // Binding against parent rather than against a separate layout root is what makes getRoot
    // report the parent.
    return bind(parent);
  }

  /**
   * Accepts any view whose subtree holds all 21 ids; the lookups run in declaration order, so for
   * a view lacking both ivBlood and llMoodLayout the error names ivBlood, the earlier one.
   */
  @NonNull
  public static RecordTrackItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block is the single exit for failures: any break skips the constructor call and
    // lands on the error path with id still holding the view that was not found.
    missingId: {
      id = R.id.allBaiDai;
      AdapterLinearLayout allBaiDai = ViewBindings.findChildViewById(rootView, id);
      if (allBaiDai == null) {
        break missingId;
      }

      id = R.id.allBloodColor;
      AdapterLinearLayout allBloodColor = ViewBindings.findChildViewById(rootView, id);
      if (allBloodColor == null) {
        break missingId;
      }

      id = R.id.allBloodForm;
      AdapterLinearLayout allBloodForm = ViewBindings.findChildViewById(rootView, id);
      if (allBloodForm == null) {
        break missingId;
      }

      id = R.id.allMood;
      AdapterLinearLayout allMood = ViewBindings.findChildViewById(rootView, id);
      if (allMood == null) {
        break missingId;
      }

      id = R.id.allMoodOld;
      AdapterLinearLayout allMoodOld = ViewBindings.findChildViewById(rootView, id);
      if (allMoodOld == null) {
        break missingId;
      }

      id = R.id.allPeriodPain;
      AdapterLinearLayout allPeriodPain = ViewBindings.findChildViewById(rootView, id);
      if (allPeriodPain == null) {
        break missingId;
      }

      id = R.id.allPressure;
      AdapterLinearLayout allPressure = ViewBindings.findChildViewById(rootView, id);
      if (allPressure == null) {
        break missingId;
      }

      id = R.id.allSymptom;
      AdapterLinearLayout allSymptom = ViewBindings.findChildViewById(rootView, id);
      if (allSymptom == null) {
        break missingId;
      }

      id = R.id.allSymptomOld;
      AdapterLinearLayout allSymptomOld = ViewBindings.findChildViewById(rootView, id);
      if (allSymptomOld == null) {
        break missingId;
      }

      id = R.id.ivBlood;
      ImageView ivBlood = ViewBindings.findChildViewById(rootView, id);
      if (ivBlood == null) {
        break missingId;
      }

      id = R.id.ivEatFolicAcid;
      ImageView ivEatFolicAcid = ViewBindings.findChildViewById(rootView, id);
      if (ivEatFolicAcid == null) {
        break missingId;
      }

      id = R.id.ivSexRecord;
      ImageView ivSexRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivSexRecord == null) {
        break missingId;
      }

      id = R.id.llBaiDaiLayout;
      LinearLayout llBaiDaiLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBaiDaiLayout == null) {
        break missingId;
      }

      id = R.id.llBloodColorLayout;
      LinearLayout llBloodColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBloodColorLayout == null) {
        break missingId;
      }

      id = R.id.llBloodFormLayout;
      LinearLayout llBloodFormLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBloodFormLayout == null) {
        break missingId;
      }

      id = R.id.llMoodLayout;
      LinearLayout llMoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMoodLayout == null) {
        break missingId;
      }

      id = R.id.llMoodOldLayout;
      LinearLayout llMoodOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMoodOldLayout == null) {
        break missingId;
      }

      id = R.id.llPeriodPainLayout;
      LinearLayout llPeriodPainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPeriodPainLayout == null) {
        break missingId;
      }

      id = R.id.llPressureLayout;
      LinearLayout llPressureLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPressureLayout == null) {
        break missingId;
      }

      id = R.id.llSymptomLayout;
      LinearLayout llSymptomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSymptomLayout == null) {
        break missingId;
      }

      id = R.id.llSymptomOldLayout;
      LinearLayout llSymptomOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSymptomOldLayout == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null, so every field of the new binding is
      // set.
      return new RecordTrackItemViewBinding(rootView, allBaiDai, allBloodColor, allBloodForm,
          allMood, allMoodOld, allPeriodPain, allPressure, allSymptom, allSymptomOld, ivBlood,
          ivEatFolicAcid, ivSexRecord, llBaiDaiLayout, llBloodColorLayout, llBloodFormLayout,
          llMoodLayout, llMoodOldLayout, llPeriodPainLayout, llPressureLayout, llSymptomLayout,
          llSymptomOldLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message; id is
    // always assigned here, because every break follows an assignment.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException with the full resource name, e.g.
    // "Missing required view with ID: com.evnotra.crazy:id/ivBlood".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
