/*
 * Binds the hcg_trend_bar_view layout by inflating it into a required parent and collecting a
 * Guideline, two TextViews and a plain View from beneath that parent. The parent becomes the root,
 * and bind fails on the first id it cannot find, naming it in a NullPointerException.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class HcgTrendBarViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideLineTop;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final View vBar;

  private HcgTrendBarViewBinding(@NonNull View rootView, @NonNull Guideline guideLineTop,
      @NonNull TextView tvDate, @NonNull TextView tvResult, @NonNull View vBar) {
    this.rootView = rootView;
    this.guideLineTop = guideLineTop;
    this.tvDate = tvDate;
    this.tvResult = tvResult;
    this.vBar = vBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgTrendBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the layout is attached to it and it
    // serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hcg_trend_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static HcgTrendBarViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order guideLineTop, tvDate, tvResult, vBar. A break leaves id at the
    // first missing one, which the message below reports.
    missingId: {
      id = R.id.guideLineTop;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, id);
      if (guideLineTop == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.vBar;
      // Typed only as View, so any view class with this id satisfies the lookup.
      View vBar = ViewBindings.findChildViewById(rootView, id);
      if (vBar == null) {
        break missingId;
      }

      return new HcgTrendBarViewBinding(rootView, guideLineTop, tvDate, tvResult, vBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
