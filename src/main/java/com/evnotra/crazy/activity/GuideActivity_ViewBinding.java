/*
 * Binds the guide screen's crazy_scroll_enter view to a GuideClickListener built from this binding
 * and the target activity, and removes it again in unbind.
 */
package com.evnotra.crazy.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import app.common.main.ui.login.GuideClickListener;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  public View viewCrazyScrollEnter;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.crazy_scroll_enter, "method 'onViewClicked'");
    viewCrazyScrollEnter = view;
    view.setOnClickListener(new GuideClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind may run only once per binding: the first call sets target to null, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCrazyScrollEnter.setOnClickListener(null);
    viewCrazyScrollEnter = null;
  }
}
