/*
 * Wraps an inflated appwidget_cycle view tree and exposes its child views as typed public fields.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order, then either builds the binding or throws with the name of the
 * first id it could not find. The constructor only stores references, and getRoot returns the same
 * RelativeLayout that rlRoot holds.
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

public final class AppwidgetCycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivCycleTipIcon;

  @NonNull
  public final LinearLayout llCycleDay;

  @NonNull
  public final LinearLayout llCycleTip;

  @NonNull
  public final RelativeLayout rlCycleDay2;

  /**
   * Not looked up by id: bind fills it by casting the root view, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final ImageView tvBg;

  @NonNull
  public final TextView tvCycleDay;

  @NonNull
  public final TextView tvCycleDay2;

  @NonNull
  public final TextView tvCycleDaySymbol;

  @NonNull
  public final TextView tvCycleDaySymbol2;

  @NonNull
  public final TextView tvCycleDayTip;

  @NonNull
  public final TextView tvCycleDayTip2;

  @NonNull
  public final TextView tvCycleTip;

  /**
   * Private, so instances come only from bind, which has already rejected null for every view
   * argument.
   */
  private AppwidgetCycleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAddIcon,
      @NonNull ImageView ivCycleTipIcon, @NonNull LinearLayout llCycleDay,
      @NonNull LinearLayout llCycleTip, @NonNull RelativeLayout rlCycleDay2,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvAdd, @NonNull ImageView tvBg,
      @NonNull TextView tvCycleDay, @NonNull TextView tvCycleDay2,
      @NonNull TextView tvCycleDaySymbol, @NonNull TextView tvCycleDaySymbol2,
      @NonNull TextView tvCycleDayTip, @NonNull TextView tvCycleDayTip2,
      @NonNull TextView tvCycleTip) {
    this.rootView = rootView;
    this.ivAddIcon = ivAddIcon;
    this.ivCycleTipIcon = ivCycleTipIcon;
    this.llCycleDay = llCycleDay;
    this.llCycleTip = llCycleTip;
    this.rlCycleDay2 = rlCycleDay2;
    this.rlRoot = rlRoot;
    this.tvAdd = tvAdd;
    this.tvBg = tvBg;
    this.tvCycleDay = tvCycleDay;
    this.tvCycleDay2 = tvCycleDay2;
    this.tvCycleDaySymbol = tvCycleDaySymbol;
    this.tvCycleDaySymbol2 = tvCycleDaySymbol2;
    this.tvCycleDayTip = tvCycleDayTip;
    this.tvCycleDayTip2 = tvCycleDayTip2;
    this.tvCycleTip = tvCycleTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetCycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetCycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params and inflate returns the
    // layout's own root rather than the parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.appwidget_cycle, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated appwidget_cycle tree whose root is a RelativeLayout; any other
   * root type throws ClassCastException at the casts below.
   */
  @NonNull
  public static AppwidgetCycleBinding bind(@NonNull View rootView) {
    // Leaving the block early means id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivAddIcon;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; a view of a different class fails with ClassCastException at this assignment instead
      // of being reported as missing.
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.ivCycleTipIcon;
      ImageView ivCycleTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCycleTipIcon == null) {
        break missingId;
      }

      id = R.id.llCycleDay;
      LinearLayout llCycleDay = ViewBindings.findChildViewById(rootView, id);
      if (llCycleDay == null) {
        break missingId;
      }

      id = R.id.llCycleTip;
      LinearLayout llCycleTip = ViewBindings.findChildViewById(rootView, id);
      if (llCycleTip == null) {
        break missingId;
      }

      id = R.id.rlCycleDay2;
      RelativeLayout rlCycleDay2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCycleDay2 == null) {
        break missingId;
      }

      // The root is not among the views findChildViewById searches, so rlRoot comes from a cast of
      // rootView and needs no null check; this cast runs only after the five lookups above
      // succeed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvBg;
      ImageView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvCycleDay;
      TextView tvCycleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDay == null) {
        break missingId;
      }

      id = R.id.tvCycleDay2;
      TextView tvCycleDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDay2 == null) {
        break missingId;
      }

      id = R.id.tvCycleDaySymbol;
      TextView tvCycleDaySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDaySymbol == null) {
        break missingId;
      }

      id = R.id.tvCycleDaySymbol2;
      TextView tvCycleDaySymbol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDaySymbol2 == null) {
        break missingId;
      }

      id = R.id.tvCycleDayTip;
      TextView tvCycleDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDayTip == null) {
        break missingId;
      }

      id = R.id.tvCycleDayTip2;
      TextView tvCycleDayTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleDayTip2 == null) {
        break missingId;
      }

      id = R.id.tvCycleTip;
      TextView tvCycleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleTip == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every @NonNull field really
      // holds a view.
      return new AppwidgetCycleBinding((RelativeLayout) rootView, ivAddIcon, ivCycleTipIcon,
          llCycleDay, llCycleTip, rlCycleDay2, rlRoot, tvAdd, tvBg, tvCycleDay, tvCycleDay2,
          tvCycleDaySymbol, tvCycleDaySymbol2, tvCycleDayTip, tvCycleDayTip2, tvCycleTip);
    }
    // Example: if every view up to tvCycleDay exists but tvCycleDay2 does not, id is still
    // R.id.tvCycleDay2 here, the message names that entry, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required id fails here at bind time instead of leaving a null in a
    // @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
