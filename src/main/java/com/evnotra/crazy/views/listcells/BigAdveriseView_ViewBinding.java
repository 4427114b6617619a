/*
 * Connects BigAdveriseView to the views inside a source view, then undoes that on unbind. The
 * constructor fills ivBigAdvertise and sends clicks on the delete icon to onHiddenAdClick. unbind
 * nulls the field, removes the click listener and forgets the target, so a second unbind throws.
 */
package com.evnotra.crazy.views.listcells;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class BigAdveriseView_ViewBinding<T extends BigAdveriseView> implements Unbinder {

  protected T target;

  private View adDeleteView;

  @UiThread
  public BigAdveriseView_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBigAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_big_advertise, "field 'ivBigAdvertise'", ImageView.class);
    adDeleteView = Utils.findRequiredView(source, R.id.iv_ad_delete, "method 'onHiddenAdClick'");
    // The debouncing listener swallows rapid repeat taps, so one burst of taps opens one bottom
    // sheet.
    adDeleteView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHiddenAdClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBigAdvertise = null;
    adDeleteView.setOnClickListener(null);
    adDeleteView = null;

    this.target = null;
  }
}
