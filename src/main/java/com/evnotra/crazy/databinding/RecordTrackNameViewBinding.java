/*
 * Binds the views of the record_track_name_view layout to typed fields so callers can reach them
 * without their own lookups. inflate adds the layout's children straight into a caller's parent
 * and then hands that parent to bind. bind looks up twenty-one ids in a fixed order and builds the
 * binding only when every one is found. A missing id ends the lookup at once and throws, naming
 * the resource, so an instance never holds a null field.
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
import com.evnotra.crazy.views.AdapterLinearLayout;

public final class RecordTrackNameViewBinding implements ViewBinding {
  /**
   * The view that bind searched; after inflate this is the caller's parent rather than a view of
   * its own.
   */
  @NonNull
  private final View rootView;

  /**
   * Each field below is filled from the layout id of the same name, found by bind.
   */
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

  @NonNull
  public final TextView tvBlood;

  @NonNull
  public final TextView tvEatFolicAcid;

  @NonNull
  public final TextView tvSexRecord;

  /**
   * Private so that bind is the only way in, which keeps every field non-null.
   */
  private RecordTrackNameViewBinding(@NonNull View rootView,
      @NonNull AdapterLinearLayout allBaiDai, @NonNull AdapterLinearLayout allBloodColor,
      @NonNull AdapterLinearLayout allBloodForm, @NonNull AdapterLinearLayout allMood,
      @NonNull AdapterLinearLayout allMoodOld, @NonNull AdapterLinearLayout allPeriodPain,
      @NonNull AdapterLinearLayout allPressure, @NonNull AdapterLinearLayout allSymptom,
      @NonNull AdapterLinearLayout allSymptomOld, @NonNull LinearLayout llBaiDaiLayout,
      @NonNull LinearLayout llBloodColorLayout, @NonNull LinearLayout llBloodFormLayout,
      @NonNull LinearLayout llMoodLayout, @NonNull LinearLayout llMoodOldLayout,
      @NonNull LinearLayout llPeriodPainLayout, @NonNull LinearLayout llPressureLayout,
      @NonNull LinearLayout llSymptomLayout, @NonNull LinearLayout llSymptomOldLayout,
      @NonNull TextView tvBlood, @NonNull TextView tvEatFolicAcid, @NonNull TextView tvSexRecord) {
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
    this.llBaiDaiLayout = llBaiDaiLayout;
    this.llBloodColorLayout = llBloodColorLayout;
    this.llBloodFormLayout = llBloodFormLayout;
    this.llMoodLayout = llMoodLayout;
    this.llMoodOldLayout = llMoodOldLayout;
    this.llPeriodPainLayout = llPeriodPainLayout;
    this.llPressureLayout = llPressureLayout;
    this.llSymptomLayout = llSymptomLayout;
    this.llSymptomOldLayout = llSymptomOldLayout;
    this.tvBlood = tvBlood;
    this.tvEatFolicAcid = tvEatFolicAcid;
    this.tvSexRecord = tvSexRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When built through inflate this is the parent passed in, not a separate root view.
    return rootView;
  }

  @NonNull
  public static RecordTrackNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // a named NullPointerException before the inflater sees it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate attaches the layout's children to it; the
    // returned view is ignored because bind then searches the parent itself.
    inflater.inflate(R.layout.record_track_name_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RecordTrackNameViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks out past the return to the error path below.
    missingId: {
      id = R.id.allBaiDai;
      // findChildViewById searches the views under rootView; its generic result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException here
      // instead of being reported as missing.
      AdapterLinearLayout allBaiDai = ViewBindings.findChildViewById(rootView, id);
      // The first missing id in this order is the one reported; e.g. if allBaiDai is found but
      // allBloodColor is not, id is R.id.allBloodColor when the block exits and later ids are
      // never tried.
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

      // From here the same steps run for the nine LinearLayout ids and then the three TextView
      // ids.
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

      id = R.id.tvBlood;
      TextView tvBlood = ViewBindings.findChildViewById(rootView, id);
      if (tvBlood == null) {
        break missingId;
      }

      id = R.id.tvEatFolicAcid;
      TextView tvEatFolicAcid = ViewBindings.findChildViewById(rootView, id);
      if (tvEatFolicAcid == null) {
        break missingId;
      }

      id = R.id.tvSexRecord;
      TextView tvSexRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSexRecord == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view.
      return new RecordTrackNameViewBinding(rootView, allBaiDai, allBloodColor, allBloodForm,
          allMood, allMoodOld, allPeriodPain, allPressure, allSymptom, allSymptomOld, llBaiDaiLayout,
          llBloodColorLayout, llBloodFormLayout, llMoodLayout, llMoodOldLayout, llPeriodPainLayout,
          llPressureLayout, llSymptomLayout, llSymptomOldLayout, tvBlood, tvEatFolicAcid,
          tvSexRecord);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
