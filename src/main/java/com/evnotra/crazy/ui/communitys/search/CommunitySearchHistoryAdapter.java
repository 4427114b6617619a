/*
 * Shows each saved search string in a row with a delete button and reports a delete tap to a
 * single listener set from outside. The adapter itself never removes the item from its data, so
 * the listener has to update the list.
 */
package com.evnotra.crazy.ui.communitys.search;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

public class CommunitySearchHistoryAdapter extends SimpleBaseAdapter<String> {

  private OnDeleteHistoryListener mOnDeleteHistoryListener;

  public CommunitySearchHistoryAdapter(Context context) {
    super(context, null);
  }

  @Override
  public int getItemResource(int position) {
    return R.layout.item_community_search_history;
  }

  @Override
  public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder holder, int position) {
    final String item = getItem(position);
    holder.getAsTextView(R.id.tv_content).setText(item);
    // The item string is captured at bind time, so a recycled row's button reports the item that
    // row currently shows.
    holder.getView2(R.id.btn_delete).setOnClickListener(v -> deleteHistoryItem(item, v));
  }

  private void deleteHistoryItem(String item, View v) {
    // Delete taps are ignored until a listener is set.
    if (mOnDeleteHistoryListener != null) { mOnDeleteHistoryListener.onDelete(item); }
  }

  public void setOnDeleteHistoryListener(OnDeleteHistoryListener onDeleteHistoryListener) {
    mOnDeleteHistoryListener = onDeleteHistoryListener;
  }

  public interface OnDeleteHistoryListener {
    void onDelete(String item);
  }
}
