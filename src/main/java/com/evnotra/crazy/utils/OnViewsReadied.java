package com.evnotra.crazy.utils;

import android.view.View;

import java.util.List;

/**
 * Fired once a set of views is ready; idsKey joins the resource ids with commas and views follows
 * that same order.
 */
public interface OnViewsReadied {
  /**
   * 就绪时回调
   *
   * @param idsKey 为resId拼接string,逗号分隔。
   * @param views 按ids的顺序排放
   */
  void onViewsReadied(String idsKey, List<View> views);
}
