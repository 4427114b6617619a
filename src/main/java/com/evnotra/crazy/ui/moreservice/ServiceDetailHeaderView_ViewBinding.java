/*
 * Binds ten views of ServiceDetailHeaderView's layout to its fields by id, and later nulls them.
 * Each lookup is required and typed, so a missing id or a view of another class makes the
 * constructor throw an exception naming the field. Two fields are ConstraintLayout Group objects,
 * which draw nothing themselves and set the visibility of the views they reference. unbind clears
 * this binding's target before anything else, so it works once and a repeated call throws
 * IllegalStateException.
 */
package com.evnotra.crazy.ui.moreservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.Utils;

public class ServiceDetailHeaderView_ViewBinding implements Unbinder {
  public ServiceDetailHeaderView target;

  @UiThread
  public ServiceDetailHeaderView_ViewBinding(ServiceDetailHeaderView target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvParter = Utils.findRequiredViewAsType(source, R.id.tv_parter, "field 'tvParter'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrginPrice = Utils.findRequiredViewAsType(source, R.id.tv_orgin_price, "field 'tvOrginPrice'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // A Group of this kind lets the header show or hide a set of views together with a single
    // visibility change.
    target.groupCopyCode = Utils.findRequiredViewAsType(source, R.id.group_copy_code, "field 'groupCopyCode'", Group.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.groupCopyTips = Utils.findRequiredViewAsType(source, R.id.group_copy_tips, "field 'groupCopyTips'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailHeaderView target = this.target;
    // A null target means this binding was already unbound. Throwing here makes a double unbind
    // visible instead of ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvParter = null;
    target.tvPrice = null;
    target.tvOrginPrice = null;
    target.tvCode = null;
    target.groupCopyCode = null;
    target.tvCopy = null;
    target.tvTips = null;
    target.groupCopyTips = null;
  }
}
