/*
 * Binds the analysis_compare_activity layout, a ConstraintLayout root, to eighteen typed child
 * fields: three CheckBoxes, four TextViews, two RelativeLayouts, a FrameLayout, ImageButton,
 * ImageView, LinearLayout, GifImageView, a plain View and three app views. Either inflate overload
 * inflates the layout detached, optionally adds it to a parent, then hands the root to bind. bind
 * resolves the ids one at a time in a fixed order, stops at the first absent one and throws with
 * its resource name; only when all eighteen resolve does it call the private constructor. The
 * fields are final and set once, so a binding stays tied to the view tree it was built from.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.analysis.TestAnalysisChartExportView;
import com.evnotra.crazy.ui.analysis.TestAnalysisWrapView;
import com.evnotra.crazy.ui.newpay.PayCodeView;

import pl.droidsonroids.gif.GifImageView;

public final class AnalysisCompareActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPaper;

  @NonNull
  public final CheckBox cbTemp;

  @NonNull
  public final CheckBox cbZZ;

  /**
   * Declared as TestAnalysisWrapView, so the view under R.id.flChart must be of that class or bind
   * fails with ClassCastException at its lookup.
   */
  @NonNull
  public final TestAnalysisWrapView flChart;

  @NonNull
  public final FrameLayout flNoVipGuide;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llLabels;

  /**
   * The only field whose id differs from its name: it is looked up under R.id.pay_code_view.
   */
  @NonNull
  public final PayCodeView payCodeView;

  @NonNull
  public final RelativeLayout tbvTitleBar;

  @NonNull
  public final TestAnalysisChartExportView testAnalysisChartExportView;

  @NonNull
  public final TextView tvPeriodPicker;

  @NonNull
  public final TextView tvSendPost;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as RelativeLayout, like tbvTitleBar, so only ViewGroup methods apply, not TextView ones.
   */
  @NonNull
  public final RelativeLayout tvUpgradeVip;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library, so that library must be on the
   * classpath for this binding to load.
   */
  @NonNull
  public final GifImageView tvUpgradeVipGif;

  @NonNull
  public final TextView tvUpgradeVipText;

  @NonNull
  public final View vBottomBg;

  /**
   * Private; bind fills the nineteen parameters only after each has passed its null check, so no
   * field can hold null.
   */
  private AnalysisCompareActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbPaper, @NonNull CheckBox cbTemp, @NonNull CheckBox cbZZ,
      @NonNull TestAnalysisWrapView flChart, @NonNull FrameLayout flNoVipGuide,
      @NonNull ImageButton ibBack, @NonNull ImageView ivRight, @NonNull LinearLayout llLabels,
      @NonNull PayCodeView payCodeView, @NonNull RelativeLayout tbvTitleBar,
      @NonNull TestAnalysisChartExportView testAnalysisChartExportView,
      @NonNull TextView tvPeriodPicker, @NonNull TextView tvSendPost, @NonNull TextView tvTitle,
      @NonNull RelativeLayout tvUpgradeVip, @NonNull GifImageView tvUpgradeVipGif,
      @NonNull TextView tvUpgradeVipText, @NonNull View vBottomBg) {
    this.rootView = rootView;
    this.cbPaper = cbPaper;
    this.cbTemp = cbTemp;
    this.cbZZ = cbZZ;
    this.flChart = flChart;
    this.flNoVipGuide = flNoVipGuide;
    this.ibBack = ibBack;
    this.ivRight = ivRight;
    this.llLabels = llLabels;
    this.payCodeView = payCodeView;
    this.tbvTitleBar = tbvTitleBar;
    this.testAnalysisChartExportView = testAnalysisChartExportView;
    this.tvPeriodPicker = tvPeriodPicker;
    this.tvSendPost = tvSendPost;
    this.tvTitle = tvTitle;
    this.tvUpgradeVip = tvUpgradeVip;
    this.tvUpgradeVipGif = tvUpgradeVipGif;
    this.tvUpgradeVipText = tvUpgradeVipText;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysisCompareActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysisCompareActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root, not parent, which bind
    // needs; parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.analysis_compare_activity, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysisCompareActivityBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.cbPaper;
      // Only descendants of rootView are searched, so an id set on rootView itself would not be
      // found.
      CheckBox cbPaper = ViewBindings.findChildViewById(rootView, id);
      if (cbPaper == null) {
        break missingId;
      }

      id = R.id.cbTemp;
      CheckBox cbTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbTemp == null) {
        break missingId;
      }

      id = R.id.cbZZ;
      CheckBox cbZZ = ViewBindings.findChildViewById(rootView, id);
      if (cbZZ == null) {
        break missingId;
      }

      id = R.id.flChart;
      TestAnalysisWrapView flChart = ViewBindings.findChildViewById(rootView, id);
      if (flChart == null) {
        break missingId;
      }

      id = R.id.flNoVipGuide;
      FrameLayout flNoVipGuide = ViewBindings.findChildViewById(rootView, id);
      if (flNoVipGuide == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      // This is the only snake_case id here; if it disappears from the layout, the throw names
      // pay_code_view.
      id = R.id.pay_code_view;
      PayCodeView payCodeView = ViewBindings.findChildViewById(rootView, id);
      if (payCodeView == null) {
        break missingId;
      }

      id = R.id.tbvTitleBar;
      RelativeLayout tbvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvTitleBar == null) {
        break missingId;
      }

      id = R.id.testAnalysisChartExportView;
      TestAnalysisChartExportView testAnalysisChartExportView = ViewBindings.findChildViewById(rootView, id);
      if (testAnalysisChartExportView == null) {
        break missingId;
      }

      id = R.id.tvPeriodPicker;
      TextView tvPeriodPicker = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodPicker == null) {
        break missingId;
      }

      id = R.id.tvSendPost;
      TextView tvSendPost = ViewBindings.findChildViewById(rootView, id);
      if (tvSendPost == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpgradeVip;
      RelativeLayout tvUpgradeVip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVip == null) {
        break missingId;
      }

      id = R.id.tvUpgradeVipGif;
      GifImageView tvUpgradeVipGif = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipGif == null) {
        break missingId;
      }

      id = R.id.tvUpgradeVipText;
      TextView tvUpgradeVipText = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeVipText == null) {
        break missingId;
      }

      id = R.id.vBottomBg;
      View vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded; the root cast throws ClassCastException if rootView
      // is not a ConstraintLayout, for instance when bind is handed a child view instead of the
      // layout root.
      return new AnalysisCompareActivityBinding((ConstraintLayout) rootView, cbPaper, cbTemp, cbZZ,
          flChart, flNoVipGuide, ibBack, ivRight, llLabels, payCodeView, tbvTitleBar,
          testAnalysisChartExportView, tvPeriodPicker, tvSendPost, tvTitle, tvUpgradeVip,
          tvUpgradeVipGif, tvUpgradeVipText, vBottomBg);
    }
    // Example: if the first eleven ids resolve but tvPeriodPicker is absent, id holds
    // R.id.tvPeriodPicker at the break, so the message names that resource and the remaining six
    // ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
