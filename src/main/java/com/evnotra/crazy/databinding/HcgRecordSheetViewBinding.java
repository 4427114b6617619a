/*
 * Inflates the hcg_record_sheet_view layout straight into a caller-supplied parent and collects
 * fourteen descendant views into final public fields, so callers reach them without repeated id
 * lookups. inflate adds the layout's views to parent and then hands that same parent to bind,
 * which makes parent the binding's root. bind looks each id up in a fixed order and builds the
 * binding only when every view is found. Otherwise it reports the first id that was missing. Once
 * built, the instance does not change, because every field is final and set once in the private
 * constructor.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.hcgtrend.views.HcgRecordItemView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class HcgRecordSheetViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HcgRecordItemView hrivE2;

  @NonNull
  public final HcgRecordItemView hrivHcg;

  @NonNull
  public final HcgRecordItemView hrivP;

  @NonNull
  public final TextView tvAdvice;

  @NonNull
  public final TextView tvAdviceLabel;

  @NonNull
  public final TextView tvAdviceTip;

  @NonNull
  public final BZRoundTextView tvAsk;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvCheckResultLabel;

  @NonNull
  public final TextView tvCheckResultTip;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final BZRoundTextView tvEdit;

  @NonNull
  public final BZRoundTextView tvSavePhoto;

  @NonNull
  public final TextView tvWeekDay;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HcgRecordSheetViewBinding(@NonNull View rootView, @NonNull HcgRecordItemView hrivE2,
      @NonNull HcgRecordItemView hrivHcg, @NonNull HcgRecordItemView hrivP,
      @NonNull TextView tvAdvice, @NonNull TextView tvAdviceLabel, @NonNull TextView tvAdviceTip,
      @NonNull BZRoundTextView tvAsk, @NonNull TextView tvCheckResult,
      @NonNull TextView tvCheckResultLabel, @NonNull TextView tvCheckResultTip,
      @NonNull TextView tvDate, @NonNull BZRoundTextView tvEdit,
      @NonNull BZRoundTextView tvSavePhoto, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.hrivE2 = hrivE2;
    this.hrivHcg = hrivHcg;
    this.hrivP = hrivP;
    this.tvAdvice = tvAdvice;
    this.tvAdviceLabel = tvAdviceLabel;
    this.tvAdviceTip = tvAdviceTip;
    this.tvAsk = tvAsk;
    this.tvCheckResult = tvCheckResult;
    this.tvCheckResultLabel = tvCheckResultLabel;
    this.tvCheckResultTip = tvCheckResultTip;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvSavePhoto = tvSavePhoto;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgRecordSheetViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the layout is inflated into it and it becomes the root.
    // Without it there would be nothing to bind to, so a null parent fails at once with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind is given parent directly.
    inflater.inflate(R.layout.hcg_record_sheet_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HcgRecordSheetViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Labelled block: any missing view breaks out of it to the error path below, skipping the
    // constructor. Only a run in which every lookup succeeds reaches the return.
    missingId: {
      id = R.id.hrivE2;
      // Each lookup searches beneath rootView and yields null when no view there carries that id.
      HcgRecordItemView hrivE2 = ViewBindings.findChildViewById(rootView, id);
      if (hrivE2 == null) {
        break missingId;
      }

      id = R.id.hrivHcg;
      HcgRecordItemView hrivHcg = ViewBindings.findChildViewById(rootView, id);
      if (hrivHcg == null) {
        break missingId;
      }

      id = R.id.hrivP;
      HcgRecordItemView hrivP = ViewBindings.findChildViewById(rootView, id);
      if (hrivP == null) {
        break missingId;
      }

      id = R.id.tvAdvice;
      TextView tvAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvice == null) {
        break missingId;
      }

      id = R.id.tvAdviceLabel;
      TextView tvAdviceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceLabel == null) {
        break missingId;
      }

      id = R.id.tvAdviceTip;
      TextView tvAdviceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAdviceTip == null) {
        break missingId;
      }

      id = R.id.tvAsk;
      BZRoundTextView tvAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvAsk == null) {
        break missingId;
      }

      id = R.id.tvCheckResult;
      TextView tvCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResult == null) {
        break missingId;
      }

      id = R.id.tvCheckResultLabel;
      TextView tvCheckResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResultLabel == null) {
        break missingId;
      }

      id = R.id.tvCheckResultTip;
      TextView tvCheckResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckResultTip == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      BZRoundTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvSavePhoto;
      BZRoundTextView tvSavePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePhoto == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new HcgRecordSheetViewBinding(rootView, hrivE2, hrivHcg, hrivP, tvAdvice,
          tvAdviceLabel, tvAdviceTip, tvAsk, tvCheckResult, tvCheckResultLabel, tvCheckResultTip,
          tvDate, tvEdit, tvSavePhoto, tvWeekDay);
    }
    // Turns the failing id into its resource name for the message. Example: if hrivHcg is absent,
    // the first lookup succeeds and the second breaks with id equal to R.id.hrivHcg, so the
    // exception names that id. Later ids such as tvDate are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
