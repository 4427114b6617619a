/*
 * Attaches a SexAndAgePickerDialogFragment to its layout. Two NumberPickers go into mNpSex and
 * mNpAge, and the cancel and sure buttons both call the target's single onClick method. The
 * buttons are held in cancelView and sureView only so unbind can take their listeners off again.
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

public class SexAndAgePickerDialogFragment_ViewBinding implements Unbinder {
  public SexAndAgePickerDialogFragment target;

  public View cancelView;

  public View sureView;

  @UiThread
  public SexAndAgePickerDialogFragment_ViewBinding(final SexAndAgePickerDialogFragment target,
                                                   View source) {
    this.target = target;

    View view;
    target.mNpSex = Utils.findRequiredViewAsType(source, R.id.np_sex, "field 'mNpSex'", NumberPicker.class);
    target.mNpAge = Utils.findRequiredViewAsType(source, R.id.np_age, "field 'mNpAge'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Both buttons reach the same onClick, so the view passed in is the only sign of which one
        // was tapped.
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SexAndAgePickerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNpSex = null;
    target.mNpAge = null;

    // Runs after the picker fields are nulled; a second unbind has already thrown before this
    // point.
    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
