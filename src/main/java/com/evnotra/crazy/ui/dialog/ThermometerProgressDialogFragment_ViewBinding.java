/*
 * Fills and clears the two views of a ThermometerProgressDialogFragment. ButterKnife.bind in that
 * fragment's onCreateView creates this object, and the Unbinder it returns is the one
 * onDestroyView calls, which nulls syncPb and tvMsg.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.view.SyncProgressBar;

import butterknife.internal.Utils;

public class ThermometerProgressDialogFragment_ViewBinding implements Unbinder {
  public ThermometerProgressDialogFragment target;

  @UiThread
  public ThermometerProgressDialogFragment_ViewBinding(
      ThermometerProgressDialogFragment target, View source) {
    this.target = target;

    target.syncPb = Utils.findRequiredViewAsType(source, R.id.sync_pb, "field 'syncPb'", SyncProgressBar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThermometerProgressDialogFragment target = this.target;
    // Guards against a second unbind, since the first has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syncPb = null;
    target.tvMsg = null;
  }
}
