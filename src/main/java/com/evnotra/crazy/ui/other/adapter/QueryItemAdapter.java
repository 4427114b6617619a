/*
 * Lists strings as clickable text rows and highlights the row whose index equals currentType.
 * getView reuses a ViewHolder kept in the row's tag and reports clicks through the OnQueryClick
 * callback set by setOnQueryItemClick. It picks the highlighted or normal background and text
 * color for each row. The list data and context come from AbsListAdapter.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;

import java.util.List;

public class QueryItemAdapter extends AbsListAdapter<String> {

    public int currentType;
    public Context mContext;
    public OnQueryClick mOnQueryClick;

    public QueryItemAdapter(Context cxt, List<String> datas, int currentType) {
        super(cxt, datas);
        this.currentType = currentType;
        mContext = cxt;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.l_query_item, parent,
                    false);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(listData.get(position));
        // A new listener is set on every bind so that a recycled row reports its current position.
        // A click that happens before setOnQueryItemClick is ignored.
        holder.textView.setOnClickListener(v -> {

            if (mOnQueryClick != null) {
                mOnQueryClick.onQueryItemClick(position);
            }
        });

        // Both branches set background and color, so a recycled row never keeps the highlight of
        // its previous position.
        if (position == currentType) {
            holder.textView.setBackgroundResource(R.drawable.cld_bg_inquire_slted);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.fbaf00));
        } else {
            holder.textView.setBackgroundResource(R.drawable.bg_tv_sort_item);
            holder.textView.setTextColor(mContext.getResources().getColor(R.color.text_sort_item));
        }

        return convertView;
    }

    public void setOnQueryItemClick(OnQueryClick onQueryClick) {
        this.mOnQueryClick = onQueryClick;
    }

    static class ViewHolder {
        public TextView textView;
    }

    public interface OnQueryClick {
        void onQueryItemClick(int position);
    }
}
