/*
 * Binds the a_tem_analyse layout, a LinearLayout root, into twenty typed fields plus the private
 * root. The fields cover a BBTChartView, a scroll-listenable horizontal scroller, three buttons,
 * image views, nested linear layouts, a result RelativeLayout, a ScrollView and several text
 * views. inflate builds the root and passes it to bind. bind looks up nineteen children by id in a
 * fixed order and reuses the root for lAnalayseAll. It either returns a fully populated instance
 * or throws NullPointerException naming the first id it failed to find.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.bbtchart.BBTChartView;
import com.evnotra.crazy.views.bbtchart.ScrollListenableHorizontalScrollView;

public final class ATemAnalyseBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bbtBtnAppraisal;

  @NonNull
  public final BBTChartView bbtChartview;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnKefu;

  @NonNull
  public final Button btnPost;

  @NonNull
  public final ScrollListenableHorizontalScrollView hsvChart;

  @NonNull
  public final ImageView ivIaImg;

  /**
   * Same object as rootView. bind assigns the root here instead of looking it up, so it is the
   * only field that cannot be missing.
   */
  @NonNull
  public final LinearLayout lAnalayseAll;

  @NonNull
  public final LinearLayout lAnimate;

  @NonNull
  public final LinearLayout lIaSituation;

  @NonNull
  public final LinearLayout lListBtn;

  @NonNull
  public final TextView listBtn;

  @NonNull
  public final LinearLayout rlPopWindow;

  @NonNull
  public final RelativeLayout rlResult;

  @NonNull
  public final ScrollView svList;

  /**
   * Typed as ImageView, so the view with id tv_close must be an ImageView or bind fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvResultDes;

  @NonNull
  public final TextView tvSuggest;

  /**
   * Takes the root and lAnalayseAll as separate arguments even though bind passes the same view
   * for both. Only bind calls it.
   */
  private ATemAnalyseBinding(@NonNull LinearLayout rootView, @NonNull ImageView bbtBtnAppraisal,
      @NonNull BBTChartView bbtChartview, @NonNull Button btnAction, @NonNull Button btnKefu,
      @NonNull Button btnPost, @NonNull ScrollListenableHorizontalScrollView hsvChart,
      @NonNull ImageView ivIaImg, @NonNull LinearLayout lAnalayseAll,
      @NonNull LinearLayout lAnimate, @NonNull LinearLayout lIaSituation,
      @NonNull LinearLayout lListBtn, @NonNull TextView listBtn,
      @NonNull LinearLayout rlPopWindow, @NonNull RelativeLayout rlResult,
      @NonNull ScrollView svList, @NonNull ImageView tvClose, @NonNull TextView tvContent,
      @NonNull TextView tvResult, @NonNull TextView tvResultDes, @NonNull TextView tvSuggest) {
    this.rootView = rootView;
    this.bbtBtnAppraisal = bbtBtnAppraisal;
    this.bbtChartview = bbtChartview;
    this.btnAction = btnAction;
    this.btnKefu = btnKefu;
    this.btnPost = btnPost;
    this.hsvChart = hsvChart;
    this.ivIaImg = ivIaImg;
    this.lAnalayseAll = lAnalayseAll;
    this.lAnimate = lAnimate;
    this.lIaSituation = lIaSituation;
    this.lListBtn = lListBtn;
    this.listBtn = listBtn;
    this.rlPopWindow = rlPopWindow;
    this.rlResult = rlResult;
    this.svList = svList;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvResult = tvResult;
    this.tvResultDes = tvResultDes;
    this.tvSuggest = tvSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that lAnalayseAll holds.
    return rootView;
  }

  @NonNull
  public static ATemAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATemAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. The manual addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a_tem_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATemAnalyseBinding bind(@NonNull View rootView) {
    int id;
    // The nineteen lookups run in the order below, and id is reassigned before each one. A layout
    // missing both btn_kefu and tv_suggest therefore reports btn_kefu, the earlier check.
    missingId: {
      id = R.id.bbt_btn_appraisal;
      ImageView bbtBtnAppraisal = ViewBindings.findChildViewById(rootView, id);
      if (bbtBtnAppraisal == null) {
        break missingId;
      }

      id = R.id.bbt_chartview;
      BBTChartView bbtChartview = ViewBindings.findChildViewById(rootView, id);
      if (bbtChartview == null) {
        break missingId;
      }

      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_kefu;
      Button btnKefu = ViewBindings.findChildViewById(rootView, id);
      if (btnKefu == null) {
        break missingId;
      }

      id = R.id.btn_post;
      Button btnPost = ViewBindings.findChildViewById(rootView, id);
      if (btnPost == null) {
        break missingId;
      }

      id = R.id.hsv_chart;
      // Assigning to the custom scroller type means a view of any other class with this id throws
      // ClassCastException here instead of reaching the null check.
      ScrollListenableHorizontalScrollView hsvChart = ViewBindings.findChildViewById(rootView, id);
      if (hsvChart == null) {
        break missingId;
      }

      id = R.id.iv_ia_img;
      ImageView ivIaImg = ViewBindings.findChildViewById(rootView, id);
      if (ivIaImg == null) {
        break missingId;
      }

      // No id is set for this step, so id still holds iv_ia_img, which was found. The cast
      // requires a LinearLayout top-level view.
      LinearLayout lAnalayseAll = (LinearLayout) rootView;

      id = R.id.l_animate;
      LinearLayout lAnimate = ViewBindings.findChildViewById(rootView, id);
      if (lAnimate == null) {
        break missingId;
      }

      id = R.id.l_ia_situation;
      LinearLayout lIaSituation = ViewBindings.findChildViewById(rootView, id);
      if (lIaSituation == null) {
        break missingId;
      }

      id = R.id.l_list_btn;
      LinearLayout lListBtn = ViewBindings.findChildViewById(rootView, id);
      if (lListBtn == null) {
        break missingId;
      }

      id = R.id.list_btn;
      TextView listBtn = ViewBindings.findChildViewById(rootView, id);
      if (listBtn == null) {
        break missingId;
      }

      id = R.id.rl_pop_window;
      LinearLayout rlPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (rlPopWindow == null) {
        break missingId;
      }

      id = R.id.rl_result;
      RelativeLayout rlResult = ViewBindings.findChildViewById(rootView, id);
      if (rlResult == null) {
        break missingId;
      }

      id = R.id.sv_list;
      ScrollView svList = ViewBindings.findChildViewById(rootView, id);
      if (svList == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_result_des;
      TextView tvResultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDes == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups succeed. The root is passed twice, once as rootView
      // and once as lAnalayseAll.
      return new ATemAnalyseBinding((LinearLayout) rootView, bbtBtnAppraisal, bbtChartview,
          btnAction, btnKefu, btnPost, hsvChart, ivIaImg, lAnalayseAll, lAnimate, lIaSituation,
          lListBtn, listBtn, rlPopWindow, rlResult, svList, tvClose, tvContent, tvResult,
          tvResultDes, tvSuggest);
    }
    // Reached through a break. getResourceName turns the last assigned id into its full package,
    // type and entry form, so the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
