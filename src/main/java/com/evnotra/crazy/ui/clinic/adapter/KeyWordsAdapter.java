/*
 * Shows keywords as checkable items, with the one at selectedPosition checked and the first
 * keyword selected at the start. Tapping a different keyword reports its text to the listener,
 * moves the selection there and redraws every row.
 */
package com.evnotra.crazy.ui.clinic.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.RecomDocAndKeyWord;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;

import java.util.List;

public class KeyWordsAdapter extends SimpleRecyclerviewAdapter<RecomDocAndKeyWord.KeyWord> {

  public interface OnKeyWordSelectListener {

    void onKeyWordSelected(String keyWord);

  }

  public
  @Nullable
  OnKeyWordSelectListener listener;

  public void setOnKeyWordSelectListener(@Nullable OnKeyWordSelectListener listener) {
    this.listener = listener;
  }

  public KeyWordsAdapter(Context context, @Nullable List<RecomDocAndKeyWord.KeyWord> data) {
    super(context, data);
  }

  /**
   * Index of the checked keyword. It starts at 0 and changes only on a tap while a listener is
   * set.
   */
  public int selectedPosition = 0;

  @Override
  public int getItemResource(int viewType) {
    return R.layout.adapter_keywords;
  }

  @Override
  public void onBindHolder(@NonNull CustomViewHolder holder, int position) {
    final RecomDocAndKeyWord.KeyWord item = getItem(position);

    CheckedTextView ctv = (CheckedTextView) holder.getView(R.id.tv);
    ctv.setText(item.getContent());
    ctv.setChecked(position == selectedPosition);

    ctv.setOnClickListener(v -> onKeyWordClicked(position, item, v));
  }

  public final void onKeyWordClicked(int position, RecomDocAndKeyWord.KeyWord item, View v) {
    // A tap on the selected keyword, or any tap with no listener, does nothing, so the selection
    // never moves without being reported.
    if (listener != null && selectedPosition != position) {
      listener.onKeyWordSelected(item.getContent());
      selectedPosition = position;
      notifyDataSetChanged();
    }
  }
}
