/*
 * Fills a BaiDaiDialogItemView's checkbox, title and description fields from the source view by
 * resource id, and unbind sets them back to null.
 */
package com.evnotra.crazy.views;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.Utils;

public class BaiDaiDialogItemView_ViewBinding implements Unbinder {
  public BaiDaiDialogItemView target;

  @UiThread
  public BaiDaiDialogItemView_ViewBinding(BaiDaiDialogItemView target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiDaiDialogItemView target = this.target;
    // target is cleared before the fields are nulled, so a second unbind on the same binding
    // throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
    target.tvTitle = null;
    target.tvDesc = null;
  }
}
