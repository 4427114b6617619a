/*
 * Holds typed references to the sixteen child views of the a_temp_chart2 layout, under a
 * ConstraintLayout root: the chart and its horizontal scroller, title-bar and action buttons, a
 * switch, an input view and text views. Both inflate overloads build the view tree and pass it to
 * bind, which looks up each child by id in a fixed order and calls the private constructor only
 * once every one is found. The public fields are therefore never null, and the binding keeps no
 * other state. Any missing child aborts construction with a NullPointerException that names the
 * first absent id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.temperature.TempInputBallView;
import com.evnotra.crazy.views.bbtchart.BBTChartView;
import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;
import com.evnotra.lib.utilandview.view.HtmlTextView;

public final class ATempChart2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BBTChartView bbtChartview;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnTitleRight;

  @NonNull
  public final ImageButton btnVipEntrance;

  @NonNull
  public final CheckedTextView ctvRemind;

  @NonNull
  public final ScrollListenableHorizontalScrollView hsvChart;

  @NonNull
  public final ImageButton ibAnalyze;

  @NonNull
  public final ImageButton ibHorizontal;

  @NonNull
  public final ImageButton ibToday;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final SwitchCompat switchSexMark;

  @NonNull
  public final TempInputBallView tibvInput;

  @NonNull
  public final HtmlTextView tvCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View, so whatever view carries this id is accepted without a type check.
   */
  @NonNull
  public final View vBottomBg;

  private ATempChart2Binding(@NonNull ConstraintLayout rootView, @NonNull BBTChartView bbtChartview,
      @NonNull ImageButton btnBack, @NonNull ImageButton btnTitleRight,
      @NonNull ImageButton btnVipEntrance, @NonNull CheckedTextView ctvRemind,
      @NonNull ScrollListenableHorizontalScrollView hsvChart, @NonNull ImageButton ibAnalyze,
      @NonNull ImageButton ibHorizontal, @NonNull ImageButton ibToday,
      @NonNull LinearLayout llLabel, @NonNull RelativeLayout rlTitleReal,
      @NonNull SwitchCompat switchSexMark, @NonNull TempInputBallView tibvInput,
      @NonNull HtmlTextView tvCount, @NonNull TextView tvTitle, @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.bbtChartview = bbtChartview;
    this.btnBack = btnBack;
    this.btnTitleRight = btnTitleRight;
    this.btnVipEntrance = btnVipEntrance;
    this.ctvRemind = ctvRemind;
    this.hsvChart = hsvChart;
    this.ibAnalyze = ibAnalyze;
    this.ibHorizontal = ibHorizontal;
    this.ibToday = ibToday;
    this.llLabel = llLabel;
    this.rlTitleReal = rlTitleReal;
    this.switchSexMark = switchSexMark;
    this.tibvInput = tibvInput;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATempChart2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATempChart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without attaching; the attach is done by
    // hand below, so parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.a_temp_chart2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when it throws for a missing child the new view has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ATempChart2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported.
    int id;
    // Lookups run in this order and stop at the first miss; if several children are absent, only
    // the earliest is reported, so with none present the message names bbt_chartview.
    missingId: {
      id = R.id.bbt_chartview;
      // findChildViewById returns whatever view type the variable asks for, so a view that has
      // this id but a different class fails here with ClassCastException rather than reaching the
      // null check.
      BBTChartView bbtChartview = ViewBindings.findChildViewById(rootView, id);
      if (bbtChartview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      ImageButton btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.btn_vip_entrance;
      ImageButton btnVipEntrance = ViewBindings.findChildViewById(rootView, id);
      if (btnVipEntrance == null) {
        break missingId;
      }

      id = R.id.ctv_remind;
      CheckedTextView ctvRemind = ViewBindings.findChildViewById(rootView, id);
      if (ctvRemind == null) {
        break missingId;
      }

      id = R.id.hsv_chart;
      // The same cast rule holds for the project's own view classes: a plain HorizontalScrollView
      // with this id would throw a ClassCastException.
      ScrollListenableHorizontalScrollView hsvChart = ViewBindings.findChildViewById(rootView, id);
      if (hsvChart == null) {
        break missingId;
      }

      id = R.id.ib_analyze;
      ImageButton ibAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (ibAnalyze == null) {
        break missingId;
      }

      id = R.id.ib_horizontal;
      ImageButton ibHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ibHorizontal == null) {
        break missingId;
      }

      id = R.id.ib_today;
      ImageButton ibToday = ViewBindings.findChildViewById(rootView, id);
      if (ibToday == null) {
        break missingId;
      }

      id = R.id.llLabel;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.switchSexMark;
      SwitchCompat switchSexMark = ViewBindings.findChildViewById(rootView, id);
      if (switchSexMark == null) {
        break missingId;
      }

      id = R.id.tibvInput;
      TempInputBallView tibvInput = ViewBindings.findChildViewById(rootView, id);
      if (tibvInput == null) {
        break missingId;
      }

      id = R.id.tvCount;
      HtmlTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ATempChart2Binding((ConstraintLayout) rootView, bbtChartview, btnBack,
          btnTitleRight, btnVipEntrance, ctvRemind, hsvChart, ibAnalyze, ibHorizontal, ibToday,
          llLabel, rlTitleReal, switchSexMark, tibvInput, tvCount, tvTitle, vBottomBg);
    }
    // getResourceName returns the full "package:id/entry" form, so the message ends in something
    // like ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
