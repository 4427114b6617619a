package com.evnotra.crazy.ui.moreservice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import e.c.c;

/**
 * Binds the header's ten views by id; there are no click handlers, so unbind only nulls fields.
 */
public class ServiceDetailHeaderView_ViewBinding implements Unbinder {
  public ServiceDetailHeaderView target;

  @UiThread
  public ServiceDetailHeaderView_ViewBinding(ServiceDetailHeaderView target, View source) {
    this.target = target;

    // Every field here must exist in the header layout under the given id and type, or binding
    // fails at this line.
    target.ivCover = c.c(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = c.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvParter = c.c(source, R.id.tv_parter, "field 'tvParter'", TextView.class);
    target.tvPrice = c.c(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrginPrice = c.c(source, R.id.tv_orgin_price, "field 'tvOrginPrice'", TextView.class);
    target.tvCode = c.c(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.groupCopyCode = c.c(source, R.id.group_copy_code, "field 'groupCopyCode'", Group.class);
    target.tvCopy = c.c(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvTips = c.c(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.groupCopyTips = c.c(source, R.id.group_copy_tips, "field 'groupCopyTips'", Group.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDetailHeaderView target = this.target;
    // Unbinding twice throws instead of silently succeeding.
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
