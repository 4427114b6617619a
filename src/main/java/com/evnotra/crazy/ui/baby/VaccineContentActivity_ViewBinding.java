/*
 * Binds VaccineContentActivity's title and list into fields and attaches a debounced listener on
 * the back button that calls doOnBtnBackClicked. unbind nulls both fields, detaches the listener
 * through the held view, and throws if it is called again.
 */
package com.evnotra.crazy.ui.baby;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VaccineContentActivity_ViewBinding implements Unbinder {
  public VaccineContentActivity target;

  public View btnBackView;

  @UiThread
  public VaccineContentActivity_ViewBinding(final VaccineContentActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    // The back button has no activity field, so the description names only the method, and unbind
    // clears just the held view.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'doOnBtnBackClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doOnBtnBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VaccineContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvContent = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
