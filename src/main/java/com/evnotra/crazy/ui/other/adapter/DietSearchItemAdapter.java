/*
 * Binds a list of keyword strings to rows of item_diet_search_item, each showing the keyword and a
 * delete button. Tapping a row's delete button passes that row's keyword to the listener set
 * through setOnDeleteKeywordListener. With no listener set, the tap does nothing.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.base.SimpleBaseAdapter;

public class DietSearchItemAdapter extends SimpleBaseAdapter<String> {
  private OnDeleteKeywordListener mOnDeleteKeywordListener;

  public DietSearchItemAdapter(Context context) {
    super(context, null);
  }

  private void onDeleteClick(String item,View view){
    if(mOnDeleteKeywordListener!=null){
      mOnDeleteKeywordListener.onKeywordDelete(item);
    }
  }
  @Override
  public void onBindHolder(@NonNull SimpleBaseAdapter.ViewHolder vh, int position) {
    final String item=getItem(position);
    vh.getAsTextView(R.id.tv_name).setText(item);
    // The lambda captures the keyword read when the row is bound, so a recycled row reports the
    // keyword it was last bound to.
    vh.getView2(R.id.btn_delete).setOnClickListener(view -> onDeleteClick(item,view));
  }

  @Override
  public int getItemResource(int viewType) {
    return R.layout.item_diet_search_item;
  }

  public interface OnDeleteKeywordListener {
    void onKeywordDelete(String keyword);
  }

  public void setOnDeleteKeywordListener(OnDeleteKeywordListener mOnDeleteKeywordListener) {
    this.mOnDeleteKeywordListener = mOnDeleteKeywordListener;
  }
}
