/*
 * Butter Knife binding for HomeMoreDialogFragment. It assigns the required rv_more RecyclerView to
 * the fragment and attaches a CloseClickListener, built from this binding and the fragment, to
 * iv_close. unbind clears the field, removes that click listener and drops the stored close view.
 * A second unbind call throws.
 */
package com.evnotra.crazy.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

import shared.common.app.ui.dialog.CloseClickListener;

public class HomeMoreDialogFragment_ViewBinding implements Unbinder {
  public HomeMoreDialogFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  public View viewIvClose;

  @UiThread
  public HomeMoreDialogFragment_ViewBinding(final HomeMoreDialogFragment target, View source) {
    this.target = target;

    View view;
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new CloseClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMoreDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMore = null;

    // Detaching the listener drops its references to this binding and the fragment.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
