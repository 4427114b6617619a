/*
 * Shows popular diet searches as a list in which each row is only the item's title. getView
 * inflates the row layout only when it is given no recycled view. It then casts the row itself to
 * a TextView, so the layout's root must be a TextView.
 */
package com.evnotra.crazy.ui.diet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.DietItem;
import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;

/**
 * description:孕期吃饭热门搜索使用的适配器
 */

public class PopularDietSearchAdapter extends AbsListAdapter<DietItem> {

    public PopularDietSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DietItem data = getItem(position);
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.l_diet_popular_search_item, parent, false);
        }
        ((TextView) convertView).setText(data.title);
        return convertView;
    }
}
