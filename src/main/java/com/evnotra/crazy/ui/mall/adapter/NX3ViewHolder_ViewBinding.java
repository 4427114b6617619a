/*
 * Fills the four view fields of an NX3ViewHolder from a row view, and clears them again in unbind.
 * Each lookup throws at construction if the layout lacks the id or the view has another type, and
 * the quoted field name goes into the error message. unbind may run only once: a second call finds
 * target already null and throws IllegalStateException.
 */
package com.evnotra.crazy.ui.mall.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class NX3ViewHolder_ViewBinding implements Unbinder {
  public NX3ViewHolder target;

  @UiThread
  public NX3ViewHolder_ViewBinding(NX3ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NX3ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBuy = null;
  }
}
