/*
 * Binds FeedFlowActivity's two annotated views. The constructor looks up pull_refresh_view and
 * lv_feed_flow in the source view and fails if either is missing or of the wrong type. unbind
 * nulls both fields and the target, so calling unbind a second time throws IllegalStateException.
 */
package com.evnotra.crazy.ui.other.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PullToRefreshView;

public class FeedFlowActivity_ViewBinding<T extends FeedFlowActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FeedFlowActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPullToRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'mPullToRefreshView'", PullToRefreshView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_feed_flow, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPullToRefreshView = null;
    target.mListView = null;

    this.target = null;
  }
}
