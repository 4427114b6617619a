/*
 * Fills the view fields of a HeaderViewHolder from the inflated header layout. The constructor
 * looks up each view by id as a required, typed view, and unbind releases them.
 */
package com.evnotra.crazy.ui.communitys.sister;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PullToRefreshHorScrollView;

public class SisterFragment$HeaderViewHolder_ViewBinding implements Unbinder {
  private SisterFragment.HeaderViewHolder target;

  @UiThread
  public SisterFragment$HeaderViewHolder_ViewBinding(SisterFragment.HeaderViewHolder target,
      View source) {
    this.target = target;

    // The strip must be a PullToRefreshHorScrollView, since the fragment calls its refresh and
    // content methods.
    target.ptrHsv = Utils.findRequiredViewAsType(source, R.id.ptr_hsv, "field 'ptrHsv'", PullToRefreshHorScrollView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.llFollow = Utils.findRequiredViewAsType(source, R.id.ll_follow, "field 'llFollow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SisterFragment.HeaderViewHolder target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrHsv = null;
    target.tvNum = null;
    target.tvGuide = null;
    target.llFollow = null;
  }
}
