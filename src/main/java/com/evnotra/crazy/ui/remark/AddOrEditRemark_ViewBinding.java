/*
 * Looks up the views of an AddOrEditRemark inside the given root view and stores three of them in
 * the target's fields. It also sends clicks on the left button and the right text view through a
 * debouncing listener to the target's onClick. unbind undoes both steps. It may run only once.
 */
package com.evnotra.crazy.ui.remark;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.imageselect.SupportNineImageSelectView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddOrEditRemark_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  public AddOrEditRemark target;

  /**
   * Kept only so unbind can detach this view's listener, because the target has no field for the
   * left button.
   */
  public View viewBtnLeft;

  public View viewTvRight;

  @UiThread
  public AddOrEditRemark_ViewBinding(final AddOrEditRemark target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.imgSelect = Utils.findRequiredViewAsType(source, R.id.img_select, "field 'imgSelect'", SupportNineImageSelectView.class);
    view = Utils.findRequiredView(source, R.id.btn_left, "method 'onClick'");
    viewBtnLeft = view;
    // The debouncing listener lets rapid repeated taps reach onClick as a single click; both views
    // share the target's one onClick, which can tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrEditRemark target = this.target;
    // A second unbind call finds the target already null and fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.imgSelect = null;

    // Removing the listener drops the anonymous class's reference to the target, so a view that
    // outlives the screen does not keep it reachable.
    viewBtnLeft.setOnClickListener(null);
    viewBtnLeft = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
