/*
 * Lists TelmerioItem records as rows, each with a date, a detail text, a signed coloured amount
 * and a bottom divider line. Row views are found once per inflated row and reused through a holder
 * in the tag, and the divider depends on the row's position in the list.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmerioItem;
import util.DateUtils;

import java.util.List;

/**
 * @ClassName: TelmerioItemAdapter
 * @Description: 科多记录adapter
 */
public class TelmerioItemAdapter extends AbsListAdapter<TelmerioItem> {

    /**
     * The same context passed to the superclass; this copy is used for colour lookups.
     */
    private Context mContext;

    public TelmerioItemAdapter(Context context, List<TelmerioItem> listData) {
        super(context, listData);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TelmerioItemViewHolder viewHolder = null;
        if(null == convertView) {
            viewHolder = new TelmerioItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.l_keodu_item, parent, false);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.detailView = (TextView) convertView.findViewById(R.id.tv_detail);
            viewHolder.telmerioView = (TextView) convertView.findViewById(R.id.tv_telmerio);
            viewHolder.lineView = convertView.findViewById(R.id.line_bottom);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (TelmerioItemViewHolder) convertView.getTag();
        }
        TelmerioItem telmerioItem = listData.get(position);
        // dateline is in seconds and is formatted directly by formatSeconds.
        viewHolder.dateView.setText(DateUtils.formatSeconds("yyyy-MM-dd", telmerioItem.dateline));
        viewHolder.detailView.setText(telmerioItem.detail);
        StringBuffer telmerioStr = new StringBuffer("");
        // Only positive amounts get a plus sign and the increase colour; zero and negative amounts
        // use the decrease colour with no prefix. Example: 5 shows +5, -3 shows -3 from its own
        // sign, and 0 shows 0.
        if(telmerioItem.telmerio > 0) {
            viewHolder.telmerioView.setTextColor(mContext.getResources().getColor(R.color.telmerio_record_increase));
            telmerioStr.append("+");
        }else {
            viewHolder.telmerioView.setTextColor(mContext.getResources().getColor(R.color.telmerio_record_decrease));
        }
        telmerioStr.append(telmerioItem.telmerio);
        viewHolder.telmerioView.setText(telmerioStr.toString());
        // The divider is hidden on the last row only. The else branch restores it on recycled rows
        // that were once last.
        if(position ==(getCount()-1) ){
            viewHolder.lineView.setVisibility(View.GONE);
        }else{
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class TelmerioItemViewHolder{
        TextView dateView;
        TextView detailView;
        TextView telmerioView;
        View lineView;
    }
}
