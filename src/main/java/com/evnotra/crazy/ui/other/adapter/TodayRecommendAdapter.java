/*
 * Shows today's recommendations as single-text rows and forwards taps to an optional listener.
 * Each tap first reports an analytics event with the item's title, then calls `OnRecommendClick`
 * if one has been set through `setRecommendClick`.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TodayRecommend;
import com.evnotra.crazy.utils.AnalyticsEvents;

import java.util.List;

public class TodayRecommendAdapter extends AbsListAdapter<TodayRecommend> {

    private OnRecommendClick mOnRecommendClick;
    /**
     * Field initializers run after `super(context, listData)` returns, so this depends on the base
     * constructor having already set `context`.
     */
    private LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    public TodayRecommendAdapter(Context context, List<TodayRecommend> listData) {
        super(context, listData);
    }

    public void setRecommendClick(OnRecommendClick onRecommendClick) {
        this.mOnRecommendClick = onRecommendClick;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The layout root is used as a `TextView` directly, so `item_today_recommend` must
            // inflate to one.
            convertView = inflater.inflate(R.layout.item_today_recommend, parent, false);
        }
        final TodayRecommend recommend = listData.get(position);
        ((TextView) convertView).setText(recommend.title);
        // The listener is replaced on every bind so a recycled view reports the item now at its
        // position, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is reported even when no click listener is registered.
                AnalyticsEvents.reportEvent("社区V4", "今日推荐", recommend.title);
                // The listener field is read at click time, so one set after the rows were bound
                // still receives the taps.
                if (mOnRecommendClick != null) {
                    mOnRecommendClick.onRecommendItemClick(recommend);
                }
            }
        });
        return convertView;
    }

    public interface OnRecommendClick {
        void onRecommendItemClick(TodayRecommend recommend);
    }
}
