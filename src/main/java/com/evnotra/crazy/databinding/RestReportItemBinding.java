/*
 * Binds the rest_report_item layout, whose root is a ViewPagerScrollView, to 23 public fields.
 * llExportHead is a nested HormoneExportHeadBinding rather than a view. inflate creates the layout
 * and hands its root to bind. bind looks up each required child in a fixed order, stops at the
 * first that is missing, and throws with that id's resource name. svContent is not looked up; it
 * is the root itself, so it and getRoot() return the same object.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.evnotra.crazy.views.ViewPagerScrollView;
import com.evnotra.lib.utilandview.view.roundview.BZRoundLinearLayout;
import com.evnotra.lib.utilandview.view.roundview.BZRoundTextView;

public final class RestReportItemBinding implements ViewBinding {
  @NonNull
  private final ViewPagerScrollView rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPre;

  @NonNull
  public final ImageButton ibHeadTip;

  @NonNull
  public final ImageView ivIsnew;

  /**
   * A nested binding built from the view with id ll_export_head, not a view itself.
   */
  @NonNull
  public final HormoneExportHeadBinding llExportHead;

  @NonNull
  public final LinearLayout llPic;

  @NonNull
  public final BZRoundLinearLayout llyKefu;

  @NonNull
  public final RelativeLayout rlBottomBtn;

  /**
   * Typed as LinearLayout; bind looks up rl_pop_window with that type.
   */
  @NonNull
  public final LinearLayout rlPopWindow;

  @NonNull
  public final RelativeLayout rlTitleReal;

  /**
   * Same object as rootView, assigned in bind from the root rather than by an id lookup.
   */
  @NonNull
  public final ViewPagerScrollView svContent;

  @NonNull
  public final TextView tvBookGuide;

  @NonNull
  public final TextView tvCheckDate;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final BZRoundTextView tvConfigBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksTitle;

  @NonNull
  public final TextView tvReportName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSendpost;

  @NonNull
  public final View vRemarkLine;

  /**
   * Called only from bind after every lookup succeeded. rootView and svContent receive the same
   * view.
   */
  private RestReportItemBinding(@NonNull ViewPagerScrollView rootView,
      @NonNull ImageButton btnNext, @NonNull ImageButton btnPre, @NonNull ImageButton ibHeadTip,
      @NonNull ImageView ivIsnew, @NonNull HormoneExportHeadBinding llExportHead,
      @NonNull LinearLayout llPic, @NonNull BZRoundLinearLayout llyKefu,
      @NonNull RelativeLayout rlBottomBtn, @NonNull LinearLayout rlPopWindow,
      @NonNull RelativeLayout rlTitleReal, @NonNull ViewPagerScrollView svContent,
      @NonNull TextView tvBookGuide, @NonNull TextView tvCheckDate, @NonNull TextView tvClose,
      @NonNull BZRoundTextView tvConfigBtn, @NonNull TextView tvContent, @NonNull TextView tvEdit,
      @NonNull TextView tvRemarks, @NonNull TextView tvRemarksTitle, @NonNull TextView tvReportName,
      @NonNull TextView tvSave, @NonNull TextView tvSendpost, @NonNull View vRemarkLine) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPre = btnPre;
    this.ibHeadTip = ibHeadTip;
    this.ivIsnew = ivIsnew;
    this.llExportHead = llExportHead;
    this.llPic = llPic;
    this.llyKefu = llyKefu;
    this.rlBottomBtn = rlBottomBtn;
    this.rlPopWindow = rlPopWindow;
    this.rlTitleReal = rlTitleReal;
    this.svContent = svContent;
    this.tvBookGuide = tvBookGuide;
    this.tvCheckDate = tvCheckDate;
    this.tvClose = tvClose;
    this.tvConfigBtn = tvConfigBtn;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvRemarks = tvRemarks;
    this.tvRemarksTitle = tvRemarksTitle;
    this.tvReportName = tvReportName;
    this.tvSave = tvSave;
    this.tvSendpost = tvSendpost;
    this.vRemarkLine = vRemarkLine;
  }

  @Override
  @NonNull
  public ViewPagerScrollView getRoot() {
    // Returns the scroll view passed to bind, the same instance as svContent.
    return rootView;
  }

  @NonNull
  public static RestReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RestReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.rest_report_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RestReportItemBinding bind(@NonNull View rootView) {
    // Always set just before each lookup, so at a break it holds the id whose view was not found.
    int id;
    // Any failed lookup below breaks here and skips the constructor. Lookups run from btn_next
    // through v_remark_line, so when several views are missing, the first in that order is
    // reported.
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

      id = R.id.ib_head_tip;
      ImageButton ibHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (ibHeadTip == null) {
        break missingId;
      }

      id = R.id.iv_isnew;
      ImageView ivIsnew = ViewBindings.findChildViewById(rootView, id);
      if (ivIsnew == null) {
        break missingId;
      }

      id = R.id.ll_export_head;
      // Found as a plain View because only its presence is checked here; its own children are
      // handled by the nested binding.
      View llExportHead = ViewBindings.findChildViewById(rootView, id);
      if (llExportHead == null) {
        break missingId;
      }
      // Runs only after the null check above, so HormoneExportHeadBinding.bind never receives
      // null. Any exception it throws is not caught here.
      HormoneExportHeadBinding binding_llExportHead = HormoneExportHeadBinding.bind(llExportHead);

      id = R.id.ll_pic;
      LinearLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.lly_kefu;
      BZRoundLinearLayout llyKefu = ViewBindings.findChildViewById(rootView, id);
      if (llyKefu == null) {
        break missingId;
      }

      id = R.id.rl_bottom_btn;
      RelativeLayout rlBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomBtn == null) {
        break missingId;
      }

      id = R.id.rl_pop_window;
      LinearLayout rlPopWindow = ViewBindings.findChildViewById(rootView, id);
      if (rlPopWindow == null) {
        break missingId;
      }

      id = R.id.rl_title_real;
      RelativeLayout rlTitleReal = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleReal == null) {
        break missingId;
      }

      // No lookup or null check, because the scroll view is the root itself. The cast throws
      // ClassCastException for any other root type. It does not change id, so a later missing view
      // is still reported correctly.
      ViewPagerScrollView svContent = (ViewPagerScrollView) rootView;

      id = R.id.tv_book_guide;
      TextView tvBookGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvBookGuide == null) {
        break missingId;
      }

      id = R.id.tv_check_date;
      TextView tvCheckDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDate == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvConfigBtn;
      BZRoundTextView tvConfigBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigBtn == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_remarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }

      id = R.id.tv_remarks_title;
      TextView tvRemarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksTitle == null) {
        break missingId;
      }

      id = R.id.tv_report_name;
      TextView tvReportName = ViewBindings.findChildViewById(rootView, id);
      if (tvReportName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_sendpost;
      TextView tvSendpost = ViewBindings.findChildViewById(rootView, id);
      if (tvSendpost == null) {
        break missingId;
      }

      id = R.id.v_remark_line;
      // Looked up as a plain View, so any view type with this id is accepted.
      View vRemarkLine = ViewBindings.findChildViewById(rootView, id);
      if (vRemarkLine == null) {
        break missingId;
      }

      // The root cast repeats the one made for svContent and succeeds whenever that one did.
      return new RestReportItemBinding((ViewPagerScrollView) rootView, btnNext, btnPre, ibHeadTip,
          ivIsnew, binding_llExportHead, llPic, llyKefu, rlBottomBtn, rlPopWindow, rlTitleReal,
          svContent, tvBookGuide, tvCheckDate, tvClose, tvConfigBtn, tvContent, tvEdit, tvRemarks,
          tvRemarksTitle, tvReportName, tvSave, tvSendpost, vRemarkLine);
    }
    // Only reached through a break. id still holds the id whose lookup returned null, so a missing
    // tv_save, for example, is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
