/*
 * Binds the title text view of a ContainerWithBackActivity and sends debounced clicks on the back
 * button to its onViewClick method. unbind clears the title field and the back listener, and
 * throws if it is called a second time.
 */
package com.evnotra.crazy.ui.other.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ContainerWithBackActivity_ViewBinding implements Unbinder {
  public ContainerWithBackActivity target;

  public View btnBackView;

  @UiThread
  public ContainerWithBackActivity_ViewBinding(final ContainerWithBackActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only a click method is bound here, with no field, so this view is reachable later only
    // through btnBackView.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerWithBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // The listener captures the target, so it is removed here to release the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
