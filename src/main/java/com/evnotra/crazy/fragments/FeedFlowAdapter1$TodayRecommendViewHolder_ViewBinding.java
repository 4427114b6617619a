/*
 * Looks up a TodayRecommendViewHolder's label and flip-text view by id in the source view, and
 * nulls both on unbind. A missing id or a view of another class makes construction fail, and a
 * second call to unbind throws because the first call cleared the target.
 */
package com.evnotra.crazy.fragments;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FeedFlowFlipTextView;

public class FeedFlowAdapter1$TodayRecommendViewHolder_ViewBinding<T extends FeedFlowAdapter1.TodayRecommendViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeedFlowAdapter1$TodayRecommendViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_today_recommond = Utils.findRequiredViewAsType(source, R.id.tv_today_recommond, "field 'tv_today_recommond'", TextView.class);
    // ftv_ad must be a FeedFlowFlipTextView in the inflated layout, or the class check fails.
    target.ftv_ad = Utils.findRequiredViewAsType(source, R.id.ftv_ad, "field 'ftv_ad'", FeedFlowFlipTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_today_recommond = null;
    target.ftv_ad = null;

    this.target = null;
  }
}
