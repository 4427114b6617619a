/*
 * Wraps the appwidget_good_pregnancy_item layout and exposes ten typed child views plus its root.
 * inflate builds the tree detached, attaches it only on request, and always hands the layout root
 * to bind. bind resolves each child by id in declaration order, then either constructs the binding
 * or throws with the name of the first id it could not find. Unlike the other widget bindings in
 * this package, no public field aliases the root, so getRoot is the only way to reach it.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AppwidgetGoodPregnancyItemBinding implements ViewBinding {
  /**
   * Outermost view of the item layout, returned by getRoot; bind fills it by casting the view it
   * is given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMood;

  @NonNull
  public final ImageView ivTipIcon;

  @NonNull
  public final LinearLayout llCycle;

  @NonNull
  public final ImageView tvBg;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvOvulation;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateSymbol;

  @NonNull
  public final TextView tvRateTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Only stores references; bind is the sole caller and has already rejected null for each view
   * argument.
   */
  private AppwidgetGoodPregnancyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMood, @NonNull ImageView ivTipIcon, @NonNull LinearLayout llCycle,
      @NonNull ImageView tvBg, @NonNull TextView tvCycle, @NonNull TextView tvOvulation,
      @NonNull TextView tvRate, @NonNull TextView tvRateSymbol, @NonNull TextView tvRateTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivMood = ivMood;
    this.ivTipIcon = ivTipIcon;
    this.llCycle = llCycle;
    this.tvBg = tvBg;
    this.tvCycle = tvCycle;
    this.tvOvulation = tvOvulation;
    this.tvRate = tvRate;
    this.tvRateSymbol = tvRateSymbol;
    this.tvRateTip = tvRateTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetGoodPregnancyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so no parent layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetGoodPregnancyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item's own root, not the parent, before bind
    // runs.
    View root = inflater.inflate(R.layout.appwidget_good_pregnancy_item, parent, false);
    // Passing attachToParent true with a null parent fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetGoodPregnancyItemBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivMood;
      // findChildViewById searches below rootView and returns null when no view has the id; a view
      // of another class throws ClassCastException here rather than counting as missing.
      ImageView ivMood = ViewBindings.findChildViewById(rootView, id);
      if (ivMood == null) {
        break missingId;
      }

      id = R.id.ivTipIcon;
      ImageView ivTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipIcon == null) {
        break missingId;
      }

      id = R.id.llCycle;
      LinearLayout llCycle = ViewBindings.findChildViewById(rootView, id);
      if (llCycle == null) {
        break missingId;
      }

      id = R.id.tvBg;
      ImageView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvCycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tvOvulation;
      TextView tvOvulation = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulation == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateSymbol;
      TextView tvRateSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvRateSymbol == null) {
        break missingId;
      }

      id = R.id.tvRateTip;
      TextView tvRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; a root that is not a RelativeLayout
      // fails at this cast even though every child was found.
      return new AppwidgetGoodPregnancyItemBinding((RelativeLayout) rootView, ivMood, ivTipIcon,
          llCycle, tvBg, tvCycle, tvOvulation, tvRate, tvRateSymbol, tvRateTip, tvTip);
    }
    // Example: with ivMood and ivTipIcon present but no llCycle, the block is left with id equal
    // to R.id.llCycle, so the exception names llCycle and tvBg onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
