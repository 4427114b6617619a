/*
 * Looks up the six child views of the report tip layout by id and holds them as final fields for
 * direct access. inflate adds the layout's views straight into the given parent and then binds
 * against that parent, so parent itself becomes the root that getRoot returns. bind checks the ids
 * in a fixed order and stops at the first one that cannot be found.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class HcgTrendReportTipBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierCloseStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BZRoundTextView tvVipClose;

  @NonNull
  public final View vBg;

  private HcgTrendReportTipBinding(@NonNull View rootView, @NonNull Barrier barrierCloseStart,
      @NonNull ImageView ivClose, @NonNull ImageView ivGif, @NonNull TextView tvTip,
      @NonNull BZRoundTextView tvVipClose, @NonNull View vBg) {
    this.rootView = rootView;
    this.barrierCloseStart = barrierCloseStart;
    this.ivClose = ivClose;
    this.ivGif = ivGif;
    this.tvTip = tvTip;
    this.tvVipClose = tvVipClose;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HcgTrendReportTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id in id before searching, so after a break id still names the first
    // missing view; e.g. if ivGif is absent, barrierCloseStart and ivClose are found and the
    // message names ivGif.
    missingId: {
      id = R.id.barrierCloseStart;
      Barrier barrierCloseStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierCloseStart == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVipClose;
      BZRoundTextView tvVipClose = ViewBindings.findChildViewById(rootView, id);
      if (tvVipClose == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new HcgTrendReportTipBinding(rootView, barrierCloseStart, ivClose, ivGif, tvTip,
          tvVipClose, vBg);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HcgTrendReportTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent's
    // children; a null parent is rejected first because there would be nothing to attach to.
    inflater.inflate(R.layout.hcg_trend_report_tip, parent);
    return bind(parent);
  }
}
