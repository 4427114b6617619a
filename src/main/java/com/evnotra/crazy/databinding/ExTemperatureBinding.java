/*
 * Binds the ex_temperature layout: a LinearLayout root holding a BBTChartView inside a scrollable
 * horizontal container, three Buttons, a back ImageButton and a period label. inflate creates the
 * tree, and bind resolves the seven children in a fixed order, stopping at the first absent one. A
 * caller gets either a complete holder or an exception, never a half-filled one. All fields are
 * final and are set once in the private constructor.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.bbtchart.BBTChartView;
import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;

/**
 * 体温
 */
public final class ExTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BBTChartView bbtChartview;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  /**
   * Typed as ScrollListenableHorizontalScrollView, so the layout entry with ID hsv_chart must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ScrollListenableHorizontalScrollView hsvChart;

  @NonNull
  public final TextView tvPeroid;

  private ExTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull BBTChartView bbtChartview, @NonNull ImageButton btnBack, @NonNull Button btnExport,
      @NonNull Button btnNext, @NonNull Button btnPrev,
      @NonNull ScrollListenableHorizontalScrollView hsvChart, @NonNull TextView tvPeroid) {
    this.rootView = rootView;
    this.bbtChartview = bbtChartview;
    this.btnBack = btnBack;
    this.btnExport = btnExport;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.hsvChart = hsvChart;
    this.tvPeroid = tvPeroid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root takes no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, here it only supplies LayoutParams. Attaching is a separate step, so
    // bind always receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.ex_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExTemperatureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. If both bbt_chartview and btn_back were absent, id would still
      // hold R.id.bbt_chartview at the break, so only that name appears in the error.
      id = R.id.bbt_chartview;
      BBTChartView bbtChartview = (BBTChartView) ViewBindings.findChildViewById(rootView, id);
      if (bbtChartview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_export;
      Button btnExport = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.hsv_chart;
      // If a view with this ID exists but has another type, this cast throws ClassCastException
      // rather than the NullPointerException below.
      ScrollListenableHorizontalScrollView hsvChart = (ScrollListenableHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hsvChart == null) {
        break missingId;
      }

      id = R.id.tv_peroid;
      TextView tvPeroid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeroid == null) {
        break missingId;
      }

      return new ExTemperatureBinding((LinearLayout) rootView, bbtChartview, btnBack, btnExport,
          btnNext, btnPrev, hsvChart, tvPeroid);
    }
    // getResourceName turns the numeric ID into a package:type/entry string for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
