/*
 * Binds BabyVaccineActivity's list, title and back button. The back button is both stored in a
 * field and given a debounced listener that calls doOnBtnBackClicked. unbind clears the three
 * fields and the listener, and it throws if it is called twice.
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

public class BabyVaccineActivity_ViewBinding implements Unbinder {
  public BabyVaccineActivity target;

  public View btnBackView;

  @UiThread
  public BabyVaccineActivity_ViewBinding(final BabyVaccineActivity target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'doOnBtnBackClicked'");
    // Assigns the raw View without castView, so any view type at btn_back is accepted and the
    // field holds it as a plain View.
    target.btnBack = view;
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
    // The local copy keeps the activity reachable while its fields are cleared. The null check
    // turns a second call into IllegalStateException.
    BabyVaccineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvTitle = null;
    target.btnBack = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
