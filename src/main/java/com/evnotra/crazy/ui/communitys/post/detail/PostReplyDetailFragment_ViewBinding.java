/*
 * Binds the reply-detail fragment's back button, title, post-detail link, more button, list and
 * pull-to-refresh container, and sends clicks on the back button, post-detail link and more button
 * to the fragment's onClick. Those three clickable views are also kept in this binding's own
 * fields. That lets unbind remove their listeners after the fragment's fields are cleared. Each
 * listener is debounced, so a fast second tap is dropped.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.PullToRefreshView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PostReplyDetailFragment_ViewBinding implements Unbinder {
  public PostReplyDetailFragment target;

  /**
   * Kept apart from target.ibBack so that unbind can still reach the view after the fragment's
   * field is nulled.
   */
  public View ibBackView;

  public View tvPostDetailView;

  public View ivMoreView;

  @UiThread
  public PostReplyDetailFragment_ViewBinding(final PostReplyDetailFragment target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, untyped, so that the same reference can be cast into the field,
    // remembered, and given a listener. The description names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been let through on the main thread, including one on another debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three views call the same onClick, so the fragment has to tell them apart by the
        // view passed in.
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_post_detail, "field 'tvPostDetail' and method 'onClick'");
    target.tvPostDetail = Utils.castView(view, R.id.tv_post_detail, "field 'tvPostDetail'", TextView.class);
    tvPostDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list and refresh container get no listener, so unbind only nulls them.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.pullRefreshView = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pullRefreshView'", PullToRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    final PostReplyDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.tvPostDetail = null;
    target.ivMore = null;
    target.lv = null;
    target.pullRefreshView = null;

    // Removing the listeners detaches the anonymous listeners, which hold the fragment. Without
    // this, the views would keep the fragment reachable after unbind.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvPostDetailView.setOnClickListener(null);
    tvPostDetailView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
  }
}
