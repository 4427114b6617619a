/*
 * Binds the list, the empty label, the empty container and the back and support buttons of a
 * MyServiceListActivity. Each button gets a click listener object that is given both this binding
 * and the activity. unbind nulls the three fields, removes both listeners and drops the button
 * references. A second unbind throws IllegalStateException.
 */
package com.evnotra.crazy.ui.moreservice;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;


public class MyServiceListActivity_ViewBinding implements Unbinder {
  public MyServiceListActivity target;

  public View ibBackView;

  public View ibKefuView;

  @UiThread
  public MyServiceListActivity_ViewBinding(final MyServiceListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, with the quoted field name in the message.
    target.lrv1 = Utils.findRequiredViewAsType(source, R.id.lrv_1, "field 'lrv1'", LRecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.flEmpty = Utils.findRequiredViewAsType(source, R.id.fl_empty, "field 'flEmpty'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onIbBackClicked'");
    ibBackView = view;
    // The listener holds this binding and the activity, so both stay reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbBackClicked();
      }
    });

    view = Utils.findRequiredView(source, R.id.ib_kefu, "method 'onIbKefuClicked'");
    ibKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbKefuClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    MyServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lrv1 = null;
    target.tvEmpty = null;
    target.flEmpty = null;

    // Clearing the listeners first means neither button keeps a path back to the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibKefuView.setOnClickListener(null);
    ibKefuView = null;
  }
}
