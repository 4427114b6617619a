/*
 * Fills merit wall rows, each showing a date, a nickname and a fee amount from a
 * VirtueEntity.Item, and reuses row views through a holder kept in the view tag.
 */
package com.evnotra.crazy.adapter;

import com.evnotra.crazy.ui.other.adapter.AbsListAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.VirtueEntity;
import util.DateUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import java.util.List;

/**
 * @ClassName: MeritWallAdapter
 * @Description: 功德墙
 */
public class MeritWallAdapter extends AbsListAdapter<VirtueEntity.Item> {

    private Context mContext;

    public MeritWallAdapter(Context context, List<VirtueEntity.Item> listData) {
        super(context, listData);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VirtueEntity.Item item = listData.get(position);
        MeritWallViewHolder holder = null;
        if(null == convertView) {
            // Inflating against the parent without attaching lets the row keep its layout
            // parameters, while the list attaches the row itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.merit_wall_item, parent, false);
            holder = new MeritWallViewHolder();
            holder.dateView = (TextView) ViewUtils.findView(convertView, R.id.tv_date);
            holder.nameView = (TextView) ViewUtils.findView(convertView, R.id.tv_name);
            holder.totalFeeView = (TextView) ViewUtils.findView(convertView, R.id.tv_total_fee);
            convertView.setTag(holder);
        }else {
            holder = (MeritWallViewHolder)convertView.getTag();
        }
        // dateline holds seconds. Multiplying by 1000L in long arithmetic gives milliseconds
        // without int overflow.
        holder.dateView.setText(DateUtils.formatMillis(Long.valueOf(item.dateline * 1000L), "yyyy-MM-dd"));
        holder.nameView.setText(item.nickname);
        // total_fee is cast to long before formatFee, and the currency unit is appended to
        // whatever text that call returns.
        holder.totalFeeView.setText(StringUtils.formatFee((long) item.total_fee) + "元");
        return convertView;
    }

    static class MeritWallViewHolder {
        TextView dateView;
        TextView nameView;
        TextView totalFeeView;
    }
}
