/*
 * Binds a circle content feed fragment to its layout. The constructor stores the LRecyclerView and
 * the no-data text found by id in the fragment, and unbind clears both. Neither view gets a
 * listener, so this object keeps no view references of its own.
 */
package com.evnotra.crazy.ui.communitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

import butterknife.internal.Utils;

public class CircleContentFeedFragment_ViewBinding implements Unbinder {
  public CircleContentFeedFragment target;

  @UiThread
  public CircleContentFeedFragment_ViewBinding(CircleContentFeedFragment target, View source) {
    this.target = target;

    target.rvCircleContentFeed = Utils.findRequiredViewAsType(source, R.id.rv_circle_content_feed, "field 'rvCircleContentFeed'", LRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_circle_content_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleContentFeedFragment target = this.target;
    // unbind may run only once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCircleContentFeed = null;
    target.tvNoData = null;
  }
}
