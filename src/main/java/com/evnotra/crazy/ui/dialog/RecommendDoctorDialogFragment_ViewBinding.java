/*
 * Binds a RecommendDoctorDialogFragment's grid of doctors and its enter button, and sends taps on
 * that button, with the tapped view, to the target's doClickEnter. The button view is also kept in
 * enterView, so unbind can remove its listener after nulling the target's two fields.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecommendDoctorDialogFragment_ViewBinding implements Unbinder {
  public RecommendDoctorDialogFragment target;

  public View enterView;

  @UiThread
  public RecommendDoctorDialogFragment_ViewBinding(final RecommendDoctorDialogFragment target,
                                                   View source) {
    this.target = target;

    View view;
    target.gvDoctor = Utils.findRequiredViewAsType(source, R.id.gv_doctor, "field 'gvDoctor'", GridView.class);
    // A single lookup serves both the btnEnter field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'doClickEnter'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    enterView = view;
    // Debounced, so taps that arrive before the listener re-enables itself are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doClickEnter(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendDoctorDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvDoctor = null;
    target.btnEnter = null;

    enterView.setOnClickListener(null);
    enterView = null;
  }
}
