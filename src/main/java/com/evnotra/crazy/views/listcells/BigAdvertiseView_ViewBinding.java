/*
 * Binds ivBigAdvertise from the source into the target and makes a click on iv_ad_delete call the
 * target's onHiddenAdClick. unbind nulls that field, removes the listener and drops its own
 * references, and it throws if run twice.
 */
package com.evnotra.crazy.views.listcells;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class BigAdvertiseView_ViewBinding implements Unbinder {
  public BigAdvertiseView target;

  public View deleteButton;

  @UiThread
  public BigAdvertiseView_ViewBinding(final BigAdvertiseView target, View source) {
    this.target = target;

    target.ivBigAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_big_advertise, "field 'ivBigAdvertise'", ImageView.class);
    deleteButton = Utils.findRequiredView(source, R.id.iv_ad_delete, "method 'onHiddenAdClick'");
    deleteButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not forwarded, unlike the
        // onEventClick delete handler in AdvertiseView_ViewBinding.
        target.onHiddenAdClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BigAdvertiseView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBigAdvertise = null;

    deleteButton.setOnClickListener(null);
    deleteButton = null;
  }
}
