/*
 * Binds the adapter_prenatal_chart layout: a LinearLayout root holding one ImageView and eight
 * TextViews, each found by its ID. Both inflate overloads create the tree and hand the root to
 * bind, which checks all nine children in sequence. A caller that already has an inflated root can
 * call bind alone to get the same set of references.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class AdapterPrenatalChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHasPic;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMZSM;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPregnancyWeek;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvStatus;

  private AdapterPrenatalChartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHasPic, @NonNull TextView tvDate, @NonNull TextView tvMZSM,
      @NonNull TextView tvNext, @NonNull TextView tvOrder, @NonNull TextView tvPoint,
      @NonNull TextView tvPregnancyWeek, @NonNull TextView tvRecord, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHasPic = ivHasPic;
    this.tvDate = tvDate;
    this.tvMZSM = tvMZSM;
    this.tvNext = tvNext;
    this.tvOrder = tvOrder;
    this.tvPoint = tvPoint;
    this.tvPregnancyWeek = tvPregnancyWeek;
    this.tvRecord = tvRecord;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater creates no layout params for the root, so its layout_width and
   * layout_height attributes go unused until the view is added to a container.
   */
  @NonNull
  public static AdapterPrenatalChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrenatalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_prenatal_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrenatalChartBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order from iv_has_pic to tv_status. The first that returns null
    // breaks out with id still set to that ID and skips the rest. For example, a layout lacking
    // both tv_point and tv_record reports tv_point only, because tv_point is checked first.
    missingId: {
      id = R.id.iv_has_pic;
      ImageView ivHasPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHasPic == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMZSM;
      TextView tvMZSM = ViewBindings.findChildViewById(rootView, id);
      if (tvMZSM == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_pregnancy_week;
      TextView tvPregnancyWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPregnancyWeek == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // This point is reached only when all nine lookups succeeded. The cast assumes the root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new AdapterPrenatalChartBinding((LinearLayout) rootView, ivHasPic, tvDate, tvMZSM,
          tvNext, tvOrder, tvPoint, tvPregnancyWeek, tvRecord, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled as a NullPointerException carrying the resource name, not as a null
    // return, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
