/*
 * Lists hormone query item names as tappable rows and highlights the one whose position equals
 * currentType. Each row's text view reports its position to the OnQueryClick listener, if one is
 * set. currentType is set only in the constructor; no method here changes it.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;

import java.util.List;

public class QueryHormoneItemAdapter extends AbsListAdapter<String> {
    private OnQueryClick mOnQueryClick;
    /**
     * Index into the list of the highlighted item; a value outside the list's positions highlights
     * nothing.
     */
    private int currentType;
    private Context mContext;

    public QueryHormoneItemAdapter(Context context, List<String> queryItems,int currentType) {
        super(context, queryItems);
        this.currentType = currentType;
        this.mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        QueryHormoneViewHolder holder;
        if (convertView==null){
            holder = new QueryHormoneViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.l_query_hormone_item, parent, false);
            holder.itemText = (TextView) convertView.findViewById(R.id.tv_item);
            convertView.setTag(holder);
        }else {
            holder = (QueryHormoneViewHolder) convertView.getTag();
        }

        String queryItem = listData.get(position);
        holder.itemText.setText(queryItem);
        // The listener sits on the text view rather than the row, and is replaced on every bind so
        // it carries the current position.
        holder.itemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnQueryClick != null) {
                    mOnQueryClick.onQueryItemClick(position);
                }
            }
        });

        // Both branches set the background and the text color, so a recycled row never keeps a
        // previous highlight.
        if (position == currentType) {
            holder.itemText.setBackgroundResource(R.drawable.cld_bg_inquire_slted);
            holder.itemText.setTextColor(mContext.getResources().getColor(R.color.fbaf00));
        }else {
            holder.itemText.setBackgroundResource(R.drawable.bg_tv_sort_item);
            holder.itemText.setTextColor(mContext.getResources().getColor(R.color.text_sort_item));
        }
        return convertView;
    }

    public interface OnQueryClick{
        void onQueryItemClick(int position);
    }

    public void setOnQueryItemClick(OnQueryClick onQueryItemClick){
        mOnQueryClick = onQueryItemClick;
    }
    static class QueryHormoneViewHolder {
        TextView itemText;
    }
}
