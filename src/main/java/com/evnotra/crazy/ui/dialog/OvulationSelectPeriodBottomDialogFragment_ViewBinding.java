/*
 * Wires an OvulationSelectPeriodBottomDialogFragment to its layout. The NumberPicker is stored in
 * the target's picker field, while the confirm and cancel texts only get click listeners, which
 * call onTvConfigClicked and onTvCancelClicked. The two clicked views are kept here because the
 * target has no field for them, and unbind needs them to detach the listeners.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OvulationSelectPeriodBottomDialogFragment_ViewBinding implements Unbinder {
  public OvulationSelectPeriodBottomDialogFragment target;

  public View configView;

  public View cancelView;

  @UiThread
  public OvulationSelectPeriodBottomDialogFragment_ViewBinding(final OvulationSelectPeriodBottomDialogFragment target,
                                                               View source) {
    this.target = target;

    View view;
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", NumberPicker.class);
    // Method-only binding: the view is found but never assigned to the target.
    view = Utils.findRequiredView(source, R.id.tv_config, "method 'onTvConfigClicked'");
    configView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvConfigClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onTvCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTvCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OvulationSelectPeriodBottomDialogFragment target = this.target;
    // Calling unbind a second time throws here, before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;

    // The listeners are removed after the picker field is nulled. Both views stay in the layout;
    // only their handlers go.
    configView.setOnClickListener(null);
    configView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
