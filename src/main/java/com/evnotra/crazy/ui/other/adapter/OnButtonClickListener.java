/*
 * Callback that hands back the item of type T that a clicked button belongs to.
 */
package com.evnotra.crazy.ui.other.adapter;

public interface OnButtonClickListener<T> {
  void onButtonClick(T item);
}
