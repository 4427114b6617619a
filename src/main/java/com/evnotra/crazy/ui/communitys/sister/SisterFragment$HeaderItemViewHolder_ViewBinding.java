/*
 * Fills the view fields of a HeaderItemViewHolder from one inflated card. The constructor looks up
 * each field's child view by id and casts it to the field's type; unbind later drops the target
 * and sets those fields back to null.
 */
package com.evnotra.crazy.ui.communitys.sister;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class SisterFragment$HeaderItemViewHolder_ViewBinding implements Unbinder {
  private SisterFragment.HeaderItemViewHolder target;

  @UiThread
  public SisterFragment$HeaderItemViewHolder_ViewBinding(SisterFragment.HeaderItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type fails here, with the
    // field name in the message.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.llFollowItem = Utils.findRequiredViewAsType(source, R.id.ll_follow_item, "field 'llFollowItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SisterFragment.HeaderItemViewHolder target = this.target;
    // A second unbind throws, because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvTag = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvFollow = null;
    target.llFollowItem = null;
  }
}
