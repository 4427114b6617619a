/*
 * Lists contribution records, each row showing a formatted date, a nickname and an amount. A
 * `ViewHolder` kept as the row's tag caches the three text views, so a recycled row skips the
 * lookups and is simply rebound. The data comes from the base adapter's `listData`, and the
 * context given to the constructor is kept here for inflating rows.
 */
package com.evnotra.crazy.ui.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.VirtueEntity;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import java.util.List;

public class MeritWallAdapter extends AbsListAdapter<VirtueEntity.Item> {
    /**
     * Holds the context given to the constructor; `getView` uses it to get a `LayoutInflater`.
     */
    private Context mContext;

    public MeritWallAdapter(Context context, List<VirtueEntity.Item> data) {
        super(context, data);
        mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // The item is fetched before the view check, so every bind, fresh or recycled, rewrites
        // all three fields.
        VirtueEntity.Item bean = listData.get(position);
        if (null == convertView) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.merit_wall_item, parent, false);
            mViewHolder.date = ViewUtils.findView(convertView,R.id.tv_date);
            mViewHolder.name = ViewUtils.findView(convertView,R.id.tv_name);
            mViewHolder.totalFee = ViewUtils.findView(convertView,R.id.tv_total_fee);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // dateline is a long held in seconds, so multiplying by 1000 can't overflow, e.g.
        // 1500000000 s becomes 1500000000000 ms.
        mViewHolder.date.setText(DateUtils.formatDate(bean.dateline * 1000, "yyyy-MM-dd"));
        mViewHolder.name.setText(bean.nickname);
        // `total_fee` is cast to long before formatting, then the "元" character is appended as the
        // unit label.
        mViewHolder.totalFee.setText(NumberUtil.formatNumber((long)bean.total_fee) + "元");
        return convertView;
    }

    /**
     * Static so that holders keep no reference to the adapter; the fields are filled once, when
     * the row is first inflated.
     */
    static class ViewHolder {
        TextView date;
        TextView name;
        TextView totalFee;
    }
}
