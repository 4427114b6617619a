/*
 * Butter Knife view binding for BabyWeightSelectPickerFragment. The constructor looks up the
 * title, cancel and confirm texts and three NumberPicker wheels in the inflated view, and stores
 * them on the fragment. unbind nulls those fields again. The constructor needs the inflated
 * layout, and unbind may run only once per binding.
 */
package com.evnotra.crazy.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.picker.NumberPicker;

public class BabyWeightSelectPickerFragment_ViewBinding implements Unbinder {
  public BabyWeightSelectPickerFragment target;

  @UiThread
  public BabyWeightSelectPickerFragment_ViewBinding(BabyWeightSelectPickerFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must contain all six views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfig = Utils.findRequiredViewAsType(source, R.id.tv_config, "field 'tvConfig'", TextView.class);
    target.sexWheel = Utils.findRequiredViewAsType(source, R.id.sexWheel, "field 'sexWheel'", NumberPicker.class);
    target.sexWheel2 = Utils.findRequiredViewAsType(source, R.id.sexWheel2, "field 'sexWheel2'", NumberPicker.class);
    target.sexWheel3 = Utils.findRequiredViewAsType(source, R.id.sexWheel3, "field 'sexWheel3'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyWeightSelectPickerFragment target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to views of the destroyed layout.
    target.tvTitle = null;
    target.tvCancel = null;
    target.tvConfig = null;
    target.sexWheel = null;
    target.sexWheel2 = null;
    target.sexWheel3 = null;
  }
}
