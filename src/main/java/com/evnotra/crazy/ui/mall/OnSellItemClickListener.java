/*
 * Callback for a tapped store sell item, given its RecyclerView holder and data bean.
 */
package com.evnotra.crazy.ui.mall;

import androidx.recyclerview.widget.RecyclerView;

import com.evnotra.crazy.entity.TelmeRioStore;

public interface OnSellItemClickListener {
  void onSellItemClick(RecyclerView.ViewHolder holder, TelmeRioStore.StoreBean.SellItemBean sellItemBean);
}
