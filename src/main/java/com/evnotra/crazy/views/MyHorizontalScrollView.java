package com.evnotra.crazy.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * A HorizontalScrollView whose row (its first child, a layout that the subclass adds) is filled from an
 * adapter with {@link #initDatas}; a tap on an item is reported with the item's position.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    /** Told which item of the row was tapped. */
    public interface OnItemClickListener {
        void onClick(View itemView, int position);
    }

    private OnItemClickListener onItemClickListener;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Replaces the row's items with one view per adapter item. */
    public void initDatas(AdvertiseAdapter adapter) {
        ViewGroup row = (ViewGroup) getChildAt(0);
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, row);
            final int position = i;
            item.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(v, position);
                }
            });
            row.addView(item);
        }
    }
}
