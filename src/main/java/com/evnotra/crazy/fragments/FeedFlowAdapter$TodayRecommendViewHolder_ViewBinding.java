/*
 * Binds the two views of a TodayRecommendViewHolder by id from an inflated row and clears them on
 * unbind. Lookups fail when a required view is missing or has the wrong class.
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

public class FeedFlowAdapter$TodayRecommendViewHolder_ViewBinding<T extends FeedFlowAdapter.TodayRecommendViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeedFlowAdapter$TodayRecommendViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_today_recommond = Utils.findRequiredViewAsType(source, R.id.tv_today_recommond, "field 'tv_today_recommond'", TextView.class);
    // The layout must hold a FeedFlowFlipTextView under this id, or the typed lookup fails.
    target.ftv_ad = Utils.findRequiredViewAsType(source, R.id.ftv_ad, "field 'ftv_ad'", FeedFlowFlipTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when bindings were already cleared, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_today_recommond = null;
    target.ftv_ad = null;

    this.target = null;
  }
}
