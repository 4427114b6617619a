/*
 * Binds the tvRecover and llOther views of a CalendarNewActivity.ViewHolder from a source view,
 * and nulls them on unbind.
 */
package com.evnotra.crazy.ui.calendar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class CalendarNewActivity$ViewHolder_ViewBinding implements Unbinder {
  public CalendarNewActivity.ViewHolder target;

  @UiThread
  public CalendarNewActivity$ViewHolder_ViewBinding(CalendarNewActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, so the layout must contain both ids.
    target.tvRecover = Utils.findRequiredViewAsType(source, R.id.tv_recover, "field 'tvRecover'", TextView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarNewActivity.ViewHolder target = this.target;
    // Unbinding works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecover = null;
    target.llOther = null;
  }
}
