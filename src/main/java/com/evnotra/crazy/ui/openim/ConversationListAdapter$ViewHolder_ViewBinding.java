/*
 * Binds the views of one conversation list row to the fields of its ViewHolder. The constructor
 * looks up each view by id inside the row view and assigns it, and unbind later sets every one of
 * those fields back to null. Construction comes first, and unbind works only once per binding.
 */
package com.evnotra.crazy.ui.openim;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class ConversationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ConversationListAdapter.ViewHolder target;

  @UiThread
  public ConversationListAdapter$ViewHolder_ViewBinding(ConversationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class; the quoted string names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.shortLine = Utils.findRequiredView(source, R.id.v_short_line, "field 'shortLine'");
    target.longLine = Utils.findRequiredView(source, R.id.v_long_line, "field 'longLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConversationListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second call fail the check above.
    this.target = null;

    target.ivHead = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMsgCount = null;
    target.tvContent = null;
    target.shortLine = null;
    target.longLine = null;
  }
}
