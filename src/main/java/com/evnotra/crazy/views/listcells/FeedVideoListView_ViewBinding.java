/*
 * Binds mRecyclerView from the source into the target and forwards clicks on
 * rl_feed_video_list_top to the target's onEventClick with the clicked view. unbind clears the
 * field, detaches the listener and throws if called a second time.
 */
package com.evnotra.crazy.views.listcells;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;

public class FeedVideoListView_ViewBinding implements Unbinder {
  public FeedVideoListView target;

  /**
   * Kept here because the target has no field for this view, and unbind needs it to remove the
   * listener.
   */
  public View topButton;

  @UiThread
  public FeedVideoListView_ViewBinding(final FeedVideoListView target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_feed_video_list, "field 'mRecyclerView'", RecyclerView.class);
    topButton = Utils.findRequiredView(source, R.id.rl_feed_video_list_top, "method 'onEventClick'");
    topButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedVideoListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    topButton.setOnClickListener(null);
    topButton = null;
  }
}
