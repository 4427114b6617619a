/*
 * Declares the typed data-binding class for the weight_main_fragment layout. It holds public final
 * references to the chart, the day/week/month radio group, the record and enlarge buttons, and the
 * text views for weight, BMI, suggestion, date and notice, plus a bindable WeightMainViewState.
 * Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.weight_main_fragment. When no component is given, they use DataBindingUtil's default
 * component, and the result comes back cast to this type. setViewState is abstract, so storing the
 * state and scheduling text updates happen in the subclass.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnotra.crazy.R;
import com.evnotra.crazy.module.weight.presentation.main.WeightMainViewState;
import com.evnotra.crazy.module.weight.presentation.views.weightchart.NewWeightChartView;
import com.evnotra.crazy.views.TitleBarView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public abstract class WeightMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final ImageButton ibEnLarge;

  @NonNull
  public final ImageButton ibInsertRecord;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final NewWeightChartView nwcvChart;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TitleBarView tbvTitleBar;

  @NonNull
  public final BZRoundTextView tvAllRecords;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBmiValue;

  @NonNull
  public final TextView tvChartLabel;

  @NonNull
  public final TextView tvCurrWeight;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final BZRoundTextView tvNotify;

  @NonNull
  public final BZRoundTextView tvResult;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvSuggestValue;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final View vbgBottom;

  /**
   * Read by getViewState and written through the subclass's setViewState, which also marks the
   * binding dirty.
   */
  @Bindable
  protected WeightMainViewState mViewState;

  /**
   * Receives views the subclass has already resolved from the layout. Each view is assigned by
   * position, so this parameter order must match the subclass's super call.
   */
  public WeightMainFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEnd, ImageButton ibEnLarge, ImageButton ibInsertRecord, ImageView ivTopBg,
      NewWeightChartView nwcvChart, RadioButton rbDay, RadioButton rbMonth, RadioButton rbWeek,
      RadioGroup rgType, TitleBarView tbvTitleBar, BZRoundTextView tvAllRecords, TextView tvBmi,
      TextView tvBmiValue, TextView tvChartLabel, TextView tvCurrWeight, TextView tvDate,
      TextView tvLabel1, BZRoundTextView tvNotify, BZRoundTextView tvResult, TextView tvSuggest,
      TextView tvSuggestValue, TextView tvWeightUnit, View vbgBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEnd = barrierEnd;
    this.ibEnLarge = ibEnLarge;
    this.ibInsertRecord = ibInsertRecord;
    this.ivTopBg = ivTopBg;
    this.nwcvChart = nwcvChart;
    this.rbDay = rbDay;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgType = rgType;
    this.tbvTitleBar = tbvTitleBar;
    this.tvAllRecords = tvAllRecords;
    this.tvBmi = tvBmi;
    this.tvBmiValue = tvBmiValue;
    this.tvChartLabel = tvChartLabel;
    this.tvCurrWeight = tvCurrWeight;
    this.tvDate = tvDate;
    this.tvLabel1 = tvLabel1;
    this.tvNotify = tvNotify;
    this.tvResult = tvResult;
    this.tvSuggest = tvSuggest;
    this.tvSuggestValue = tvSuggestValue;
    this.tvWeightUnit = tvWeightUnit;
    this.vbgBottom = vbgBottom;
  }

  /**
   * Implementations store the state and schedule a rebind so the text views refresh on the next
   * binding pass; null is accepted.
   */
  public abstract void setViewState(@Nullable WeightMainViewState viewState);

  @Nullable
  public WeightMainViewState getViewState() {
    // Returns the last state set, or null before any setViewState call.
    return mViewState;
  }

  @NonNull
  public static WeightMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeightMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static WeightMainFragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated weight_main_fragment layout, because the layout id
    // passed on is fixed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeightMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated component variants do the actual inflating; the non-deprecated overloads
    // forward to them.
    return ViewDataBinding.<WeightMainFragmentBinding>inflateInternal(inflater, R.layout.weight_main_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeightMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeightMainFragmentBinding>inflateInternal(inflater, R.layout.weight_main_fragment, null, false, component);
  }

  @Deprecated
  public static WeightMainFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding returned for this layout id to this type.
    return (WeightMainFragmentBinding)bind(component, view, R.layout.weight_main_fragment);
  }
}
