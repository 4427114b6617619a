/*
 * Binds the symptom_pass3_period_top3_view layout, inflating its views directly into a
 * caller-supplied parent that then acts as root. inflate attaches the views and calls bind on
 * parent. bind looks up eight required children in field order: a LinearLayout, four TextViews and
 * three BZRoundTextView slots. It builds the binding only if every one is found, and otherwise
 * throws NullPointerException naming the first missing id.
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
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class SymptomPass3PeriodTop3ViewBinding implements ViewBinding {
  /**
   * Typed as View because it is the caller's container rather than an element declared by this
   * layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Looked up separately from tvTop1 to tvTop3, so bind does not check that the three slots are
   * children of this LinearLayout.
   */
  @NonNull
  public final LinearLayout llTop3;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNotTop;

  @NonNull
  public final TextView tvPast3PeriodSymptom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final BZRoundTextView tvTop1;

  @NonNull
  public final BZRoundTextView tvTop2;

  @NonNull
  public final BZRoundTextView tvTop3;

  private SymptomPass3PeriodTop3ViewBinding(@NonNull View rootView,
      @NonNull LinearLayout llTop3, @NonNull TextView tvDesc, @NonNull TextView tvNotTop,
      @NonNull TextView tvPast3PeriodSymptom, @NonNull TextView tvTitle,
      @NonNull BZRoundTextView tvTop1, @NonNull BZRoundTextView tvTop2,
      @NonNull BZRoundTextView tvTop3) {
    this.rootView = rootView;
    this.llTop3 = llTop3;
    this.tvDesc = tvDesc;
    this.tvNotTop = tvNotTop;
    this.tvPast3PeriodSymptom = tvPast3PeriodSymptom;
    this.tvTitle = tvTitle;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.tvTop3 = tvTop3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomPass3PeriodTop3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before inflation or lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent. Lookups then start from parent
    // because that is where the children now live.
    inflater.inflate(R.layout.symptom_pass3_period_top3_view, parent);
    return bind(parent);
  }

  @NonNull
  public static SymptomPass3PeriodTop3ViewBinding bind(@NonNull View rootView) {
    // Each check that fails sets id and breaks out of the labeled block, so at most one missing id
    // is reported. If tvNotTop and tvTop3 were both absent, the error would name tvNotTop, since
    // it is checked third.
    int id;
    missingId: {
      LinearLayout llTop3 = ViewBindings.findChildViewById(rootView, R.id.llTop3);
      if (llTop3 == null) {
        id = R.id.llTop3;
        break missingId;
      }
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tvDesc);
      if (tvDesc == null) {
        id = R.id.tvDesc;
        break missingId;
      }
      TextView tvNotTop = ViewBindings.findChildViewById(rootView, R.id.tvNotTop);
      if (tvNotTop == null) {
        id = R.id.tvNotTop;
        break missingId;
      }
      TextView tvPast3PeriodSymptom = ViewBindings.findChildViewById(rootView, R.id.tvPast3PeriodSymptom);
      if (tvPast3PeriodSymptom == null) {
        id = R.id.tvPast3PeriodSymptom;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      BZRoundTextView tvTop1 = ViewBindings.findChildViewById(rootView, R.id.tvTop1);
      if (tvTop1 == null) {
        id = R.id.tvTop1;
        break missingId;
      }
      BZRoundTextView tvTop2 = ViewBindings.findChildViewById(rootView, R.id.tvTop2);
      if (tvTop2 == null) {
        id = R.id.tvTop2;
        break missingId;
      }
      BZRoundTextView tvTop3 = ViewBindings.findChildViewById(rootView, R.id.tvTop3);
      if (tvTop3 == null) {
        id = R.id.tvTop3;
        break missingId;
      }
      // Reached only after all eight lookups succeeded.
      return new SymptomPass3PeriodTop3ViewBinding(rootView, llTop3, tvDesc, tvNotTop,
          tvPast3PeriodSymptom, tvTitle, tvTop1, tvTop2, tvTop3);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names it
    // as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
