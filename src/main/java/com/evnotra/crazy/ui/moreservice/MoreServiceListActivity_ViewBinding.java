/*
 * Binds the list view and the back and mine buttons of a MoreServiceListActivity. Each button gets
 * a click listener object that is given both this binding and the activity. unbind nulls the list
 * field, removes both listeners and drops the button references. A second unbind throws because
 * target is already null.
 */
package com.evnotra.crazy.ui.moreservice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;


public class MoreServiceListActivity_ViewBinding implements Unbinder {
  public MoreServiceListActivity target;

  public View ibBackView;

  public View ibMineView;

  @UiThread
  public MoreServiceListActivity_ViewBinding(final MoreServiceListActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws, and the quoted description goes
    // into the message.
    target.lrv1 = Utils.findRequiredViewAsType(source, R.id.lrv_1, "field 'lrv1'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onIbBackClicked'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbBackClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.ib_mine, "method 'onIbMineClicked'");
    ibMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbMineClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MoreServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrv1 = null;

    // Listeners are removed before the views are dropped, so the buttons no longer hold listener
    // objects that reference the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibMineView.setOnClickListener(null);
    ibMineView = null;
  }
}
