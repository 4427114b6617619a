/*
 * Shows a single-choice list in a PopupWindow. Each string of contentList becomes a row, and the
 * row at the static selectedIndex is highlighted. Tapping a row stores its position, redraws the
 * list, reports the position to the listener and dismisses the popup. Because selectedIndex is
 * static, the highlight carries over to later popups and is shared by every caller.
 */
package com.evnotra.crazy.ui.player;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.base.SimpleRecyclerviewAdapter;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.List;

public class PopTools {

    public interface OnSelectedListener {
        void onSelected(int position);
    }

    public static int selectedIndex = 1;//明清选中index,默认标清

    public static void showSelectPopup(Context context, View anchor, List<String> contentList, OnSelectedListener onSelectedListener) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_list, null);

        PopupWindow pop = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        RecyclerView lv = (RecyclerView) contentView.findViewById(R.id.lv);
        lv.setAdapter(new SimpleRecyclerviewAdapter<String>(context, contentList) {
            @Override
            public int getItemResource(int viewType) {
                return R.layout.tv_live;
            }

            @Override
            public void onBindHolder(CustomViewHolder holder, int position) {

                TextView tv = holder.getView(R.id.tv);
                tv.setText(data.get(position));
                if (selectedIndex == position) {
                    tv.setTextColor(context.getResources().getColor(R.color.hormone_book_color));
                } else {
                    tv.setTextColor(context.getResources().getColor(R.color.white));
                }

                // The index is stored before the callback runs, so the listener already sees the
                // new selectedIndex.
                tv.setOnClickListener(v -> {
                    selectedIndex = position;
                    notifyDataSetChanged();
                    onSelectedListener.onSelected(position);
                    pop.dismiss();
                });
            }
        });
        LinearLayoutManager llm = new LinearLayoutManager(context);
        // Auto-measure lets the list size itself to its rows, which the WRAP_CONTENT popup needs.
        llm.setAutoMeasureEnabled(true);
        lv.setLayoutManager(llm);

        // With a background set and outside touch enabled, tapping outside the popup dismisses it.
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);

        // With Gravity.RIGHT the x offset counts from the right edge. For two items, a 1080px
        // screen, anchor right 900 and 12dp = 36px, the offset is 144, which puts the popup's
        // right edge 12dp past the anchor's right. Any other list size gets 0, flush right.
        int contentWidth = contentList.size() == 2 ? DensityUtil.getScreenWidth() - anchor.getRight() - DensityUtil.dip2px(12) : 0;
        pop.showAtLocation(anchor, Gravity.RIGHT | Gravity.TOP, contentWidth, DensityUtil.dip2px(48));
    }

}
