/*
 * Binds the last-period emotion summary view, which has three entries numbered 1 to 3 (each with
 * an icon, a name, a count and a BZRoundLinearLayout), three BZRoundTextView labels, a chart area
 * with its label row, and several text views. Unlike the other bindings here, inflate requires a
 * parent and inflates the layout into it, so the parent itself becomes the binding root. bind
 * resolves all twenty-one child views by id in a fixed order, then either returns a fully
 * populated instance or throws on the first id it cannot find. The fields are public and final, so
 * callers update the views directly after binding.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class LastPeriodEmotionStateViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cstTop3;

  @NonNull
  public final ImageFilterView ivTop1Icon;

  @NonNull
  public final ImageFilterView ivTop2Icon;

  @NonNull
  public final ImageFilterView ivTop3Icon;

  @NonNull
  public final LinearLayout llChartLabel;

  @NonNull
  public final LinearLayout llEmotionChart;

  @NonNull
  public final BZRoundLinearLayout llTop1;

  @NonNull
  public final BZRoundLinearLayout llTop2;

  @NonNull
  public final BZRoundLinearLayout llTop3;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLastPeriod;

  @NonNull
  public final BZRoundTextView tvNegative;

  @NonNull
  public final BZRoundTextView tvNeutral;

  @NonNull
  public final BZRoundTextView tvPositive;

  @NonNull
  public final TextView tvTop1Count;

  @NonNull
  public final TextView tvTop1Name;

  @NonNull
  public final TextView tvTop2Count;

  @NonNull
  public final TextView tvTop2Name;

  @NonNull
  public final TextView tvTop3Count;

  @NonNull
  public final TextView tvTop3Name;

  @NonNull
  public final TextView tvTopRecord;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private LastPeriodEmotionStateViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cstTop3, @NonNull ImageFilterView ivTop1Icon,
      @NonNull ImageFilterView ivTop2Icon, @NonNull ImageFilterView ivTop3Icon,
      @NonNull LinearLayout llChartLabel, @NonNull LinearLayout llEmotionChart,
      @NonNull BZRoundLinearLayout llTop1, @NonNull BZRoundLinearLayout llTop2,
      @NonNull BZRoundLinearLayout llTop3, @NonNull TextView tvDesc, @NonNull TextView tvLastPeriod,
      @NonNull BZRoundTextView tvNegative, @NonNull BZRoundTextView tvNeutral,
      @NonNull BZRoundTextView tvPositive, @NonNull TextView tvTop1Count,
      @NonNull TextView tvTop1Name, @NonNull TextView tvTop2Count, @NonNull TextView tvTop2Name,
      @NonNull TextView tvTop3Count, @NonNull TextView tvTop3Name, @NonNull TextView tvTopRecord) {
    this.rootView = rootView;
    this.cstTop3 = cstTop3;
    this.ivTop1Icon = ivTop1Icon;
    this.ivTop2Icon = ivTop2Icon;
    this.ivTop3Icon = ivTop3Icon;
    this.llChartLabel = llChartLabel;
    this.llEmotionChart = llEmotionChart;
    this.llTop1 = llTop1;
    this.llTop2 = llTop2;
    this.llTop3 = llTop3;
    this.tvDesc = tvDesc;
    this.tvLastPeriod = tvLastPeriod;
    this.tvNegative = tvNegative;
    this.tvNeutral = tvNeutral;
    this.tvPositive = tvPositive;
    this.tvTop1Count = tvTop1Count;
    this.tvTop1Name = tvTop1Name;
    this.tvTop2Count = tvTop2Count;
    this.tvTop2Name = tvTop2Name;
    this.tvTop3Count = tvTop3Count;
    this.tvTop3Name = tvTop3Name;
    this.tvTopRecord = tvTopRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LastPeriodEmotionStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into an immediate NullPointerException with the
    // message "parent", before any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so these views are already
    // in the hierarchy when bind runs.
    inflater.inflate(R.layout.last_period_emotion_state_view, parent);
    // bind receives parent, not the inflated result, so the lookups cover every child of parent,
    // including any children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LastPeriodEmotionStateViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // A null result breaks out at once, so later ids are never checked and only the first missing
    // one is reported.
    missingId: {
      id = R.id.cstTop3;
      ConstraintLayout cstTop3 = ViewBindings.findChildViewById(rootView, id);
      if (cstTop3 == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, so the numbered entries are not resolved together:
      // all three icons come first, the three containers after the chart views, and the count and
      // name views last.
      id = R.id.ivTop1Icon;
      ImageFilterView ivTop1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1Icon == null) {
        break missingId;
      }

      id = R.id.ivTop2Icon;
      ImageFilterView ivTop2Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2Icon == null) {
        break missingId;
      }

      id = R.id.ivTop3Icon;
      ImageFilterView ivTop3Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3Icon == null) {
        break missingId;
      }

      id = R.id.llChartLabel;
      LinearLayout llChartLabel = ViewBindings.findChildViewById(rootView, id);
      if (llChartLabel == null) {
        break missingId;
      }

      id = R.id.llEmotionChart;
      LinearLayout llEmotionChart = ViewBindings.findChildViewById(rootView, id);
      if (llEmotionChart == null) {
        break missingId;
      }

      id = R.id.llTop1;
      BZRoundLinearLayout llTop1 = ViewBindings.findChildViewById(rootView, id);
      if (llTop1 == null) {
        break missingId;
      }

      id = R.id.llTop2;
      BZRoundLinearLayout llTop2 = ViewBindings.findChildViewById(rootView, id);
      if (llTop2 == null) {
        break missingId;
      }

      id = R.id.llTop3;
      BZRoundLinearLayout llTop3 = ViewBindings.findChildViewById(rootView, id);
      if (llTop3 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvLastPeriod;
      TextView tvLastPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPeriod == null) {
        break missingId;
      }

      // The generic lookup is cast to the local's declared type, so a view of another type under
      // this id throws ClassCastException here instead of breaking out.
      id = R.id.tvNegative;
      BZRoundTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvNeutral;
      BZRoundTextView tvNeutral = ViewBindings.findChildViewById(rootView, id);
      if (tvNeutral == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      BZRoundTextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      id = R.id.tvTop1Count;
      TextView tvTop1Count = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Count == null) {
        break missingId;
      }

      id = R.id.tvTop1Name;
      TextView tvTop1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1Name == null) {
        break missingId;
      }

      id = R.id.tvTop2Count;
      TextView tvTop2Count = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Count == null) {
        break missingId;
      }

      id = R.id.tvTop2Name;
      TextView tvTop2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2Name == null) {
        break missingId;
      }

      id = R.id.tvTop3Count;
      TextView tvTop3Count = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Count == null) {
        break missingId;
      }

      id = R.id.tvTop3Name;
      TextView tvTop3Name = ViewBindings.findChildViewById(rootView, id);
      if (tvTop3Name == null) {
        break missingId;
      }

      id = R.id.tvTopRecord;
      TextView tvTopRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRecord == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; because many of them are
      // TextViews, swapping two would still compile but would bind the wrong views.
      return new LastPeriodEmotionStateViewBinding(rootView, cstTop3, ivTop1Icon, ivTop2Icon,
          ivTop3Icon, llChartLabel, llEmotionChart, llTop1, llTop2, llTop3, tvDesc, tvLastPeriod,
          tvNegative, tvNeutral, tvPositive, tvTop1Count, tvTop1Name, tvTop2Count, tvTop2Name,
          tvTop3Count, tvTop3Name, tvTopRecord);
    }
    // For example, if tvDesc is the first view missing, id equals R.id.tvDesc and getResourceName
    // returns its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
