/*
 * Connects the views the activity needs. It finds the RadioGroup into rgPosition and routes
 * debounced clicks on the exit button to onExitBtnClick; unbind later reverses both. The
 * constructor needs the activity's layout already set, because a required view that is missing
 * makes the lookup throw.
 */
package com.evnotra.crazy.ui.ovulation;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class OvulationAjustmentActivity_ViewBinding implements Unbinder {
  private OvulationAjustmentActivity target;

  private View viewBtnExit;

  @UiThread
  public OvulationAjustmentActivity_ViewBinding(final OvulationAjustmentActivity target, View source) {
    this.target = target;

    View view;
    target.rgPosition = Utils.findRequiredViewAsType(source, R.id.rg_position, "field 'rgPosition'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onExitBtnClick'");
    viewBtnExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExitBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OvulationAjustmentActivity target = this.target;
    // Target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPosition = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewBtnExit.setOnClickListener(null);
    viewBtnExit = null;
  }
}
