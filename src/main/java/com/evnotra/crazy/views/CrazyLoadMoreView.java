/*
 * Supplies the adapter library's load-more footer with this app's layout and the ids of its
 * loading, failed and finished views, which the library shows by state.
 */
package com.evnotra.crazy.views;

import com.evnotra.crazy.R;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

public class CrazyLoadMoreView extends LoadMoreView {
  @Override
  public int getLayoutId() {
    return R.layout.l_crazy_loadmore;
  }

  @Override
  protected int getLoadingViewId() {
    return R.id.ll_loading;
  }

  @Override
  protected int getLoadFailViewId() {
    return R.id.tv_loadfailed;
  }

  @Override
  protected int getLoadEndViewId() {
    return R.id.tv_loadend;
  }
}
