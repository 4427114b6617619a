/*
 * Binds the views of a CommonSelectPickerFragment's layout. The constructor looks up a title text,
 * a cancel text, a confirm text and a NumberPicker in the source view and writes them into the
 * target's fields, and unbind clears them again. No click listeners are attached here, so
 * unbinding only has to null the fields.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

import butterknife.internal.Utils;

public class CommonSelectPickerFragment_ViewBinding implements Unbinder {
  public CommonSelectPickerFragment target;

  @UiThread
  public CommonSelectPickerFragment_ViewBinding(CommonSelectPickerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view is not a TextView; the quoted field
    // name goes into that exception's message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfig = Utils.findRequiredViewAsType(source, R.id.tv_config, "field 'tvConfig'", TextView.class);
    target.sexWheel = Utils.findRequiredViewAsType(source, R.id.sexWheel, "field 'sexWheel'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonSelectPickerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfig = null;
    target.sexWheel = null;
  }
}
