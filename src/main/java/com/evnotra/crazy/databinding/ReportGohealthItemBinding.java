/*
 * Holds typed references to the views of the report_gohealth_item layout so callers do not repeat
 * id lookups. Either inflate method creates the layout and hands its root to bind. bind finds each
 * required child by id and builds the holder through the private constructor. bind can also be
 * called directly on a view inflated elsewhere. Every field is final and set once. A lookup that
 * returns null stops construction with an exception naming the missing id.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class ReportGohealthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPre;

  @NonNull
  public final Button btnViewResult;

  @NonNull
  public final ImageView ivIsnew;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlTitleReal;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final BZRoundTextView tvConfigBtn;

  @NonNull
  public final TextView tvOriginalReport;

  @NonNull
  public final TextView tvReportName;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   */
  private ReportGohealthItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPre, @NonNull Button btnViewResult, @NonNull ImageView ivIsnew,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlTitleReal,
      @NonNull TextView tvCheckDate, @NonNull BZRoundTextView tvConfigBtn,
      @NonNull TextView tvOriginalReport, @NonNull TextView tvReportName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.btnViewResult = btnViewResult;
    this.ivIsnew = ivIsnew;
    this.llContent = llContent;
    this.rlTitleReal = rlTitleReal;
    this.tvCheckDate = tvCheckDate;
    this.tvConfigBtn = tvConfigBtn;
    this.tvOriginalReport = tvOriginalReport;
    this.tvReportName = tvReportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the outermost view of the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static ReportGohealthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportGohealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind needs that root. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.report_gohealth_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportGohealthItemBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labeled block, skipping the return. The constructor runs
    // only when all ten views were found.
    missingId: {
      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pre;
      ImageButton btnPre = ViewBindings.findChildViewById(rootView, id);
      if (btnPre == null) {
        break missingId;
      }

      id = R.id.btn_view_result;
      Button btnViewResult = ViewBindings.findChildViewById(rootView, id);
      if (btnViewResult == null) {
        break missingId;
      }

      id = R.id.iv_isnew;
      ImageView ivIsnew = ViewBindings.findChildViewById(rootView, id);
      if (ivIsnew == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      id = R.id.tv_check_date;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tvConfigBtn;
      BZRoundTextView tvConfigBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigBtn == null) {
        break missingId;
      }

      id = R.id.tv_original_report;
      TextView tvOriginalReport = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalReport == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ReportGohealthItemBinding((LinearLayout) rootView, btnNext, btnPre, btnViewResult,
          ivIsnew, llContent, rlTitleReal, tvCheckDate, tvConfigBtn, tvOriginalReport,
          tvReportName);
    }
    // Reached only through a break. getResourceName turns the int id into its full resource name,
    // so a missing btn_pre is reported by that name rather than a number. When several views are
    // missing, the first in lookup order is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
