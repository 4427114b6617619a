/*
 * Binds the fragment's feed list view from its layout on construction and clears that reference on
 * unbind; a second unbind throws.
 */
package com.evnotra.crazy.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.ViewPagerListView;

public class WifeFragment_ViewBinding<T extends WifeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WifeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lvFeedFlow = Utils.findRequiredViewAsType(source, R.id.lv_feed_flow, "field 'lvFeedFlow'", ViewPagerListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lvFeedFlow = null;

    // Nulled last, so it doubles as the already-unbound flag.
    this.target = null;
  }
}
