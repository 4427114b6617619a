/*
 * Wires the views of a CommunitySearchActivity layout into the activity's fields and hooks the
 * clear-history button to the activity's doClearHistory, then undoes all of it on unbind. The
 * constructor looks up each view by id under the given source view and throws if one is missing or
 * has the wrong type. unbind may run only once, because a second call throws. The clear-history
 * view is kept in this object so that unbind can detach its click listener.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.FlowLayout;
import com.evnotra.crazy.views.OvulationPullDownView;
import com.evnotra.crazy.views.TopBarSearchWidget;

public class CommunitySearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null afterwards marks the bindings as cleared.
   */
  public CommunitySearchActivity target;

  public View historyClearView;

  @UiThread
  public CommunitySearchActivity_ViewBinding(final CommunitySearchActivity target, View source) {
    this.target = target;

    View view;
    target.topBarSearchWidget = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'topBarSearchWidget'", TopBarSearchWidget.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.llSearchTagLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_tag_layout, "field 'llSearchTagLayout'", LinearLayout.class);
    target.lvSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'lvSearchHistory'", ListView.class);
    target.llSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_history_layout, "field 'llSearchHistoryLayout'", LinearLayout.class);
    target.llTagHistory = Utils.findRequiredViewAsType(source, R.id.ll_tag_history, "field 'llTagHistory'", LinearLayout.class);
    target.lvKeyword = Utils.findRequiredViewAsType(source, R.id.lv_keyword, "field 'lvKeyword'", ListView.class);
    target.mPullDownView = Utils.findRequiredViewAsType(source, R.id.mPullDownView, "field 'mPullDownView'", OvulationPullDownView.class);
    target.flUnionAd = Utils.findRequiredViewAsType(source, R.id.fl_union_ad, "field 'flUnionAd'", FrameLayout.class);
    // Only the view is needed here, so the untyped lookup is used. The message names the handler
    // method for the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_clear_search_history, "method 'doClearHistory'");
    historyClearView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap calls doClearHistory once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClearHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be nulled before the views are released.
    // The null check makes a repeated unbind throw instead of doing nothing.
    CommunitySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBarSearchWidget = null;
    target.mFlowLayout = null;
    target.llSearchTagLayout = null;
    target.lvSearchHistory = null;
    target.llSearchHistoryLayout = null;
    target.llTagHistory = null;
    target.lvKeyword = null;
    target.mPullDownView = null;
    target.flUnionAd = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    historyClearView.setOnClickListener(null);
    historyClearView = null;
  }
}
