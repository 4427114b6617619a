/*
 * Connects SameStagePostListActivity to its layout. The constructor looks up each required view in
 * source, casts it into the activity's field, and attaches a click listener that calls the
 * matching activity method; the list view gets no listener. unbind undoes this once, nulling the
 * fields and removing the listeners from the four clickable views kept here.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.OvulationPullDownView;

public class SameStagePostListActivity_ViewBinding<T extends SameStagePostListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View backView;
  private View titleView;
  private View tipsView;
  private View postView;

  @UiThread
  public SameStagePostListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout lacks the id, so a renamed
    // id breaks at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'doClickBack'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    backView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a fast double
    // tap runs doClickBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'doClickTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doClickTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_title_right, "field 'btnTips' and method 'doClickTips'");
    target.btnTips = Utils.castView(view, R.id.btn_title_right, "field 'btnTips'", ImageButton.class);
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.doClickTips();
      }
    });
    target.mPullDownView = Utils.findRequiredViewAsType(source, R.id.community_list, "field 'mPullDownView'", OvulationPullDownView.class);
    view = Utils.findRequiredView(source, R.id.community_post, "field 'ibSendPost' and method 'sendPost'");
    target.ibSendPost = Utils.castView(view, R.id.community_post, "field 'ibSendPost'", ImageButton.class);
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.sendPost();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.tvTitle = null;
    target.btnTips = null;
    target.mPullDownView = null;
    target.ibSendPost = null;

    backView.setOnClickListener(null);
    backView = null;
    titleView.setOnClickListener(null);
    titleView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    postView.setOnClickListener(null);
    postView = null;

    this.target = null;
  }
}
