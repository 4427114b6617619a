/*
 * Gives typed access to a bottom panel layout under a FrameLayout root: a button row, a pop-up
 * LinearLayout, eight text views and a divider view. bind looks up the ten children by ID in a
 * fixed order and stops at the first absent one, reporting it by resource name. The binding is
 * constructed only when all lookups succeed, so each public field is non-null. The two inflate
 * overloads differ only in whether a parent supplies layout params and receives the view.
 */
package com.evnotra.crazy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnotra.crazy.R;

public final class HormoneItemBottomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlBottomBtn;

  /**
   * Typed LinearLayout, so the view with ID rl_pop_window must be a LinearLayout or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPopWindow;

  @NonNull
  public final TextView tvBookGuide;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSendpost;

  /**
   * Declared as a plain View, so any widget type under v_remark_line satisfies bind without a cast
   * failure.
   */
  @NonNull
  public final View vRemarkLine;

  private HormoneItemBottomBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlBottomBtn, @NonNull LinearLayout rlPopWindow,
      @NonNull TextView tvBookGuide, @NonNull TextView tvClose, @NonNull TextView tvContent,
      @NonNull TextView tvEdit, @NonNull TextView tvRemarks, @NonNull TextView tvRemarksTitle,
      @NonNull TextView tvSave, @NonNull TextView tvSendpost, @NonNull View vRemarkLine) {
    this.rootView = rootView;
    this.rlBottomBtn = rlBottomBtn;
    this.rlPopWindow = rlPopWindow;
    this.tvBookGuide = tvBookGuide;
    this.tvClose = tvClose;
    this.tvContent = tvContent;
    this.tvEdit = tvEdit;
    this.tvRemarks = tvRemarks;
    this.tvRemarksTitle = tvRemarksTitle;
    this.tvSave = tvSave;
    this.tvSendpost = tvSendpost;
    this.vRemarkLine = vRemarkLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HormoneItemBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the panel is detached and gets no parent
    // layout params, so the caller must add getRoot() somewhere before it shows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HormoneItemBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent before
    // the optional manual addView; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.hormone_item_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HormoneItemBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is an early exit: each failed lookup breaks out with id still set to that
    // lookup, so only the first missing view in this order is reported even when later ones are
    // absent too.
    missingId: {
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

      id = R.id.tv_book_guide;
      TextView tvBookGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvBookGuide == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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
      View vRemarkLine = ViewBindings.findChildViewById(rootView, id);
      if (vRemarkLine == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all ten children are found; a root of another
      // type throws ClassCastException here rather than the missing-ID error.
      return new HormoneItemBottomBinding((FrameLayout) rootView, rlBottomBtn, rlPopWindow,
          tvBookGuide, tvClose, tvContent, tvEdit, tvRemarks, tvRemarksTitle, tvSave, tvSendpost,
          vRemarkLine);
    }
    // getResourceName converts the int ID into a readable package:type/entry name for the message;
    // the failure surfaces as NullPointerException, so callers handling a missing view must catch
    // that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
