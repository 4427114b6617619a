/*
 * Binds a VideoPlayerSelectionsListDialogFragment's RecyclerView and root LinearLayout into the
 * target's fields and nulls them on unbind. With no listeners, those two fields are all it
 * manages.
 */
package com.evnotra.crazy.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.evnotra.crazy.R;

import butterknife.internal.Utils;

public class VideoPlayerSelectionsListDialogFragment_ViewBinding implements Unbinder {
  public VideoPlayerSelectionsListDialogFragment target;

  @UiThread
  public VideoPlayerSelectionsListDialogFragment_ViewBinding(
      VideoPlayerSelectionsListDialogFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView, so the layout must provide
    // both views for binding to succeed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_dialog_video_selections_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlayRootView = Utils.findRequiredViewAsType(source, R.id.ll_dialog_video_selections_list_root, "field 'mLlayRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerSelectionsListDialogFragment target = this.target;
    // A repeat unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLlayRootView = null;
  }
}
