/*
 * Renders each TelmerioItem as a row with its date, detail text and signed telmerio amount, coloured by
 * whether the amount is positive. It hides the divider on the last row. Views are found once per
 * inflated row and kept in a tagged holder for reused rows.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.TelmerioItem;
import util.DateUtils;

import java.util.List;

public class TelmerioItemAdapter extends AbsListAdapter<TelmerioItem> {

    /**
     * The same context the base class receives, used here for colour lookups.
     */
    private Context mContext;

    public TelmerioItemAdapter(Context context, List<TelmerioItem> listData) {
        super(context, listData);
        this.mContext = context;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TelmerioItemViewHolder holder;

        if (view == null) {
            holder = new TelmerioItemViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.l_keodu_item, viewGroup, false);
            holder.dateText = (TextView) view.findViewById(R.id.tv_date);
            holder.detailText = (TextView) view.findViewById(R.id.tv_detail);
            holder.telmerioText = (TextView) view.findViewById(R.id.tv_telmerio);
            holder.bottomLine = view.findViewById(R.id.line_bottom);
            view.setTag(holder);
        }
        else {
            holder = (TelmerioItemViewHolder) view.getTag();
        }
        TelmerioItem item = listData.get(i);
        // dateline is shown as a yyyy-MM-dd date only.
        holder.dateText.setText(DateUtils.formatTimestamp("yyyy-MM-dd", item.dateline));
        holder.detailText.setText(item.detail);
        StringBuffer sb = new StringBuffer("");
        // Only positive amounts get a plus sign and the increase colour. Zero and negative amounts
        // use the decrease colour, and negatives keep their own minus. For example, 5 shows +5 and
        // -3 shows -3.
        if (item.telmerio > 0) {
            holder.telmerioText.setTextColor(mContext.getResources().getColor(R.color.telmerio_record_increase));
            sb.append("+");
        } else {
            holder.telmerioText.setTextColor(mContext.getResources().getColor(R.color.telmerio_record_decrease));
        }
        sb.append(item.telmerio);
        holder.telmerioText.setText(sb.toString());
        // Only the last row hides its bottom line. The else branch restores the line when that
        // view is reused at another position.
        if(i == getCount() - 1){
            holder.bottomLine.setVisibility(View.GONE);
        }else{
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class TelmerioItemViewHolder {
        TextView detailText;
        TextView dateText;
        TextView telmerioText;
        View  bottomLine;
    }
}
