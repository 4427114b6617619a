/*
 * Declares the abstract data-binding class for the hcg_trend_list_item layout. It holds ten view
 * references and a bindable HcgTrendListAdapter.HcgTrendItem, and leaves setData to a concrete
 * subclass. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and every bind overload ends in ViewDataBinding.bind. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.hcgtrend.HcgTrendListAdapter;

public abstract class HcgTrendListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvE2;

  @NonNull
  public final TextView tvE2Unit;

  @NonNull
  public final TextView tvHcg;

  @NonNull
  public final TextView tvHcgUnit;

  @NonNull
  public final TextView tvP;

  @NonNull
  public final TextView tvPUnit;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final View vDivider1;

  @Bindable
  protected HcgTrendListAdapter.HcgTrendItem mData;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, together with the binding component
   * and root view, and the ten views are stored as given.
   */
  public HcgTrendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, TextView tvDate, TextView tvE2, TextView tvE2Unit, TextView tvHcg,
      TextView tvHcgUnit, TextView tvP, TextView tvPUnit, TextView tvWeekDay, View vDivider1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvDate = tvDate;
    this.tvE2 = tvE2;
    this.tvE2Unit = tvE2Unit;
    this.tvHcg = tvHcg;
    this.tvHcgUnit = tvHcgUnit;
    this.tvP = tvP;
    this.tvPUnit = tvPUnit;
    this.tvWeekDay = tvWeekDay;
    this.vDivider1 = vDivider1;
  }

  /**
   * Abstract, so the implementation lives in a subclass and this class itself never assigns mData.
   */
  public abstract void setData(@Nullable HcgTrendListAdapter.HcgTrendItem data);

  @Nullable
  public HcgTrendListAdapter.HcgTrendItem getData() {
    // Returns null until something stores an item in mData.
    return mData;
  }

  @NonNull
  public static HcgTrendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HcgTrendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HcgTrendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HcgTrendListItemBinding>inflateInternal(inflater, R.layout.hcg_trend_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HcgTrendListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never passes a parent, so the inflated root is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<HcgTrendListItemBinding>inflateInternal(inflater, R.layout.hcg_trend_list_item, null, false, component);
  }

  public static HcgTrendListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HcgTrendListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the framework's bind produced a binding for this layout id. Unlike the
    // inflate overloads, the result is not marked @NonNull.
    return (HcgTrendListItemBinding)bind(component, view, R.layout.hcg_trend_list_item);
  }
}
